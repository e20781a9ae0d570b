/*
 * Payload-free singleton event shared by every use.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object ShowViewTheLookRecommendations : SectionEvents()
