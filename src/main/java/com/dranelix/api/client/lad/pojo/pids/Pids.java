/*
 * Holder for a list of integer pids, with equality and hashing taken from that list.
 */
package com.dranelix.api.client.lad.pojo.pids;

import java.util.List;

public class Pids {
    private List<Integer> pids;

    public List<Integer> getPids() {
        return pids;
    }

    public void setPids(List<Integer> pids) {
        this.pids = pids;
    }

    @Override
    public String toString() {
        return "Pids{" +
                "pids=" + pids +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Pids.class != o.getClass()) {
            return false;
        }

        Pids pids1 = (Pids) o;

        // Null-safe: both null means equal, one null means unequal. Otherwise the result is
        // List.equals, which compares elements in order.
        return getPids() != null ? getPids().equals(pids1.getPids()) : pids1.getPids() == null;
    }

    @Override
    public int hashCode() {
        return getPids() != null ? getPids().hashCode() : 0;
    }
}
