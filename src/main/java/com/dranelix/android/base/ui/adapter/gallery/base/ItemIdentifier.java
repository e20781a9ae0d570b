package com.dranelix.android.base.ui.adapter.gallery.base;

import java.io.Serializable;
import java.util.List;

/**
 * Names the product a details or gallery screen shows: one product id, or the two ids of a
 * product sold as a set. It travels in fragment arguments, so it is Serializable.
 */
public class ItemIdentifier implements Serializable {

    private int firstPid;
    private Integer secondPid;

    public static ItemIdentifier from(int pid) {
        ItemIdentifier identifier = new ItemIdentifier();
        identifier.firstPid = pid;
        return identifier;
    }

    /**
     * The first id is the product itself; a second id makes the identifier a set.
     */
    public static ItemIdentifier from(List<Integer> pids) {
        ItemIdentifier identifier = from(pids.get(0));
        if (pids.size() > 1) {
            identifier.secondPid = pids.get(1);
        }
        return identifier;
    }

    public int getFirstPid() {
        return firstPid;
    }

    public void setFirstPid(int firstPid) {
        this.firstPid = firstPid;
    }

    public Integer getSecondPid() {
        return secondPid;
    }

    public void setSecondPid(Integer secondPid) {
        this.secondPid = secondPid;
    }

    public boolean isSet() {
        return secondPid != null;
    }
}
