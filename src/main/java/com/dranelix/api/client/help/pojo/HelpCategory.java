/*
 * Holds an immutable group of help pages, keyed by id for links. Help.from builds one per service
 * section, reusing the section's id and title.
 */
package com.dranelix.api.client.help.pojo;

import java.io.Serializable;
import java.util.List;

/** A group of help pages under one title. */
public class HelpCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * May be null; Help.getAllLinkableCategories then leaves this group out.
     */
    private final String id;
    private final String pageTitle;
    private final List<HelpSection> categoryitems;

    public HelpCategory(String id, String pageTitle, List<HelpSection> categoryitems) {
        this.id = id;
        this.pageTitle = pageTitle;
        this.categoryitems = categoryitems;
    }

    public String getId() {
        return id;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public List<HelpSection> getCategoryitems() {
        return categoryitems;
    }
}
