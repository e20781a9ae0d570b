package com.dranelix.api.client.lad.client.builder.filterable.filter;

import com.dranelix.api.client.lad.pojo.colour.Colour;

/** A colour, by id. */
public class ColourFilter extends Filter {
    public ColourFilter(Integer id, String name, int count) {
        super(FilterType.COLOUR, id, name, count);
    }

    /** The filter for one colour picked by itself (a link, a URL key): no count. */
    public ColourFilter(Colour colour) {
        this(colour.getId(), colour.getName(), 0);
    }
}
