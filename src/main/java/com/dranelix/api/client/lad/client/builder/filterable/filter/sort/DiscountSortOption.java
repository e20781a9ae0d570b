/*
 * Sort option fixed to SortType.DISCOUNT, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class DiscountSortOption extends SortOption {
    public DiscountSortOption() {
        super(SortType.DISCOUNT);
    }
}
