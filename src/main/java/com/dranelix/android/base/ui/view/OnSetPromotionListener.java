/*
 * Callbacks for promo-adding progress and whether a promotion exists.
 */
package com.dranelix.android.base.ui.view;

public interface OnSetPromotionListener {

    void showAddPromoProgress(boolean show);

    void setHasPromotion(boolean hasPromotion);
}
