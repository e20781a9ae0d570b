package com.dranelix.api.client.search.pojo;

import java.util.List;

/** The product ids a search phrase finds. */
public class Pids {
    private List<Integer> pids;

    public List<Integer> getPids() {
        return pids;
    }
}
