package com.dranelix.api.client.lad.client.builder.filterable.filter;

import com.dranelix.api.client.lad.pojo.category.Category;

/** A category; its level in the tree, its parent's id (-1 for none) and its sort order among its siblings. */
public class CategoryFilter extends Filter {
    private final int level;
    private final int parentId;
    private final int sort;

    public CategoryFilter(Integer id, String name, int level, int count, int parentId) {
        this(id, name, level, count, parentId, 0);
    }

    public CategoryFilter(Integer id, String name, int level, int count, int parentId, int sort) {
        super(FilterType.CATEGORY, id, name, count);
        this.level = level;
        this.parentId = parentId;
        this.sort = sort;
    }

    /**
     * The filter for one category picked by itself (a link, a URL key): no count, and level 0 as
     * its place in the tree is not known without the whole tree; no parent is 0, as in FilterConverter.
     */
    public CategoryFilter(Category category) {
        this(category.getId(), category.getName(), 0, 0, category.getParentId() != null ? category.getParentId() : 0, category.getSort());
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }
}
