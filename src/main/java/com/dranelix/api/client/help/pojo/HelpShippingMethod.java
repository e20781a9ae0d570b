package com.dranelix.api.client.help.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A delivery option as the help pages show it: its name with its price, and its notes. */
public class HelpShippingMethod implements Serializable {
    private static final long serialVersionUID = 1L;

    private String titleAndPrice;
    private List<String> notes;

    public String getTitleAndPrice() {
        return titleAndPrice;
    }

    public List<String> getNotes() {
        return notes != null ? notes : new ArrayList<>();
    }
}
