/*
 * Builds the cart part of an analytics map: the cart ID, the cart's own shipping and payment
 * attributes, the price, and one entry for each product added. formatValues roots every key at
 * cart, whatever path it is given. It hands that path to the nested Attributes, Price and each
 * CartItem, and each of these appends its own segment. addCartItem numbers each item by the list
 * size at that moment, so keys run item0, item1 and so on in the order items are added.
 */
package com.dranelix.objects;

import java.util.ArrayList;
import java.util.HashMap;

public class Cart implements CeddlObject{

    public String cartID;
    public Attributes attributes = new Attributes();
    public Price price = new Price();
    public ArrayList<CartItem> cartItems = new ArrayList<>();

    /**
     * An item's index is fixed when the item is created and is never renumbered. If two items
     * share an index, the later item's keys overwrite the earlier ones in formatValues.
     */
    public void addCartItem(String productID){
        CartItem cartItem = new CartItem(cartItems.size());
        cartItem.productInfo.productID = productID;
        cartItems.add(cartItem);
    }

    /**
     * Inside Cart, this shadows com.dranelix.objects.Attributes, and only these two fields are emitted.
     */
    public class Attributes implements CeddlObject
    {
        public String shippingMethod;
        public String paymentMethodList;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            // The field shippingMethod is emitted under the key shippingMethodId.
            if (shippingMethod != null){
                variables.put(prefix + "shippingMethodId", shippingMethod);
            }
            if (paymentMethodList != null){
                variables.put(prefix + "paymentMethodList", paymentMethodList);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "attributes";
        }
    }

    /**
     * Prices are kept as strings and emitted verbatim, for example under "cart.price.currency".
     */
    public class Price implements CeddlObject
    {
        public String basePrice;
        public String currency;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (basePrice != null){
                variables.put(prefix + "basePrice", basePrice);
            }
            if (currency != null){
                variables.put(prefix + "currency", currency);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "price";
        }
    }


    /**
     * For example, the first item added gets index 0. With productID "p1", Cart.formatValues
     * yields "cart.item0.productInfo.productID" → "p1".
     */
    public class CartItem implements CeddlObject
    {

        private int index;

        public CartItem(int index){
            this.index = index;
        }

        @Override
        public String analyticsKey() {

            return "item" + index;

        }

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {

            HashMap<String, Object> variables = new HashMap<>();

            // There is no trailing dot here, because ProductInfo adds its own dot and segment.
            String prefix = sessionType + "." + analyticsKey();
            if (productInfo != null){
                variables.putAll(productInfo.formatValues(prefix));
            }
            return variables;
        }

        public ProductInfo productInfo = new ProductInfo();

        public class ProductInfo implements CeddlObject
        {
            public String productID;

            @Override
            public HashMap<String, Object> formatValues(String sessionType) {
                HashMap<String, Object> variables = new HashMap<>();
                String prefix = sessionType + "." + analyticsKey() + ".";
                if (productID != null){
                    variables.put(prefix + "productID", productID);
                }
                return variables;
            }

            @Override
            public String analyticsKey() {
                return "productInfo";
            }
        }
    }

    @Override
    public HashMap<String, Object> formatValues(String sessionType) {
        HashMap<String, Object> variables = new HashMap<>();
        // Keys start at cart rather than at the given path. For cartID "c1" the entry is
        // "cart.cartID" → "c1".
        String prefix = analyticsKey() + ".";
        if (cartID != null){
            variables.put(prefix + "cartID", cartID);
        }
        if (attributes != null){
            variables.putAll(attributes.formatValues(analyticsKey()));
        }
        if (price != null){
            variables.putAll(price.formatValues(analyticsKey()));
        }
        for (CartItem item:cartItems ) {
            variables.putAll(item.formatValues(analyticsKey()));
        }
        return variables;
    }

    @Override
    public String analyticsKey() {
        return "cart";
    }


}
