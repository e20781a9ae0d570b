/*
 * Sort option fixed to SortType.PRICE_ASCENDING, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class PriceAscendingSortOption extends SortOption {
    public PriceAscendingSortOption() {
        super(SortType.PRICE_ASCENDING);
    }
}
