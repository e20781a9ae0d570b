/*
 * A SORT filter wrapping one SortOption.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter;

import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.SortOption;

/** The order of the list. */
public class SortFilter extends Filter {
    private final SortOption option;

    public SortFilter(SortOption option) {
        // With a null id and the sort type's enum name as its name, two sort filters are equal
        // exactly when their sort types are.
        super(FilterType.SORT, null, option.getSortType().name(), 0);
        this.option = option;
    }

    public SortOption getOption() {
        return option;
    }
}
