/*
 * Holds the list that Gson reads from the landing-page list JSON.
 */
package com.dranelix.api.client.content.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The landing pages of a channel. */
public class DLPContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<DLPContentItem> items;

    /**
     * When the JSON has no items, this returns a fresh empty list, so anything added to it is
     * lost.
     */
    public List<DLPContentItem> getItems() {
        return items != null ? items : new ArrayList<>();
    }
}
