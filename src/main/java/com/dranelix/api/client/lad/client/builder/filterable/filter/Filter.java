package com.dranelix.api.client.lad.client.builder.filterable.filter;

import java.io.Serializable;
import java.util.Objects;

/** One value a product list can be narrowed by (or sorted by), with how many products have it. */
public abstract class Filter implements Serializable {

    /** The kinds of filter; an exclusive kind holds one selected value at a time. */
    public enum FilterType {
        CATEGORY(true),
        DESIGNER(false),
        COLOUR(false),
        SIZE(false),
        ON_SALE(true),
        SORT(true);

        public final boolean isExclusive;

        FilterType(boolean isExclusive) {
            this.isExclusive = isExclusive;
        }
    }

    private final FilterType type;
    private final Integer id;
    private final String name;
    private final int count;

    protected Filter(FilterType type, Integer id, String name, int count) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public FilterType getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Filter other = (Filter) o;
        return type == other.type && Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, name);
    }
}
