/*
 * A flat record of one notice with no code or message wrapper, unlike the reply classes beside it.
 * It holds int ids, a long crtime, creator fields, the type and the text fields noticehtmlcon,
 * noticepuburl and noticetitle as plain fields with getters and setters.
 */
package com.dorsalix.emall.Model;

public class NoticeDetailInfo {

    private int channelid;
    /**
     * A long rather than an int, so values above 2147483647 fit, the same as crtime in NoticeBean.
     */
    private long crtime;
    private String cruser;
    private int cruserid;
    /**
     * A String, not a boolean, so callers compare its text, and it is null when unset.
     */
    private String noticeIsdelete;
    private String noticehtmlcon;
    private int noticeid;
    private String noticepuburl;
    private String noticetitle;
    /**
     * An int that defaults to 0, so an unset noticetype reads as 0.
     */
    private int noticetype;

    public int getChannelid() {
        return channelid;
    }

    public long getCrtime() {
        return crtime;
    }

    public String getCruser() {
        return cruser;
    }

    public int getCruserid() {
        return cruserid;
    }

    public String getNoticeIsdelete() {
        return noticeIsdelete;
    }

    public String getNoticehtmlcon() {
        return noticehtmlcon;
    }

    public int getNoticeid() {
        return noticeid;
    }

    public String getNoticepuburl() {
        return noticepuburl;
    }

    public String getNoticetitle() {
        return noticetitle;
    }

    public int getNoticetype() {
        return noticetype;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public void setCrtime(long crtime) {
        this.crtime = crtime;
    }

    public void setCruser(String cruser) {
        this.cruser = cruser;
    }

    public void setCruserid(int cruserid) {
        this.cruserid = cruserid;
    }

    public void setNoticeIsdelete(String noticeIsdelete) {
        this.noticeIsdelete = noticeIsdelete;
    }

    public void setNoticehtmlcon(String noticehtmlcon) {
        this.noticehtmlcon = noticehtmlcon;
    }

    public void setNoticeid(int noticeid) {
        this.noticeid = noticeid;
    }

    public void setNoticepuburl(String noticepuburl) {
        this.noticepuburl = noticepuburl;
    }

    public void setNoticetitle(String noticetitle) {
        this.noticetitle = noticetitle;
    }

    public void setNoticetype(int noticetype) {
        this.noticetype = noticetype;
    }
}
