/*
 * Sort option fixed to SortType.PRICE_DESCENDING, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class PriceDescendingSortOption extends SortOption {
    public PriceDescendingSortOption() {
        super(SortType.PRICE_DESCENDING);
    }
}
