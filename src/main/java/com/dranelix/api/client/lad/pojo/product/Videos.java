package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;
import java.util.List;

/** The videos of a product: their types (formats) and the address template to fill. */
public class Videos implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> types;
    private String urlTemplate;

    public List<String> getTypes() {
        return types;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }
}
