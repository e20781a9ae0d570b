/*
 * Models the recent products row as an immutable value made of a locale and a list of product
 * summaries. It creates the carousel product view holder from the event view tag package.
 * Generated data class equality covers both properties and is the sole test in both comparison
 * methods.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.viewtag.event.EventCarouselProductViewHolder
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale

data class ProductDetailsRecentProducts(
    val locale: Locale,
    val recentProducts: @JvmSuppressWildcards List<ProductSummary>
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    ViewHolderHandlerActions<EventCarouselProductViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * This is a body property, so it is not part of equality; every instance reports
     * RecentProducts.
     */
    override val sectionViewType: SectionViewType = SectionViewType.RecentProducts

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): EventCarouselProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewtagEventCarouselProductBinding.inflate(inflater, parent, false)
        // The item's locale and the caller's handler are passed through, and neither carousel
        // position callback is supplied from here.
        return EventCarouselProductViewHolder(binding, locale = locale, handler = handler, getCarouselPosition = null, setCarouselPosition = null)
    }

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean {
        return this == newItem
    }

    /**
     * Because identity is full equality, a list that differs in any element or in element order,
     * or a different locale, counts as a new item.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean {
        return this == newItem
    }
}
