/*
 * Flattens product data into one map of dot-separated keys for analytics, leaving out every null
 * field. Product.formatValues puts quantity under "product.quantity" and asks each nested part to
 * format itself with the prefix "product", so a sku ends up under "product.productInfo.sku". The
 * nested parts are inner classes that share this scheme: prefix, their own analyticsKey, then the
 * field name. Price also maps a list of API badges to one stock-level string.
 */
package com.dranelix.android.apps.utils.ceddl.objects;

import com.dranelix.api.client.lad.client.Badge;

import java.util.HashMap;
import java.util.List;

public class Product implements CeddlObject {
    public String quantity;
    /**
     * The nested parts are non-static inner classes, so each is created here bound to this Product
     * and starts with all fields null.
     */
    public ProductInfo productInfo = new ProductInfo();
    public Category category = new Category();
    public Price price = new Price();
    public Attributes attributes = new Attributes();

    /**
     * These are the only values getCeddlStockLevel returns apart from the empty string.
     */
    public static final String STOCK_ATTRIBUTE_IN_STOCK = "in_stock";
    public static final String STOCK_ATTRIBUTE_LOW_STOCK = "low_stock";
    public static final String STOCK_ATTRIBUTE_OUT_OF_STOCK = "out_of_stock";

    @Override
    public HashMap<String, Object> formatValues(String key) {
        HashMap<String, Object> originalDataMap = new HashMap<>();
        String baseKey = analyticsKey() + ".";

        if (quantity != null) {
            originalDataMap.put(baseKey + "quantity", quantity);
        }
        if (productInfo != null) {
            // Each part adds its own segment to the prefix, so keys from different parts never
            // collide and putAll overwrites nothing.
            originalDataMap.putAll(productInfo.formatValues(analyticsKey()));
        }
        if (category != null) {
            originalDataMap.putAll(category.formatValues(analyticsKey()));
        }
        if (price != null) {
            originalDataMap.putAll(price.formatValues(analyticsKey()));
        }
        if (attributes != null) {
            originalDataMap.putAll(attributes.formatValues(analyticsKey()));
        }
        return originalDataMap;
    }


    @Override
    public String analyticsKey() {
        return "product";
    }

    public class ProductInfo implements CeddlObject {
        public String productID;
        public String sku;
        public String productName;
        public String manufacturer;
        public String manufacturerID;

        @Override
        public HashMap<String, Object> formatValues(String key) {
            HashMap<String, Object> originalDataMap = new HashMap<>();
            // With key "product" this yields "product.productInfo.", e.g.
            // "product.productInfo.productName".
            String baseKey = key + "." + analyticsKey() + ".";

            if (productID != null) {
                originalDataMap.put(baseKey + "productID", productID);
            }
            if (sku != null) {
                originalDataMap.put(baseKey + "sku", sku);
            }
            if (productName != null) {
                originalDataMap.put(baseKey + "productName", productName);
            }
            if (manufacturer != null) {
                originalDataMap.put(baseKey + "manufacturer", manufacturer);
            }
            if (manufacturerID != null) {
                originalDataMap.put(baseKey + "manufacturerID", manufacturerID);
            }

            return originalDataMap;
        }

        @Override
        public String analyticsKey() {
            return "productInfo";
        }
    }

    public class Category implements CeddlObject {
        public String primaryCategory;
        public String subcategory1;
        public String subcategory2;

        @Override
        public HashMap<String, Object> formatValues(String key) {
            HashMap<String, Object> originalDataMap = new HashMap<>();
            // Yields keys such as "product.category.subcategory1"; a null primary category does
            // not block the subcategories.
            String baseKey = key + "." + analyticsKey() + ".";

            if (primaryCategory != null) {
                originalDataMap.put(baseKey + "primaryCategory", primaryCategory);
            }
            if (subcategory1 != null) {
                originalDataMap.put(baseKey + "subcategory1", subcategory1);
            }
            if (subcategory2 != null) {
                originalDataMap.put(baseKey + "subcategory2", subcategory2);
            }


            return originalDataMap;
        }

        @Override
        public String analyticsKey() {
            return "category";
        }
    }

    public class Price implements CeddlObject {
        public String currency;
        public String baseFullPrice;
        public String basePrice;
        public String basePriceGBP;

        @Override
        public HashMap<String, Object> formatValues(String key) {
            HashMap<String, Object> originalDataMap = new HashMap<>();
            // Prices are stored as the strings they were set to; nothing here parses or formats
            // them.
            String baseKey = key + "." + analyticsKey() + ".";

            if (currency != null) {
                originalDataMap.put(baseKey + "currency", currency);
            }
            if (baseFullPrice != null) {
                originalDataMap.put(baseKey + "baseFullPrice", baseFullPrice);
            }
            if (basePrice != null) {
                originalDataMap.put(baseKey + "basePrice", basePrice);
            }
            if (basePriceGBP != null) {
                originalDataMap.put(baseKey + "basePriceGBP", basePriceGBP);
            }

            return originalDataMap;
        }

        @Override
        public String analyticsKey() {
            return "price";
        }

        /**
         * Handles the badge to stock level relation
         * @param badgeList - List of Badges provided by the API
         *
         * @return stock level according the CEDDL model
         */
        public String getCeddlStockLevel(List<Badge> badgeList) {
            // Stays "" when the list is null or empty, so callers get an empty string rather than
            // null.
            String stockLevel = "";
            if (badgeList != null && !badgeList.isEmpty()) {
                // Every badge overwrites the result, so the last badge wins: [IN_STOCK, LOW_STOCK]
                // gives "low_stock", and any other badge in last place gives "out_of_stock".
                for (Badge badge : badgeList) {
                    switch (badge) {
                        case LOW_STOCK:
                            stockLevel = STOCK_ATTRIBUTE_LOW_STOCK;
                            break;
                        case IN_STOCK:
                            stockLevel = STOCK_ATTRIBUTE_IN_STOCK;
                            break;
                        default:
                            stockLevel = STOCK_ATTRIBUTE_OUT_OF_STOCK;
                            break;
                    }
                }
            }
            return stockLevel;
        }
    }

    /**
     * Every attribute is a String, so lists, flags and numbers must be turned into text before
     * they are set.
     */
    public class Attributes implements CeddlObject {
        public String categoryIdList;
        public String promotionsList;
        public String saleFlag;
        public String discountPercent;
        public String productAge;
        public String productStock;
        public String stock;
        public String alertsList;
        public String availability;
        public String productFindingMethod;
        public String position;
        public String crossSellItem;
        public String badgesList;
        public String video;
        public String longevity;

        @Override
        public HashMap<String, Object> formatValues(String key) {
            HashMap<String, Object> originalDataMap = new HashMap<>();
            // With key "product" this yields keys such as "product.attributes.saleFlag", one per
            // non-null field.
            String baseKey = key + "." + analyticsKey() + ".";

            if (categoryIdList != null) {
                originalDataMap.put(baseKey + "categoryIdList", categoryIdList);
            }
            if (promotionsList != null) {
                originalDataMap.put(baseKey + "promotionsList", promotionsList);
            }
            if (saleFlag != null) {
                originalDataMap.put(baseKey + "saleFlag", saleFlag);
            }
            if (discountPercent != null) {
                originalDataMap.put(baseKey + "discountPercent", discountPercent);
            }
            if (productAge != null) {
                originalDataMap.put(baseKey + "productAge", productAge);
            }
            if (productStock != null) {
                originalDataMap.put(baseKey + "productStock", productStock);
            }
            if (stock != null) {
                originalDataMap.put(baseKey + "stock", stock);
            }
            if (alertsList != null) {
                originalDataMap.put(baseKey + "alertsList", alertsList);
            }
            if (availability != null) {
                originalDataMap.put(baseKey + "availability", availability);
            }
            if (productFindingMethod != null) {
                originalDataMap.put(baseKey + "productFindingMethod", productFindingMethod);
            }
            if (position != null) {
                originalDataMap.put(baseKey + "position", position);
            }
            if (crossSellItem != null) {
                originalDataMap.put(baseKey + "crossSellItem", crossSellItem);
            }
            if (badgesList != null) {
                originalDataMap.put(baseKey + "badgesList", badgesList);
            }
            if (video != null) {
                originalDataMap.put(baseKey + "video", video);
            }
            if (longevity != null) {
                originalDataMap.put(baseKey + "longevity", longevity);
            }

            return originalDataMap;
        }

        @Override
        public String analyticsKey() {
            return "attributes";
        }
    }
}
