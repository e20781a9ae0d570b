/*
 * Lists the designer's products for the summary sheet's carousel. Each row is a
 * CarouselProductItemViewHolder bound with the adapter's locale. One shared listener passes
 * product taps to onProductClick. The diff matches products by part number and then compares whole
 * values.
 */
package com.dranelix.android.base.ui.designer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagCarouselProductItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.viewtag.event.CarouselProductItemViewHolder
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale

/**
 * The designer's products in the summary sheet's carousel, priced in [locale]; a tap hands the
 * product to [onProductClick]. The rows format their own prices, so the price-display flags the
 * sheet passes change nothing here.
 */
@Suppress("UNUSED_PARAMETER")
class DesignerSummaryProductsAdapter(
    private val locale: Locale,
    private val onProductClick: (ProductSummary) -> Unit,
    isTon: Boolean,
    countryIso: String,
    isNewPriceUIEnabled: Boolean,
    isOmnibusEnabled: Boolean,
) : ListAdapter<ProductSummary, CarouselProductItemViewHolder>(diffUtil) {

    /**
     * A single instance serves every holder, and any event other than ProductSummaryClick is
     * ignored.
     */
    private val clickListener = object : ViewHolderListener<FeaturedEvents> {
        override fun handle(event: FeaturedEvents) {
            if (event is FeaturedEvents.ProductSummaryClick) onProductClick(event.product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CarouselProductItemViewHolder(
        ViewtagCarouselProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)

    override fun onBindViewHolder(holder: CarouselProductItemViewHolder, position: Int) {
        // Each product is bound as a carousel item that is neither on the home page nor recently
        // viewed.
        holder.bindProductItemViewHolder(getItem(position), locale, isHomepage = false, isRecentlyViewed = false)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ProductSummary>() {
            // A product whose other fields changed but whose part number stayed the same is
            // rebound in place, not removed and reinserted.
            override fun areItemsTheSame(oldItem: ProductSummary, newItem: ProductSummary) = oldItem.partNumber == newItem.partNumber
            override fun areContentsTheSame(oldItem: ProductSummary, newItem: ProductSummary) = oldItem == newItem
        }
    }
}
