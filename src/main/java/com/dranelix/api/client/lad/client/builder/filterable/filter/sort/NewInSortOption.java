/*
 * Sort option fixed to SortType.NEW_IN, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class NewInSortOption extends SortOption {
    public NewInSortOption() {
        super(SortType.NEW_IN);
    }
}
