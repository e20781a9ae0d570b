package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** Whether only the products on sale are listed; the one filter whose value changes in place. */
public class SaleFilter extends Filter {
    private boolean onSale;

    public SaleFilter(boolean onSale) {
        super(FilterType.ON_SALE, null, null, 0);
        this.onSale = onSale;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }
}
