/*
 * Holds one size of a product as parsed from the skus list of the details answer, with its stock
 * level and measurements.
 */
package com.dranelix.api.client.lad.pojo.product;

import com.dranelix.api.client.core.env.StockLevel;

import java.io.Serializable;
import java.util.List;

/** One size of a product, with its stock and measurements. */
public class Sku implements Serializable {
    private static final long serialVersionUID = 1L;

    private String skuId;
    private String displaySize;
    private StockLevel stockLevel;
    private List<Measurement> measurements;

    public String getSkuId() {
        return skuId;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public StockLevel getStockLevel() {
        return stockLevel;
    }

    /**
     * Returns the stored measurements list itself, which is null when the answer had none.
     */
    public List<Measurement> getMeasurementList() {
        return measurements;
    }
}
