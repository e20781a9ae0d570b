package com.dranelix.android.base.ui.adapter.gallery.base;

import java.io.Serializable;
import java.util.List;

/**
 * Names the product a screen shows: its product id, and a second id when the product is shown
 * together with another one. Kept in a fragment's arguments, so it is Serializable.
 */
public class ItemIdentifier implements Serializable {

    private String firstPid;
    private String secondPid;

    public ItemIdentifier(String firstPid, String secondPid) {
        this.firstPid = firstPid;
        this.secondPid = secondPid;
    }

    public static ItemIdentifier from(int pid) {
        return from(String.valueOf(pid));
    }

    public static ItemIdentifier from(String pid) {
        return new ItemIdentifier(pid, null);
    }

    /**
     * The first two ids of the list; an empty list gives an identifier that is not set.
     */
    public static ItemIdentifier from(List<String> pids) {
        String first = pids == null || pids.isEmpty() ? null : pids.get(0);
        String second = pids == null || pids.size() < 2 ? null : pids.get(1);
        return new ItemIdentifier(first, second);
    }

    public boolean isSet() {
        return firstPid != null && !firstPid.isEmpty();
    }

    public String getFirstPid() {
        return firstPid;
    }

    public void setFirstPid(String firstPid) {
        this.firstPid = firstPid;
    }

    public String getSecondPid() {
        return secondPid;
    }

    public void setSecondPid(String secondPid) {
        this.secondPid = secondPid;
    }
}
