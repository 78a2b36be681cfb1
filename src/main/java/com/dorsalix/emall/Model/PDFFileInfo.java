/*
 * Holds a file entry with a name, a path, a size, a time text and a selection flag. It moves
 * between Android components through a Parcel, writing and reading four fields in one fixed order;
 * the selection flag lives only in memory.
 */
package com.dorsalix.emall.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PDFFileInfo implements Parcelable {

    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    private boolean isSelect;

    public PDFFileInfo() {
    }

    public String getFileName() {
        // A null field comes back as "", so callers can use the result without a null check;
        // toString, by contrast, prints the raw fields and shows null as the text null.
        return fileName==null ? "" : fileName;
    }

    public String getFilePath() {
        return filePath==null ? "" : filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time==null ? "" : time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "PDFFildeInfo{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", time='" + time + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Reads in the same order that writeToParcel writes (name, path, size, time); reordering
     * either side shifts every later value. isSelect is not read, so a rebuilt instance starts
     * with false.
     */
    protected PDFFileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        time = in.readString();
    }

    public static final Creator<PDFFileInfo> CREATOR = new Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel in) {
            return new PDFFileInfo(in);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            return new PDFFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileName);
        parcel.writeString(filePath);
        parcel.writeLong(fileSize);
        parcel.writeString(time);
    }

}
