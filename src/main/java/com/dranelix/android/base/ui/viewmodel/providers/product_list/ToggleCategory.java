package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import com.obrario.sdk.product.model.Category;

import java.io.Serializable;
import java.util.Objects;

/**
 * The sale / full-price switch of a product list: the category the list can switch to in each
 * direction. A list in sale has a full-price target; a full-price list has a sale target.
 */
public class ToggleCategory implements Serializable {

    private final Category toggleToSaleCategory;
    private final Category toggleToFullPriceCategory;

    public ToggleCategory(Category toggleToSaleCategory, Category toggleToFullPriceCategory) {
        this.toggleToSaleCategory = toggleToSaleCategory;
        this.toggleToFullPriceCategory = toggleToFullPriceCategory;
    }

    public Category getToggleToSaleCategory() {
        return toggleToSaleCategory;
    }

    public Category getToggleToFullPriceCategory() {
        return toggleToFullPriceCategory;
    }

    /** True when the list is already in sale, i.e. it can switch back to full price. */
    public boolean isSale() {
        return toggleToFullPriceCategory != null;
    }

    public boolean hasToggle() {
        return toggleToSaleCategory != null || toggleToFullPriceCategory != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleCategory)) return false;
        ToggleCategory that = (ToggleCategory) o;
        return Objects.equals(toggleToSaleCategory, that.toggleToSaleCategory)
                && Objects.equals(toggleToFullPriceCategory, that.toggleToFullPriceCategory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(toggleToSaleCategory, toggleToFullPriceCategory);
    }
}
