/*
 * Singleton attribute category labelled "EIP_PREVIEW". The private constructor leaves INSTANCE as
 * its only object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategoryEipPreview extends AttributeCategoryType {

    public static final AttributeCategoryEipPreview INSTANCE = new AttributeCategoryEipPreview();

    private AttributeCategoryEipPreview() {
        // Passes null as the second argument to the supertype.
        super("EIP_PREVIEW", null);
    }
}
