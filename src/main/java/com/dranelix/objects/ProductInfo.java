/*
 * Standalone product info holding only productID, written as "<scope>.productInfo.productID" when
 * it is non-null; otherwise the map stays empty.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class ProductInfo implements CeddlObject {
    public String productID;

    public ProductInfo() {
    }

    @Override
    public String analyticsKey() {
        return "productInfo";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {
        HashMap<String, Object> ret = new HashMap<String, Object>();

        String key = scope + "." + analyticsKey() + ".";
        if (productID != null) {
            ret.put(key + "productID", productID);
        }
        return ret;
    }
}
