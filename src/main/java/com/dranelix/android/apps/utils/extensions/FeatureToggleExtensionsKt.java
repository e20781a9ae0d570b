package com.dranelix.android.apps.utils.extensions;

import android.content.Context;

import com.dranelix.android.apps.R;

import unnamed.FeatureToggle;

public final class FeatureToggleExtensionsKt {
    /**
     * Feature toggle telling whether the SKU spinner is enabled
     */
    @FeatureToggle
    public static final boolean isSkuSpinnerEnabled(Context context) {
        // Read from a boolean resource, so the value can differ per resource qualifier. Throws
        // NullPointerException on a null context.
        context.getClass();
        return ContextExtensions.getBoolean(context, R.bool.use_sku_spinner);
    }
}
