package com.dranelix.domain.common;

import com.obrario.sdk.product.model.Catalog;

public final class CatalogExtensions {
    /**
     * Compares by reference, so a null catalog gives false and does not throw.
     */
    public static final boolean isMen(Catalog $this$isMen) {
        return $this$isMen == Catalog.MEN;
    }

    public static final boolean isWomen(Catalog $this$isWomen) {
        return $this$isWomen == Catalog.WOMEN;
    }
}
