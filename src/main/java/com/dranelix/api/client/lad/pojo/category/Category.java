/*
 * Holds one catalogue category for the app, built from the API's InternalCategory by from(), which
 * strips markup from the name and copies the other fields unchanged. Only the name can change
 * after construction. equals compares all five fields, while hashCode uses only id, urlKey and
 * parentId.
 */
package com.dranelix.api.client.lad.pojo.category;

import com.dranelix.api.client.lad.utils.StringUtils;

import java.io.Serializable;

/** A catalogue category; top-level categories have no parent (null or 0). */
public class Category implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String urlKey;
    private int id;
    private int sort;
    private Integer parentId;

    public Category(String name, String urlKey, int id, int sort, Integer parentId) {
        this.name = name;
        this.urlKey = urlKey;
        this.id = id;
        this.sort = sort;
        this.parentId = parentId;
    }

    /**
     * Runs the API name through StringUtils.cleanHtml, so "Coats &amp; Jackets" becomes "Coats &
     * Jackets" and a null name stays null. A null internalCategory throws NullPointerException at
     * the first getter.
     */
    public static Category from(InternalCategory internalCategory) {
        return new Category(StringUtils.cleanHtml(internalCategory.getName()), internalCategory.getUrlKey(),
                internalCategory.getId(), internalCategory.getSort(), internalCategory.getParentId());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public Integer getParentId() {
        return parentId;
    }

    @Override
    public String toString() {
        return "Category{id=" + id + ", name='" + name + "', urlKey='" + urlKey + "', parentId=" + parentId + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Category.class != o.getClass()) return false;
        Category that = (Category) o;
        return id == that.id && sort == that.sort
                && (name != null ? name.equals(that.name) : that.name == null)
                && (urlKey != null ? urlKey.equals(that.urlKey) : that.urlKey == null)
                && (parentId != null ? parentId.equals(that.parentId) : that.parentId == null);
    }

    @Override
    public int hashCode() {
        // equals also compares every field mixed in here, so equal categories always hash alike.
        // Name and sort are left out, so setName never changes a category's hash.
        int result = id;
        result = 31 * result + (urlKey != null ? urlKey.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        return result;
    }
}
