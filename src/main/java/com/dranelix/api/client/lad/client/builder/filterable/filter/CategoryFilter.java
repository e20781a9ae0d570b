package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** A category; its level in the tree and its parent's id (-1 for none). */
public class CategoryFilter extends Filter {
    private final int level;
    private final int parentId;

    public CategoryFilter(Integer id, String name, int level, int count, int parentId) {
        super(FilterType.CATEGORY, id, name, count);
        this.level = level;
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }
}
