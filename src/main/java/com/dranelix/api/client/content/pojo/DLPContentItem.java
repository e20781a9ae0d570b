/*
 * Gson fills the fields by reflection from JSON keys of the same names, so a key missing from the
 * answer leaves its getter returning null.
 */
package com.dranelix.api.client.content.pojo;

import java.io.Serializable;

/** One landing page: its id, title and layout. */
public class DLPContentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pageId;
    private String title;
    private String layoutVariant;

    public String getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public String getLayoutVariant() {
        return layoutVariant;
    }
}
