/*
 * Sort option fixed to SortType.CATEGORY_DEFAULT, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class CategoryDefaultSortOption extends SortOption {
    public CategoryDefaultSortOption() {
        super(SortType.CATEGORY_DEFAULT);
    }
}
