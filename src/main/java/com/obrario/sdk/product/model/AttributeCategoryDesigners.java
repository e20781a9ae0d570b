/*
 * Singleton attribute category labelled "DESIGNER". The private constructor leaves INSTANCE as its
 * only object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategoryDesigners extends AttributeCategoryType {

    public static final AttributeCategoryDesigners INSTANCE = new AttributeCategoryDesigners();

    private AttributeCategoryDesigners() {
        // Passes null as the second argument to the supertype.
        super("DESIGNER", null);
    }
}
