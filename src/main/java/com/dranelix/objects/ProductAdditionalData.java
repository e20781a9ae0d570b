/*
 * Builds the products string for an analytics hit, either from a single Product or from a list of
 * stored ProductItem rows. formatValues uses the product's productInfo when it is present and
 * falls back to the list otherwise. It adds an "events" entry only when a products entry was
 * produced, so no input yields an empty map.
 */
package com.dranelix.objects;

import com.dranelix.persistence.database.ormlite.models.ProductItem;

import java.util.HashMap;
import java.util.List;

public class ProductAdditionalData implements CeddlObject {
    public Product product;
    public List<ProductItem> productItems;

    /**
     * Each entry has the form ";<id>;;;;eVar88=<sku>"; a null id or sku is concatenated as the
     * text "null".
     */
    private String parseProduct(String productId, String sku) {
        return ";" + productId + ";;;;eVar88=" + sku;
    }

    private String parseProducts(List<ProductItem> productItemList) {

        StringBuilder productStringBuilder = new StringBuilder();
        if (productItemList != null) {
            // Entries are joined with commas, with none trailing: items (12,"A") and (34,"B") give
            // ";12;;;;eVar88=A,;34;;;;eVar88=B". A null or empty list yields the empty string, so
            // no entry is added.
            for (int i = 0; i < productItemList.size(); i++) {

                ProductItem productItem = productItemList.get(i);
                String productString = parseProduct(String.valueOf(productItem.getProductId()), productItem.getSku());
                productStringBuilder.append(productString);

                if (i < productItemList.size() - 1) {
                    productStringBuilder.append(",");
                }
            }
        }
        return productStringBuilder.toString();
    }

    @Override
    public String analyticsKey() {
        return "&&products";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {

        HashMap<String, Object> ret = new HashMap<>();

        // productItems is ignored whenever product and its productInfo are both set.
        if(product != null && product.productInfo != null){
            Product.ProductInfo productInfo = product.productInfo;
            String productString = parseProduct(productInfo.productID, productInfo.sku);
            if (productString != null && !productString.isEmpty()) {
                ret.put(analyticsKey(), productString);
            }
        } else {
            String productStringList = parseProducts(productItems);
            if (productStringList != null && !productStringList.isEmpty()) {
                ret.put(analyticsKey(), productStringList);
            }
        }

        if(!ret.isEmpty()){
            ret.put("events", "event100");
        }

        return ret;
    }
}
