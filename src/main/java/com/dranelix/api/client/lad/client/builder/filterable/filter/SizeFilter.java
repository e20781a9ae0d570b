/*
 * A filter of kind SIZE that also records the size scheme its value belongs to, fixed at
 * construction.
 */
package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** A size of a size scheme. */
public class SizeFilter extends Filter {
    private final String scheme;

    public SizeFilter(Integer id, String name, int count, String scheme) {
        super(FilterType.SIZE, id, name, count);
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
