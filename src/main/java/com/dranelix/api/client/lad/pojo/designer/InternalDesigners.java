package com.dranelix.api.client.lad.pojo.designer;

import java.util.List;

/** The designers answer of the LAD API. */
public class InternalDesigners {
    private List<Designer> brands;

    public List<Designer> getBrands() {
        return brands;
    }
}
