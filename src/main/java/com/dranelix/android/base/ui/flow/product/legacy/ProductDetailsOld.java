package com.dranelix.android.base.ui.flow.product.legacy;

import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.DetailsData;

/** A product's details with the colour of its first colour id (null when it has none). */
public class ProductDetailsOld {

    private final DetailsData detailsData;
    private final Colour colour;

    public ProductDetailsOld(DetailsData detailsData, Colour colour) {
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
