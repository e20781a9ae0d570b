/*
 * Tracks pending filter edits against one FilterMetadata. The metadata's selected filters are the
 * base, and the Editor records single additions and removals in two sets. Each Editor operation
 * adds a filter to one set and drops it from the other. getCurrentFiltersSet merges optional
 * intrinsic filters, the selected filters and the added filters, then subtracts the removed ones.
 * getCurrentFilters stores that result in a map keyed by the metadata. addFilters and
 * resetSaleFilter write straight into the metadata instead of into the pending sets.
 */
package com.dranelix.android.apps.ui.transaction;

import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter.FilterType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilterTransaction {

    /**
     * getCurrentFilters writes into and returns this same map. Callers therefore hold a live
     * reference, and the next call overwrites its entry for the current metadata key.
     */
    HashMap<FilterMetadata, Set<Filter>> filtersAndMetadata = new HashMap<>();

    FilterMetadata filterMetadata;

    /**
     * Pending edits. Because every Editor operation adds to one set and removes from the other, a
     * filter is never in both sets at once.
     */
    private final Set<Filter> addedFilters = new HashSet<>();
    private final Set<Filter> removedFilters = new HashSet<>();

    public FilterTransaction(FilterMetadata filterMetadata) {
        this.filterMetadata = filterMetadata;
    }

    /**
     * Returns a new empty map when no metadata was supplied; otherwise it returns the metadata's
     * own map.
     */
    public LinkedHashMap<FilterType, LinkedHashSet<Filter>> getSelectedFilters() {
        if (filterMetadata == null) {
            return new LinkedHashMap<>();
        }
        return filterMetadata.getSelectedFilters();
    }

    public Set<Filter> getCurrentFiltersSet() {
        return getCurrentFiltersSet(true);
    }

    public Set<Filter> getCurrentFiltersSet(boolean excludeIntrinsicFilters) {

        Set<Filter> currentFilters = new HashSet<>();
        // Intrinsic filters are included only when the caller passes false and the metadata has
        // some. The no-argument overload always leaves them out.
        if (!excludeIntrinsicFilters && filterMetadata.getIntrinsicFilters() != null) {
            for (Set<Filter> filters : filterMetadata.getIntrinsicFilters().values()) {
                currentFilters.addAll(filters);
            }
        }

        for (Set<Filter>selectedFilters: filterMetadata.getSelectedFilters().values()) {
            currentFilters.addAll(selectedFilters);
        }

        currentFilters.addAll(addedFilters);

        // Removals are applied last, so they win over every source. For example, selected {A,B},
        // added {C} and removed {B} give {A,C}.
        currentFilters.removeAll(removedFilters);

        return currentFilters;
    }

    public HashMap<FilterMetadata, Set<Filter>> getCurrentFilters(boolean excludeIntrinsicFilters) {
        Set<Filter> currentFiltersSet = getCurrentFiltersSet(excludeIntrinsicFilters);
        filtersAndMetadata.put(filterMetadata, currentFiltersSet);
        return filtersAndMetadata;
    }

    /**
     * Changes the given filter's sale flag in place. It then replaces the whole ON_SALE entry of
     * the selected filters with a set holding only that filter, which drops any other ON_SALE
     * filters.
     */
    public void resetSaleFilter(SaleFilter filter, boolean originalSaleValue) {
        filter.setOnSale(originalSaleValue);
        LinkedHashSet<Filter> rebuiltSaleFilterList =  new LinkedHashSet<>();
        rebuiltSaleFilterList.add(filter);
        filterMetadata.getSelectedFilters().put(FilterType.ON_SALE, rebuiltSaleFilterList);
    }

    public Editor edit() {
        return new Editor();
    }

    /**
     * An inner class, so every Editor works on the enclosing transaction's sets and metadata. Each
     * edit() call returns a new Editor, but all of them share that state.
     */
    public final class Editor {

        /**
         * Replaces the metadata's selected filters wholesale. The pending added and removed sets
         * are left untouched.
         */
        public void addFilters(LinkedHashMap<FilterType, LinkedHashSet<Filter>> selectedFilters) {
            filterMetadata.setSelectedFilters(selectedFilters);
        }

        public void addFilter(Filter filter) {
            addedFilters.add(filter);
            removedFilters.remove(filter);
        }

        public LinkedHashMap<FilterType, LinkedHashSet<Filter>> getOriginalFilters() {
            return filterMetadata.getOriginalAvailableFilters();
        }

        public void removeFilters(Set<Filter> filters) {
            addedFilters.removeAll(filters);
            removedFilters.addAll(filters);
        }

        public void removeFilter(Filter filter) {
            removedFilters.add(filter);
            addedFilters.remove(filter);
        }

        public void removeAllExclusiveFilters(FilterType filterType) {
            // Goes through added filters and removes all that has a given FilterType,
            // adding them to the removed filters
            List<Filter> filtersToRemove = new ArrayList<>();

            // Only addedFilters is scanned. Matches are collected first and removed after the
            // loop, because removing from the set while iterating over it would throw
            // ConcurrentModificationException.
            for (Filter filter : addedFilters) {
                if(filter.getType() == filterType){
                    filtersToRemove.add(filter);
                }
            }

            addedFilters.removeAll(filtersToRemove);
            removedFilters.addAll(filtersToRemove);
        }

        /**
         * Turns pending additions into removals, so a filter that was added and also selected ends
         * up excluded. clearAllFilters, by contrast, drops all pending edits and leaves only the
         * metadata's selection.
         */
        public void clearFilters() {
            removedFilters.addAll(addedFilters);
            addedFilters.clear();
        }

        public void clearAllFilters() {
            addedFilters.clear();
            removedFilters.clear();
        }
    }
}
