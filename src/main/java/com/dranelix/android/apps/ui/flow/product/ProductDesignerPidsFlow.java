/*
 * Declares an empty class with no fields and no methods.
 */
package com.dranelix.android.apps.ui.flow.product;

public class ProductDesignerPidsFlow {
}
