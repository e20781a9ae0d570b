/*
 * Serializable holder for the formatted price texts and the sale flags that
 * DetailsDataOldConverter.formatDisplayPrice fills.
 */
package com.dranelix.android.base.ui.model.pojo;

import java.io.Serializable;

public class DisplayDetailsPrice implements Serializable {

    private static final long serialVersionUID = 5257101566084845848L;

    /**
     * discount, discountPercent and wasPrice stay null unless formatDisplayPrice found a sale
     * whose current amount is below the original.
     */
    private String discount;
    private String discountPercent;
    /**
     * DetailsDataOldConverter never sets this, so it stays false unless setFromPrice is called.
     */
    private boolean fromPrice;
    private boolean onSale;
    private String price;
    private String wasPrice;

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getPrice() {
        return price;
    }

    public String getWasPrice() {
        return wasPrice;
    }

    public boolean isFromPrice() {
        return fromPrice;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Takes a boxed Boolean, so passing null throws a NullPointerException when it is unboxed into
     * the field.
     */
    public void setFromPrice(Boolean from) {
        this.fromPrice = from;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWasPrice(String wasPrice) {
        this.wasPrice = wasPrice;
    }

    @Override
    public String toString() {
        // Leaves out fromPrice.
        return "DisplayDetailsDataPrice{" +
                "onSale=" + onSale +
                ", price='" + price + '\'' +
                ", wasPrice='" + wasPrice + '\'' +
                ", discount='" + discount + '\'' +
                ", discountPercent=" + discountPercent +
                '}';
    }
}
