package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** A colour, by id. */
public class ColourFilter extends Filter {
    public ColourFilter(Integer id, String name, int count) {
        super(FilterType.COLOUR, id, name, count);
    }
}
