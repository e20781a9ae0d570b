/*
 * Sort option fixed to SortType.CUSTOM_LIST_DEFAULT, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class CustomListDefaultSortOption extends SortOption {
    public CustomListDefaultSortOption() {
        super(SortType.CUSTOM_LIST_DEFAULT);
    }
}
