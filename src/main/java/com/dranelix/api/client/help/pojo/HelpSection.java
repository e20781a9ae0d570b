/*
 * Holds one immutable help page. Help.from fills it with an item's id, its question as the title
 * and its answer as the contents.
 */
package com.dranelix.api.client.help.pojo;

import java.io.Serializable;

/** One help page: its title and its contents (HTML). */
public class HelpSection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is the key for links; a null id keeps the page out of Help.getAllLinkableSections.
     */
    private final String id;
    private final String sectionTitle;
    private final String sectionContents;

    public HelpSection(String id, String sectionTitle, String sectionContents) {
        this.id = id;
        this.sectionTitle = sectionTitle;
        this.sectionContents = sectionContents;
    }

    public String getId() {
        return id;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSectionContents() {
        return sectionContents;
    }
}
