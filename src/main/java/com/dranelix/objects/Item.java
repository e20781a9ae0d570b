/*
 * Wraps a single ProductInfo and emits its map under the path item, whatever path is given. The
 * no-argument constructor leaves productInfo as the freshly created instance.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class Item implements CeddlObject{

    public Item()
    {
    }

    public ProductInfo productInfo= new ProductInfo();

    @Override
    public HashMap<String, Object> formatValues(String sessionType) {
        HashMap<String, Object> variables = new HashMap<>();
        String prefix = analyticsKey();
        if (productInfo != null){
            variables.putAll(productInfo.formatValues(prefix));
        }
        return variables;
    }

    @Override
    public String analyticsKey() {
        return "item";
    }
}
