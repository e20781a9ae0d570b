/*
 * Singleton attribute category labelled "STANDARD". The private constructor keeps INSTANCE the
 * only object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategoryStandard extends AttributeCategoryType {

    public static final AttributeCategoryStandard INSTANCE = new AttributeCategoryStandard();

    private AttributeCategoryStandard() {
        // Passes null as the supertype's second argument.
        super("STANDARD", null);
    }
}
