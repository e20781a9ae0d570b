package com.dranelix.api.client.lad.pojo.category;

/** A category as the LAD API sends it; top-level categories have no parent. */
public class InternalCategory {
    private int id;
    private Integer parentId;
    private String name;
    private String urlKey;
    private int sort;

    public int getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public int getSort() {
        return sort;
    }
}
