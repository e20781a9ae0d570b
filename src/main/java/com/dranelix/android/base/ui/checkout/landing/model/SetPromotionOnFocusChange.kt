/*
 * Section event carrying a single flag, true when the field has focus.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class SetPromotionOnFocusChange(val hasFocus: Boolean) : SectionEvents
