package com.dranelix.api.client.lad.pojo.size;

import java.io.Serializable;
import java.util.List;

/** A size scheme (e.g. the clothing or shoe sizes of a country) with its sizes in order. */
public class StandardSizeSchemes implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<String> sizes;

    public String getName() {
        return name;
    }

    public List<String> getSizes() {
        return sizes;
    }
}
