/*
 * Single-method callback that passes a promotion code to set.
 */
package com.dranelix.android.apps.ui.view;

public interface OnSetPromotionClickListener {
    void setPromotion(String promotionCode);
}
