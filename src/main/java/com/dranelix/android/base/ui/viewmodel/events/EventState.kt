/*
 * Holds one state of the events content: the required content items plus optional carousel
 * products keyed by string, wish list, categories and an extra teaser.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.ui.usecase.WcsProductList
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.wishlist.model.WishList

/**
 * Only items is required, because every other field defaults to empty or null.
 */
data class EventState(val items: List<ContentItem>,
                      val carouselProducts: Map<String, WcsProductList> = emptyMap(),
                      val wishListData: WishList? = null,
                      val categoriesData: List<Category>? = null,
                      val eipFloater: YNAPTeaser? = null)
