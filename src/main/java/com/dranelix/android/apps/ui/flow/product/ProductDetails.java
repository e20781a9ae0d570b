/*
 * Holds a product's details data and a colour in final fields, set once in the constructor and
 * read through getters; nulls are accepted unchecked.
 */
package com.dranelix.android.apps.ui.flow.product;

import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.DetailsData;

public class ProductDetails {
    private final DetailsData detailsData;
    private final Colour colour;

    public ProductDetails(DetailsData detailsData, Colour colour) {
        this.detailsData = detailsData;
        this.colour = colour;
    }

    public DetailsData getDetailsData() {
        return detailsData;
    }

    public Colour getColour() {
        return colour;
    }
}
