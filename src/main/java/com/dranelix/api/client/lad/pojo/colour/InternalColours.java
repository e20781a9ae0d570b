package com.dranelix.api.client.lad.pojo.colour;

import java.util.List;

/** The colours answer of the LAD API. */
public class InternalColours {
    private List<Colour> colours;

    public List<Colour> getColours() {
        return colours;
    }
}
