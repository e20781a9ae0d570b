/*
 * Price held as whole-number amounts together with a divisor and a currency code. Converting to a
 * currency value is left to callers. No method works out any field from another: the discount
 * percent and the original amount are stored as given, just like the amount.
 */
package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;

/**
 * Price object, displayed in the form:
 *
 * Currency: GBP
 * Divisor : 100
 * Amount : 10000 pennies = £100
 */

public class Price implements Serializable {

    private static final long serialVersionUID = 5229955515670176604L;
    private String currency;
    /**
     * Zero until it is set. Any caller that divides amount by it must handle that case.
     */
    private int divisor;
    private int amount;
    /**
     * Stored on its own. For example, originalAmount 12500 with amount 10000 does not make this 20
     * unless it is set to 20.
     */
    private int discountPercent;
    private int originalAmount;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDivisor() {
        return divisor;
    }

    public void setDivisor(int divisor) {
        this.divisor = divisor;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    @Override
    public String toString() {
        return "Price{" +
                "currency='" + currency + '\'' +
                ", divisor=" + divisor +
                ", amount=" + amount +
                ", discountPercent=" + discountPercent +
                ", originalAmount=" + originalAmount +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Price.class != o.getClass()) {
            return false;
        }

        Price price = (Price) o;

        // The int fields are compared first and currency last, so unequal numbers return early
        // without any string comparison.
        if (divisor != price.divisor) {
            return false;
        }
        if (amount != price.amount) {
            return false;
        }
        if (discountPercent != price.discountPercent) {
            return false;
        }
        if (originalAmount != price.originalAmount) {
            return false;
        }
        return currency != null ? currency.equals(price.currency) : price.currency == null;
    }

    @Override
    public int hashCode() {
        // Example: a null currency with divisor 100 and every other field 0 gives 0, then 100,
        // 3100, 96100 and 2979100.
        int result = currency != null ? currency.hashCode() : 0;
        result = 31 * result + divisor;
        result = 31 * result + amount;
        result = 31 * result + discountPercent;
        result = 31 * result + originalAmount;
        return result;
    }
}
