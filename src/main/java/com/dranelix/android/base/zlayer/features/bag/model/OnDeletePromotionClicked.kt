/*
 * Sent from a promotion-code row with the code to delete.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnDeletePromotionClicked(val promotion: String) : BagSectionEvent()
