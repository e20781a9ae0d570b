/*
 * Serializable copy of a LAD price, made in RecommendationApiClient.ladProducts either from the
 * summary's Price getters or with all five values null when the summary has no price. The boxed
 * types let a caller tell a value that was not sent from a zero.
 */
package com.dranelix.api.client.recommendation.pojo;

import java.io.Serializable;

/** A LAD product's price; a value the API did not send is null. */
public class VisualSearchProductLadPrice implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as read, with no division by the divisor; any scaling is left to the reader.
     */
    private final Integer amount;
    private final String currency;
    private final Integer discountPercent;
    private final Integer divisor;
    /**
     * Stored as read; no discount is computed from it here.
     */
    private final Integer originalAmount;

    public VisualSearchProductLadPrice(Integer amount, String currency, Integer discountPercent, Integer divisor, Integer originalAmount) {
        this.amount = amount;
        this.currency = currency;
        this.discountPercent = discountPercent;
        this.divisor = divisor;
        this.originalAmount = originalAmount;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public Integer getDivisor() {
        return divisor;
    }

    public Integer getOriginalAmount() {
        return originalAmount;
    }
}
