package com.dranelix.api.client.core.env;

/**
 * Stock level of a product or size.
 */
public enum StockLevel {
    IN_STOCK,
    LOW_STOCK,
    OUT_OF_STOCK,
    SOLD_OUT;

    /** Whether the product or size can still be bought: in stock or low stock. */
    public boolean isAvailable() {
        return this == IN_STOCK || this == LOW_STOCK;
    }
}
