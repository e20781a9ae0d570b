/*
 * Stateless singleton ProductDetailsNavigation case whose private constructor passes null upward,
 * leaving INSTANCE unique.
 */
package com.dranelix.android.apps.ui.fragment.productdetails.refactor.state;

public final class OpenItem extends ProductDetailsNavigation {
    public static final int $stable = 0;

    public static final OpenItem INSTANCE = new OpenItem();

    private OpenItem() {
        super(null);
    }
}
