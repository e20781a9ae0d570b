package com.dranelix.api.client.lad.client.builder.filterable.filter;

import java.util.List;

/** The filters of one kind, in the order they are shown. */
public class FilterList {
    private final Filter.FilterType type;
    private final List<Filter> filters;

    public FilterList(Filter.FilterType type, List<Filter> filters) {
        this.type = type;
        this.filters = filters;
    }

    public Filter.FilterType getType() {
        return type;
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
