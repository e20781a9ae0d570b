/*
 * Single-method callback that passes a promotion code to delete.
 */
package com.dranelix.android.apps.ui.view;

public interface OnDeletePromotionClickListener {
    void deletePromotion(String promotionCode);
}
