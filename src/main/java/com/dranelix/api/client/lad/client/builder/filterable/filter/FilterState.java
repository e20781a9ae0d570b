package com.dranelix.api.client.lad.client.builder.filterable.filter;

import com.dranelix.api.client.lad.client.builder.filterable.ListType;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Where a filterable listing stands: what it lists, the page it is at and its filters. A listing
 * starts at the first page of {@link #defaultLimit} products.
 */
public class FilterState implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final Integer defaultLimit = 60;
    public static final Integer defaultOffset = 0;

    private final ListType listType;
    private int limit = defaultLimit;
    private int offset = defaultOffset;
    private final FilterMetadata filterMetadata = new FilterMetadata();

    public FilterState(ListType listType) {
        this.listType = listType;
    }

    /** A state whose given filters start selected, each list's filters under its kind. */
    public FilterState(ListType listType, LinkedHashSet<FilterList> selectedFilters) {
        this(listType);
        if (selectedFilters != null) {
            for (FilterList filterList : selectedFilters) {
                filterMetadata.getSelectedFilters().put(filterList.getType(), new LinkedHashSet<>(filterList.getFilters()));
            }
        }
    }

    public ListType getListType() {
        return listType;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public FilterMetadata getFilterMetadata() {
        return filterMetadata;
    }

    /** Moves to the given page (from 0, limit products each); the filters stay. */
    public void paginate(int page) {
        offset = page * limit;
    }

    /** Back to the first page with no filter selected. */
    public void reset() {
        offset = defaultOffset;
        filterMetadata.getSelectedFilters().clear();
    }

    /** Selects the given filters besides those already selected; an exclusive kind is replaced. */
    @Deprecated
    public void addFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> filterMap) {
        for (Map.Entry<Filter.FilterType, LinkedHashSet<Filter>> entry : filterMap.entrySet()) {
            LinkedHashSet<Filter> selected = filterMetadata.getSelectedFilters().get(entry.getKey());
            if (selected == null || entry.getKey().isExclusive) {
                filterMetadata.getSelectedFilters().put(entry.getKey(), new LinkedHashSet<>(entry.getValue()));
            } else {
                selected.addAll(entry.getValue());
            }
        }
    }
}
