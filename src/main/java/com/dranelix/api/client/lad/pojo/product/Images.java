package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;
import java.util.List;

/** The pictures of a product: the views it was shot in, the sizes it comes in and the address template to fill. */
public class Images implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> shots;
    private String urlTemplate;
    private List<String> sizes;

    public List<String> getShots() {
        return shots;
    }

    public void setShots(List<String> shots) {
        this.shots = shots;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }
}
