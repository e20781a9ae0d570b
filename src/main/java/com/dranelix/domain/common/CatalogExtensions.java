/*
 * Reference comparisons against two Catalog constants, so a null catalog gives false from both.
 */
package com.dranelix.domain.common;

import com.obrario.sdk.product.model.Catalog;

public final class CatalogExtensions {
    public static final boolean isMen(Catalog catalog) {
        return catalog == Catalog.MEN;
    }

    public static final boolean isWomen(Catalog catalog) {
        return catalog == Catalog.WOMEN;
    }
}
