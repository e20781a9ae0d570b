/*
 * A checkout row event naming the promotion to delete.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class DeletePromotionClicked(val promotion: String) : SectionEvents
