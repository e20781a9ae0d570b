package com.dranelix.api.client.lad.client.builder.filterable.filter;

import com.dranelix.api.client.lad.pojo.designer.Designer;

/** A designer, by id, with its URL key. */
public class DesignerFilter extends Filter {
    private final String urlKey;

    public DesignerFilter(Integer id, String name, String urlKey, int count) {
        super(FilterType.DESIGNER, id, name, count);
        this.urlKey = urlKey;
    }

    /** The filter for one designer picked by itself (a link, a URL key): no count. */
    public DesignerFilter(Designer designer) {
        this(designer.getId(), designer.getName(), designer.getUrlKey(), 0);
    }

    public String getUrlKey() {
        return urlKey;
    }
}
