package com.dranelix.api.client.help.pojo;

import java.io.Serializable;
import java.util.List;

/** A topic of the help landing page: a page of its own (contents) or groups of pages (categories). */
public class HelpMainCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String mainCategoryTitle;
    private final String contents;
    private final List<HelpCategory> categories;

    public HelpMainCategory(String mainCategoryTitle, String contents, List<HelpCategory> categories) {
        this.mainCategoryTitle = mainCategoryTitle;
        this.contents = contents;
        this.categories = categories;
    }

    public String getMainCategoryTitle() {
        return mainCategoryTitle;
    }

    public String getContents() {
        return contents;
    }

    public List<HelpCategory> getCategories() {
        return categories;
    }
}
