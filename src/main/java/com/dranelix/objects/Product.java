/*
 * Models a product as nested groups of optional string fields and flattens them into a dotted-key
 * map for analytics. Product.formatValues emits its own quantity, then merges the maps from
 * ProductInfo, Category, Price and Attributes. It calls each group with "product" as the scope, so
 * every key starts with "product.", followed by the group key and the field name. A group adds an
 * entry only for non-null fields, so an untouched Product yields an empty map. Price also turns a
 * list of badges into one of the three stock constants.
 */
package com.dranelix.objects;

import com.dranelix.api.client.lad.client.Badge;

import java.util.HashMap;
import java.util.List;

public class Product implements CeddlObject {

    /**
     * These three strings are the only non-empty values getCeddlStockLevel can return.
     */
    public static final String STOCK_ATTRIBUTE_IN_STOCK = "in_stock";
    public static final String STOCK_ATTRIBUTE_LOW_STOCK = "low_stock";
    public static final String STOCK_ATTRIBUTE_OUT_OF_STOCK = "out_of_stock";

    /**
     * This is a non-static inner class, so code outside Product needs an enclosing instance to
     * create one, as in product.new ProductInfo(); the same holds for Category, Price and
     * Attributes.
     */
    public class ProductInfo implements CeddlObject {
        public String productID;
        public String sku;
        public String productName;
        public String manufacturer;
        public String manufacturerID;

        public ProductInfo() {
        }

        @Override
        public String analyticsKey() {
            return "productInfo";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            // The caller passes the scope without a trailing dot. With scope "product" and
            // productID "42", the entry is "product.productInfo.productID" -> "42".
            String key = scope + "." + analyticsKey() + ".";
            if (productID != null) {
                ret.put(key + "productID", productID);
            }
            if (sku != null) {
                ret.put(key + "sku", sku);
            }
            if (productName != null) {
                ret.put(key + "productName", productName);
            }
            if (manufacturer != null) {
                ret.put(key + "manufacturer", manufacturer);
            }
            if (manufacturerID != null) {
                ret.put(key + "manufacturerID", manufacturerID);
            }
            return ret;
        }
    }

    public class Category implements CeddlObject {
        public String primaryCategory;
        public String subcategory1;
        public String subcategory2;

        public Category() {
        }

        @Override
        public String analyticsKey() {
            return "category";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            String key = scope + "." + analyticsKey() + ".";
            if (primaryCategory != null) {
                ret.put(key + "primaryCategory", primaryCategory);
            }
            if (subcategory1 != null) {
                ret.put(key + "subcategory1", subcategory1);
            }
            if (subcategory2 != null) {
                ret.put(key + "subcategory2", subcategory2);
            }
            return ret;
        }
    }

    public class Price implements CeddlObject {
        public String currency;
        public String baseFullPrice;
        public String basePrice;
        public String basePriceGBP;

        public Price() {
        }

        @Override
        public String analyticsKey() {
            return "price";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            String key = scope + "." + analyticsKey() + ".";
            if (currency != null) {
                ret.put(key + "currency", currency);
            }
            if (baseFullPrice != null) {
                ret.put(key + "baseFullPrice", baseFullPrice);
            }
            if (basePrice != null) {
                ret.put(key + "basePrice", basePrice);
            }
            if (basePriceGBP != null) {
                ret.put(key + "basePriceGBP", basePriceGBP);
            }
            return ret;
        }

        /**
         * Maps badges to a stock constant using only its argument; it reads no Price field.
         */
        public String getCeddlStockLevel(List<Badge> badges) {
            String stockAttributeForProduct = "";

            // Null or empty input returns the empty string rather than one of the stock constants.
            if (badges == null || badges.isEmpty()) {

                return stockAttributeForProduct;
            }
            // Each badge overwrites the previous result, so only the last badge in the list
            // decides the value: [LOW_STOCK, IN_STOCK] gives "in_stock", while [IN_STOCK,
            // LOW_STOCK] gives "low_stock".
            for (Badge badge : badges) {
                switch (badge) {
                    case IN_STOCK:
                        stockAttributeForProduct = STOCK_ATTRIBUTE_IN_STOCK;
                        break;
                    case LOW_STOCK:
                        stockAttributeForProduct = STOCK_ATTRIBUTE_LOW_STOCK;
                        break;
                    // Any badge other than IN_STOCK or LOW_STOCK counts as out of stock, so a list
                    // ending in such a badge always yields "out_of_stock".
                    default:
                        stockAttributeForProduct = STOCK_ATTRIBUTE_OUT_OF_STOCK;
                        break;
                }
            }
            return stockAttributeForProduct;
        }
    }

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

        public Attributes() {
        }

        @Override
        public String analyticsKey() {
            return "attributes";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            // Each of the fifteen fields maps to a key of the same name under
            // "<scope>.attributes.". The stock and productStock fields are kept as separate
            // entries.
            String key = scope + "." + analyticsKey() + ".";
            if (categoryIdList != null) {
                ret.put(key + "categoryIdList", categoryIdList);
            }
            if (promotionsList != null) {
                ret.put(key + "promotionsList", promotionsList);
            }
            if (saleFlag != null) {
                ret.put(key + "saleFlag", saleFlag);
            }
            if (discountPercent != null) {
                ret.put(key + "discountPercent", discountPercent);
            }
            if (productAge != null) {
                ret.put(key + "productAge", productAge);
            }
            if (productStock != null) {
                ret.put(key + "productStock", productStock);
            }
            if (stock != null) {
                ret.put(key + "stock", stock);
            }
            if (alertsList != null) {
                ret.put(key + "alertsList", alertsList);
            }
            if (availability != null) {
                ret.put(key + "availability", availability);
            }
            if (productFindingMethod != null) {
                ret.put(key + "productFindingMethod", productFindingMethod);
            }
            if (position != null) {
                ret.put(key + "position", position);
            }
            if (crossSellItem != null) {
                ret.put(key + "crossSellItem", crossSellItem);
            }
            if (badgesList != null) {
                ret.put(key + "badgesList", badgesList);
            }
            if (video != null) {
                ret.put(key + "video", video);
            }
            if (longevity != null) {
                ret.put(key + "longevity", longevity);
            }
            return ret;
        }
    }

    /**
     * The groups are created up front, so callers can set fields directly, as in
     * product.price.currency. Quantity is a plain string and has no group.
     */
    public ProductInfo productInfo = new ProductInfo();
    public Category category = new Category();
    public Price price = new Price();
    public String quantity;
    public Attributes attributes = new Attributes();

    public Product() {
    }

    @Override
    public String analyticsKey() {
        return "product";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {
        HashMap<String, Object> ret = new HashMap<String, Object>();

        // This key is built from analyticsKey() alone rather than from the scope argument. So
        // quantity "2" becomes "product.quantity" -> "2" whatever scope is passed.
        String key = analyticsKey() + ".";
        if (quantity != null) {
            ret.put(key + "quantity", quantity);
        }
        // Each group writes under its own prefix (product.productInfo., product.category.,
        // product.price., product.attributes.), so putAll never overwrites another group's entry.
        // The null checks let a caller drop a whole group by setting its field to null.
        if (productInfo != null) {
            ret.putAll(productInfo.formatValues(analyticsKey()));
        }
        if (category != null) {
            ret.putAll(category.formatValues(analyticsKey()));
        }
        if (price != null) {
            ret.putAll(price.formatValues(analyticsKey()));
        }
        if (attributes != null) {
            ret.putAll(attributes.formatValues(analyticsKey()));
        }
        return ret;
    }
}
