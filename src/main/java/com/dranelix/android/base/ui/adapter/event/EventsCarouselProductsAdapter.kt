/*
 * Lists a carousel's products, with Header items shown in a header cell and every other item in a
 * product cell. Product cells bind in one of three ways: product summaries, SKU summaries, or no
 * data for any other item. The adapter's locale and each item's homepage and recently viewed flags
 * go to the product and SKU binds. Both click listeners are optional. The header cell receives
 * only clickCallbacks, while product cells get both listeners and carouselViewType.
 */
package com.dranelix.android.base.ui.adapter.event

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagCarouselProductItemBinding
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductHeaderBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.model.pojo.CarouselProductsItem
import com.dranelix.android.base.ui.viewtag.event.CarouselProductItemViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventCarouselProductHeaderViewHolder

import java.util.Locale

class EventsCarouselProductsAdapter(
    private val parentPosition: Int,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>? = null,
    private val clickCallbacksPdp: ViewHolderListener<SectionEvents>? = null,
    private val carouselViewType: Int,
    private val locale: Locale
) : ListAdapter<CarouselProductsItem, RecyclerView.ViewHolder>(DIFF_UTILS) {

    /**
     * There are only two view types. Any item that is not a Header counts as PRODUCT_VIEW.
     */
    companion object {
        private const val HEADER_VIEW = 0
        private const val PRODUCT_VIEW = 1

        /**
         * Full equality is used for both checks. Any change to an item is therefore diffed as a
         * removal plus an insertion.
         */
        private val DIFF_UTILS = object : DiffUtil.ItemCallback<CarouselProductsItem>() {
            override fun areItemsTheSame(oldItem: CarouselProductsItem, newItem: CarouselProductsItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: CarouselProductsItem, newItem: CarouselProductsItem): Boolean = oldItem == newItem
        }
    }

    /**
     * A new CarouselProductsItem subtype falls into PRODUCT_VIEW by default and reaches the
     * no-data bind.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is CarouselProductsItem.Header -> HEADER_VIEW
            else -> PRODUCT_VIEW
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The header binds its teaser with parentPosition. parentPosition is not used by
            // product cells.
            HEADER_VIEW -> {
                (holder as EventCarouselProductHeaderViewHolder)
                    .bindItemViewHolder((getItem(position) as CarouselProductsItem.Header).teaser, parentPosition)

            }
            PRODUCT_VIEW -> {
                (holder as CarouselProductItemViewHolder)
                    .apply {
                        // The item is matched again by subtype, because PRODUCT_VIEW covers
                        // Product, Sku and any other non-Header item.
                        when(val item = getItem(position)) {
                            is CarouselProductsItem.Product -> bindProductItemViewHolder(
                                item.productSummary, locale, isHomepage = item.isHomepage, isRecentlyViewed = item.isRecentlyViewed
                            )
                            is CarouselProductsItem.Sku -> bindSkuItemViewHolder(
                                skuSummary = item.skuSummary, locale = locale, isRecentlyViewed = item.isRecentlyViewed, isHomepage = item.isHomepage
                            )
                            else -> bindItemViewHolder()
                        }
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Only HEADER_VIEW is matched by value. The else branch builds product cells for
            // PRODUCT_VIEW and for any other code.
            HEADER_VIEW ->
                EventCarouselProductHeaderViewHolder(
                    ViewtagEventCarouselProductHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickCallbacks)

            else -> CarouselProductItemViewHolder(
                ViewtagCarouselProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickCallbacks,
                clickCallbacksPdp,
                carouselViewType
            )
        }

}
