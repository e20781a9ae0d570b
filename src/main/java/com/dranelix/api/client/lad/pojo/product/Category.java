package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;
import java.util.List;

/** A category a product is in, with the categories under it that hold the product. */
public class Category implements Serializable {
    private static final long serialVersionUID = 1L;

    private int categoryId;
    private String name;
    private String urlKey;
    private List<Category> children;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public List<Category> getChildren() {
        return children;
    }
}
