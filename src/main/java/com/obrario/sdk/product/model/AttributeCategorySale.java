/*
 * Singleton attribute category labelled "MARK_DOWN". The private constructor keeps INSTANCE the
 * only object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategorySale extends AttributeCategoryType {

    public static final AttributeCategorySale INSTANCE = new AttributeCategorySale();

    private AttributeCategorySale() {
        // Passes null as the supertype's second argument.
        super("MARK_DOWN", null);
    }

}
