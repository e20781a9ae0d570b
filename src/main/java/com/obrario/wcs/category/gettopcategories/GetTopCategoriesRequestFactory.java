package com.obrario.wcs.category.gettopcategories;

public interface GetTopCategoriesRequestFactory {

    /**
     * Creates a parameterless request for top categories; no input needed.
     */
    GetTopCategoriesRequest createRequest();
}
