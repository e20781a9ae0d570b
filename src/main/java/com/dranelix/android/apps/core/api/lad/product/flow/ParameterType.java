/*
 * Holds one int that selects how a product list is looked up: by category key, by search term or
 * by the what's-new listing; the @Type annotation lets lint restrict the setter to the three
 * constants.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParameterType {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CATEGORY_KEY, SEARCH_TERM, WHATS_NEW})
    public @interface Type {}
    public static final int CATEGORY_KEY = 1; // these categories could be several levels deep ('Woman/Shoes/Sneakers')
    public static final int SEARCH_TERM = 2;
    public static final int WHATS_NEW = 3;

    /**
     * Defaults to 0, which matches none of the constants, so ProductListFlow's switch throws
     * IllegalArgumentException if this is never set.
     */
    private int parameterType;

    public int getParameterType() {
        return parameterType;
    }

    public void setParameterType(@Type int parameterType) {
        this.parameterType = parameterType;
    }

}
