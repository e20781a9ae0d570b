/*
 * Stateless singleton ProductDetailsNavigation case; the private constructor passes null upward,
 * so INSTANCE is the only instance.
 */
package com.dranelix.android.apps.ui.fragment.productdetails.refactor.state;

public final class OpenCategory extends ProductDetailsNavigation {
    public static final int $stable = 0;

    public static final OpenCategory INSTANCE = new OpenCategory();

    private OpenCategory() {
        super(null);
    }
}
