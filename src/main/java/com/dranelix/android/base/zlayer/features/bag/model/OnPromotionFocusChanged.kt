/*
 * Reports the promotion field gaining or losing focus, without the view.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnPromotionFocusChanged(val hasFocus: Boolean) : BagSectionEvent()
