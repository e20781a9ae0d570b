package com.dranelix.api.client.lad.client.builder.filterable.filter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The filters of a listing by kind: those the user selected, those the listing offered before any
 * was selected, and those the listing itself is made of (e.g. its category), which stay applied.
 */
public class FilterMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    private LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters = new LinkedHashMap<>();
    private LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> originalAvailableFilters = new LinkedHashMap<>();
    private LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> intrinsicFilters = new LinkedHashMap<>();

    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getSelectedFilters() {
        return selectedFilters;
    }

    public void setSelectedFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> selectedFilters) {
        this.selectedFilters = selectedFilters != null ? selectedFilters : new LinkedHashMap<>();
    }

    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getOriginalAvailableFilters() {
        return originalAvailableFilters;
    }

    public void setOriginalAvailableFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> originalAvailableFilters) {
        this.originalAvailableFilters = originalAvailableFilters;
    }

    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getIntrinsicFilters() {
        return intrinsicFilters;
    }

    public void setIntrinsicFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> intrinsicFilters) {
        this.intrinsicFilters = intrinsicFilters;
    }
}
