/*
 * Pairs a Category with one of three fixed levels and forwards its id, parent id, URL key and name
 * to that category.
 */
package com.dranelix.api.client.lad.manager;

import com.dranelix.api.client.lad.pojo.category.Category;

/** A category with its depth in the category tree (first level = top level). */
public class LeveledCategory {

    /**
     * Only three depths can be expressed, and the caller supplies the level rather than it being
     * worked out from the category.
     */
    public enum CategoryLevel {
        FIRST,
        SECOND,
        THIRD
    }

    private final CategoryLevel level;
    private final Category category;

    public LeveledCategory(CategoryLevel level, Category category) {
        this.level = level;
        this.category = category;
    }

    public CategoryLevel getLevel() {
        return level;
    }

    public Category getCategory() {
        return category;
    }

    public int getId() {
        return category.getId();
    }

    public Integer getParentId() {
        return category.getParentId();
    }

    public String getUrlKey() {
        return category.getUrlKey();
    }

    public String getName() {
        return category.getName();
    }
}
