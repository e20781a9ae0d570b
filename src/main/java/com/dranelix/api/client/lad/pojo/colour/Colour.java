package com.dranelix.api.client.lad.pojo.colour;

import java.io.Serializable;

/** A colour products can be filtered by, with its display value. */
public class Colour implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String hex;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHex() {
        return hex;
    }
}
