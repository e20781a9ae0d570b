/*
 * Holds the place-details answer as read by Gson: a result whose address_components JSON list
 * becomes AddressComponent objects.
 */
package com.dranelix.api.client.country.pojo.place;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The place-details answer: the parts of the place's address. */
public class Place {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Either result or its list may be null when the JSON leaves them out.
     */
    public static class Result {
        @SerializedName("address_components")
        private List<AddressComponent> addressComponents;

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }
    }
}
