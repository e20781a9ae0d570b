/*
 * Section event carrying a promotion string, which is never null.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class SetPromotionClicked(val promotion: String) : SectionEvents
