/*
 * Singleton attribute category labelled "JUST_IN". The private constructor keeps INSTANCE the only
 * object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategoryJustIn extends AttributeCategoryType {

    public static final AttributeCategoryJustIn INSTANCE = new AttributeCategoryJustIn();

    private AttributeCategoryJustIn() {
        // Passes null as the supertype's second argument.
        super("JUST_IN", null);
    }

}
