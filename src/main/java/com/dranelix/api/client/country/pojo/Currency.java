package com.dranelix.api.client.country.pojo;

/** A currency as the locality API sends it. */
public class Currency {
    private String code;
    private String symbol;
    private String name;

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }
}
