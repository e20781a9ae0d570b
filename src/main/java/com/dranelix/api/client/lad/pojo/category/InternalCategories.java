/*
 * Holder for a list of InternalCategory with null-safe value equality. equals requires the exact
 * same class, so a subclass instance never equals an InternalCategories.
 */
package com.dranelix.api.client.lad.pojo.category;

import java.util.List;

public class InternalCategories {
    private List<InternalCategory> categories;

    public List<InternalCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<InternalCategory> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "InternalCategories{" +
                "categories=" + categories +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InternalCategories.class != o.getClass()) {
            return false;
        }

        InternalCategories that = (InternalCategories) o;

        // Two instances with null lists are equal, and a null list never equals a non-null one,
        // even an empty list.
        return categories != null ? categories.equals(that.categories) : that.categories == null;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, the same as equals treats two null lists as equal.
        return categories != null ? categories.hashCode() : 0;
    }
}
