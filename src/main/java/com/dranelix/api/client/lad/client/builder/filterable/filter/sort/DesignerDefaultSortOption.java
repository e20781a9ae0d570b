/*
 * Sort option fixed to SortType.BRAND_DEFAULT, with no state of its own.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter.sort;

import com.dranelix.api.client.lad.client.builder.SortType;

public class DesignerDefaultSortOption extends SortOption {
    public DesignerDefaultSortOption() {
        super(SortType.BRAND_DEFAULT);
    }
}
