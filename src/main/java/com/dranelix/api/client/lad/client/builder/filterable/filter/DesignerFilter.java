package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** A designer, by id, with its URL key. */
public class DesignerFilter extends Filter {
    private final String urlKey;

    public DesignerFilter(Integer id, String name, String urlKey, int count) {
        super(FilterType.DESIGNER, id, name, count);
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return urlKey;
    }
}
