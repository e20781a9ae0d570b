package com.dranelix.api.client.country.pojo.place;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One part of an address (e.g. the postal town) with the kinds it is. */
public class AddressComponent {
    @SerializedName("long_name")
    private String longName;
    @SerializedName("short_name")
    private String shortName;
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
