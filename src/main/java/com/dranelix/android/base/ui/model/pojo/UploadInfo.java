package com.dranelix.android.base.ui.model.pojo;

/**
 * When a weekly upload of new products happens: its day (a Calendar day of the week) and hour of
 * the day, in the device's time zone.
 */
public class UploadInfo {

    /** EIP: the preview for EIP customers; PUBLIC: the same products for everyone. */
    public enum UploadType {
        EIP,
        PUBLIC
    }

    private final UploadType type;
    private final int day;
    private final int time;

    public UploadInfo(UploadType type, int day, int time) {
        this.type = type;
        this.day = day;
        this.time = time;
    }

    public UploadType getType() {
        return type;
    }

    public int getDay() {
        return day;
    }

    public int getTime() {
        return time;
    }
}
