/*
 * Carries the entered code, and onSectionEvent drops the event when the code is null.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnSetPromotionClicked(val promotion: String?) : BagSectionEvent()
