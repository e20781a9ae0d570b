package com.dranelix.api.client.core.env;

/**
 * Stock level of a product or size.
 */
public enum StockLevel {
    IN_STOCK,
    LOW_STOCK,
    OUT_OF_STOCK,
    SOLD_OUT
}
