/*
 * Sums the sizes of the files or folders passed to execute on a background thread, formats the
 * total with FileSizeFormatter, and sets the TextView on the main thread in onPostExecute.
 */
package com.dorsalix.emall.Tools;

import android.os.AsyncTask;
import android.widget.TextView;

import java.io.File;

/**
 * Measures a folder off the main thread and shows its size in a TextView.
 */
public class FileSizeTask extends AsyncTask<File, Void, String> {

    private final TextView sizeText;

    public FileSizeTask(TextView sizeText) {
        this.sizeText = sizeText;
    }

    @Override
    protected String doInBackground(File... files) {
        long size = 0;
        for (File file : files) {
            size += sizeOf(file);
        }
        return FileSizeFormatter.formatFileSize(size);
    }

    @Override
    protected void onPostExecute(String size) {
        sizeText.setText(size);
    }

    /**
     * Recurses into folders; a null or missing path, and a folder whose listFiles returns null,
     * each count as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
