/*
 * Stores an item's price as integers with a divisor, so no floating-point value is kept. from()
 * copies an API Price field by field, and the getters hand the numbers back unchanged. Only the
 * currency has a setter; the amounts can't be changed after construction.
 */
package com.dranelix.persistence.database.ormlite.models;

import com.dranelix.api.client.lad.pojo.product.Price;

import java.io.Serializable;

/**
 * The price of a locally stored bag or wish list item, in minor units: amount / divisor.
 */
public class ProductItemPrice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String currency;
    /**
     * Turns amount and wasAmount into whole units: amount 12345 with divisor 100 reads as 123.45.
     */
    private int divisor;
    private int amount;
    private int discountPercent;
    /**
     * Filled from the API's original amount, and read with the same divisor as amount.
     */
    private int wasAmount;

    /**
     * Leaves currency null and every number at 0, divisor included; with no setters for the
     * numbers, an instance built this way keeps them at 0.
     */
    public ProductItemPrice() {
    }

    public ProductItemPrice(String currency, int divisor, int amount, int discountPercent, int wasAmount) {
        this.currency = currency;
        this.divisor = divisor;
        this.amount = amount;
        this.discountPercent = discountPercent;
        this.wasAmount = wasAmount;
    }

    /** Null for a null price; the API's original amount becomes the was amount. */
    public static ProductItemPrice from(Price price) {
        if (price == null) {
            return null;
        }
        return new ProductItemPrice(price.getCurrency(), price.getDivisor(), price.getAmount(),
                price.getDiscountPercent(), price.getOriginalAmount());
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Changes only the currency code; the stored amounts are not converted.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDivisor() {
        return divisor;
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getWasAmount() {
        return wasAmount;
    }
}
