/*
 * Defines a single shared AttributeCategoryType instance that passes the label CUSTOM LIST and a
 * null second value to its parent.
 */
package com.obrario.wcs.model;

public final class AttributeCategoryCustomList extends AttributeCategoryType {

    public static final AttributeCategoryCustomList INSTANCE = new AttributeCategoryCustomList();

    private AttributeCategoryCustomList() {
        super("CUSTOM LIST", null);
    }
}
