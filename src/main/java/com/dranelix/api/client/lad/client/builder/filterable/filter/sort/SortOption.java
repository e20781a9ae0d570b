/*
 * Each subclass passes its one SortType through the constructor. The type is final, and SortFilter
 * takes its filter name from it.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

import java.io.Serializable;

/** One order a list can be sorted in. */
public abstract class SortOption implements Serializable {
    private final SortType sortType;

    protected SortOption(SortType sortType) {
        this.sortType = sortType;
    }

    public SortType getSortType() {
        return sortType;
    }
}
