package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import androidx.annotation.Nullable;

import com.obrario.sdk.product.model.Category;

import java.io.Serializable;

/**
 * The sale and full-price counterparts of the listed category, either of which may be missing.
 * A list with a full-price counterpart is the sale one.
 */
public class ToggleCategory implements Serializable {

    @Nullable
    private final Category toggleToSaleCategory;
    @Nullable
    private final Category toggleToFullPriceCategory;

    public ToggleCategory(@Nullable Category toggleToSaleCategory, @Nullable Category toggleToFullPriceCategory) {
        this.toggleToSaleCategory = toggleToSaleCategory;
        this.toggleToFullPriceCategory = toggleToFullPriceCategory;
    }

    @Nullable
    public Category getToggleToSaleCategory() {
        return toggleToSaleCategory;
    }

    @Nullable
    public Category getToggleToFullPriceCategory() {
        return toggleToFullPriceCategory;
    }

    public boolean isSale() {
        return toggleToFullPriceCategory != null;
    }

    public boolean hasToggle() {
        return toggleToSaleCategory != null || toggleToFullPriceCategory != null;
    }
}
