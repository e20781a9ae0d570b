/*
 * Singleton attribute category labelled "CUSTOM LIST". The private constructor leaves INSTANCE as
 * its only object.
 */
package com.obrario.sdk.product.model;

public final class AttributeCategoryCustomList extends AttributeCategoryType {

    public static final AttributeCategoryCustomList INSTANCE = new AttributeCategoryCustomList();

    private AttributeCategoryCustomList() {
        // Passes null as the second argument to the supertype.
        super("CUSTOM LIST", null);
    }

}
