/*
 * Holds one user's media and network statistics as plain mutable fields: download and upload
 * bitrates with their maxima, network status and score for each direction, an own bitrate,
 * playback width and height, an update time and a user id. Every setter stores its argument
 * unchanged and every getter returns the stored value. There are no range checks, so a field that
 * was never set reads as zero.
 */
package tech.veldetor.meeting.model;

public class DebugInfo {
    private int dl_bitrate;
    private int dl_maxBitrate;
    private int dl_netStatus;
    private int my_bitrate;
    private int play_height;
    private int play_width;
    private int ul_bitrate;
    private int ul_maxBitrate;
    private int ul_netStatus;
    private long updateTime;
    /**
     * Exposed through getUid and setUid, not through an underscored accessor like the other
     * fields.
     */
    private long mUid;

    /**
     * The scores are kept apart from the status fields. Each setter touches only its own field, so
     * a caller that updates a status must set the matching score itself.
     */
    private int dl_netScore;
    private int ul_netScore;

    public int getDl_bitrate() {
        return dl_bitrate;
    }

    public void setDl_bitrate(int dl_bitrate) {
        this.dl_bitrate = dl_bitrate;
    }

    public int getDl_maxBitrate() {
        return dl_maxBitrate;
    }

    public void setDl_maxBitrate(int dl_maxBitrate) {
        this.dl_maxBitrate = dl_maxBitrate;
    }

    public int getDl_netStatus() {
        return dl_netStatus;
    }

    public void setDl_netStatus(int dl_netStatus) {
        this.dl_netStatus = dl_netStatus;
    }

    public int getMy_bitrate() {
        return my_bitrate;
    }

    public void setMy_bitrate(int my_bitrate) {
        this.my_bitrate = my_bitrate;
    }

    public int getPlay_height() {
        return play_height;
    }

    public void setPlay_height(int play_height) {
        this.play_height = play_height;
    }

    public int getPlay_width() {
        return play_width;
    }

    public void setPlay_width(int play_width) {
        this.play_width = play_width;
    }

    public int getUl_bitrate() {
        return ul_bitrate;
    }

    public void setUl_bitrate(int ul_bitrate) {
        this.ul_bitrate = ul_bitrate;
    }

    public int getUl_maxBitrate() {
        return ul_maxBitrate;
    }

    public void setUl_maxBitrate(int ul_maxBitrate) {
        this.ul_maxBitrate = ul_maxBitrate;
    }

    public int getUl_netStatus() {
        return ul_netStatus;
    }

    public void setUl_netStatus(int ul_netStatus) {
        this.ul_netStatus = ul_netStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public int getDl_netScore() {
        return dl_netScore;
    }

    public void setDl_netScore(int dl_netScore) {
        this.dl_netScore = dl_netScore;
    }

    public int getUl_netScore() {
        return ul_netScore;
    }

    public void setUl_netScore(int ul_netScore) {
        this.ul_netScore = ul_netScore;
    }
}
