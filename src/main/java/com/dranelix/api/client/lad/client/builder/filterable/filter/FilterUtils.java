/*
 * Static helpers that regroup filters by their Filter.FilterType, moving between a flat
 * collection, a map of kind to set, and FilterList objects; null inputs give empty results.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Moves filters between their shapes: a flat set, grouped by kind, and lists by kind. Order is kept. */
public final class FilterUtils {

    private FilterUtils() {
    }

    /** The filters grouped by kind, kinds in the order they first appear. */
    public static LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> filterSetToHashMap(Collection<Filter> filters) {
        LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> byType = new LinkedHashMap<>();
        if (filters != null) {
            for (Filter filter : filters) {
                // A filter equal to one already in its kind's set (same type, id and name) is not
                // added again; a null element throws.
                byType.computeIfAbsent(filter.getType(), type -> new LinkedHashSet<>()).add(filter);
            }
        }
        return byType;
    }

    public static Set<Filter> hashMapToFilterSet(Map<Filter.FilterType, ? extends Collection<Filter>> filters) {
        LinkedHashSet<Filter> all = new LinkedHashSet<>();
        if (filters != null) {
            for (Collection<Filter> values : filters.values()) {
                // Kinds are flattened in the map's iteration order, so with a LinkedHashMap the
                // result keeps kind order, then filter order.
                if (values != null) all.addAll(values);
            }
        }
        return all;
    }

    /** One list per kind that has filters. */
    public static List<FilterList> hashMapToFilterLists(Map<Filter.FilterType, ? extends Collection<Filter>> filters) {
        List<FilterList> lists = new ArrayList<>();
        if (filters != null) {
            for (Map.Entry<Filter.FilterType, ? extends Collection<Filter>> entry : filters.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    lists.add(new FilterList(entry.getKey(), new ArrayList<>(entry.getValue())));
                }
            }
        }
        return lists;
    }

    public static HashSet<FilterList> listFiltersToHashSetFilterLists(List<Filter> filters) {
        // Groups the list by kind and makes one FilterList per kind, then puts the lists in a
        // HashSet, whose iteration order is not the order of the kinds.
        return new HashSet<>(hashMapToFilterLists(filterSetToHashMap(filters)));
    }
}
