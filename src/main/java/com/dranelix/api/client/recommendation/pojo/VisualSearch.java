package com.dranelix.api.client.recommendation.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * What a picture search found: the commerce stack's products, or, for the LAD stack, the LAD
 * catalogue's products of the same pids (the other list is then empty). Best match first.
 */
public class VisualSearch implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String imageUrl;
    private final List<VisualSearchProduct> products;
    private final List<VisualSearchProductLad> productsLad;

    public VisualSearch(String imageUrl, List<VisualSearchProduct> products, List<VisualSearchProductLad> productsLad) {
        this.imageUrl = imageUrl;
        this.products = products;
        this.productsLad = productsLad;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<VisualSearchProduct> getProducts() {
        return products;
    }

    public List<VisualSearchProductLad> getProductsLad() {
        return productsLad;
    }
}
