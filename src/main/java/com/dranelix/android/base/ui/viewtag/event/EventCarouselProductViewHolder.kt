/*
 * Fills one list row with a horizontal product carousel, picking its items from products, then
 * wishlist entries, then placeholders. When the layout type is not 14 and the resource gives more
 * than one column, the teaser is added as a header item in the list. Otherwise the teaser's texts
 * and call-to-action button are filled in directly. bindViewHolder does all the work, and both
 * bind overrides route recent products into it. Each bind restores the row's saved scroll offset
 * through getCarouselPosition and swaps in a fresh scroll listener that reports back through
 * setCarouselPosition.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductBinding
import com.dranelix.android.base.ui.adapter.event.EventsCarouselProductsAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecentProducts
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ClearRecentProducts
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.model.pojo.CarouselProductsItem
import com.dranelix.android.base.ui.view.CarouselSpacingDecoration
import com.dranelix.android.base.utils.EventsUtils
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.isParentLayoutVariant
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getValidTextColor
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.wishlist.model.WishListItem
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Locale

/**
 * The two carousel-position lambdas are keyed by the row position, so a row's scroll offset is
 * held outside this holder and outlives recycling. trackEventHandler receives each analytics event
 * together with that row position.
 */
class EventCarouselProductViewHolder(
    override val binding: ViewtagEventCarouselProductBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>? = null,
    override val handler: ViewHolderListener<SectionEvents>? = null,
    private val trackEventHandler: ((AnalyticsEvent, Int) -> Unit)? = null,
    private val getCarouselPosition: ((Int) -> Int?)?,
    private val setCarouselPosition: ((Int, Int) -> Unit)?,
    private val locale: Locale
) : BaseListItemInputPayloadViewHolder<ProductDetailsRecentProducts, SectionEvents>(binding) {

    companion object {
        /**
         * Cap on products, wishlist items or placeholders in one carousel. With the header item
         * added, the adapter holds up to 17 entries.
         */
        private const val PRODUCTS_TO_SHOW = 16
        /**
         * Fewest recent products the layout-14 carousel needs to appear. With 3 products the whole
         * wrapper is hidden and binding stops early.
         */
        const val RECENT_PRODUCTS_MIN: Int = 4
    }

    /**
     * Held so the next bind can remove the listener added by the previous one. Without the
     * removal, each rebind of a recycled holder would stack another listener, still writing
     * positions for earlier rows.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun trackViewItemListEvent(
        productSummaryList: List<ProductSummary>,
        position: Int
    ) {
        // Each product is converted together with its index in the shown list, so analytics
        // positions start at 0.
        val items = productSummaryList.mapIndexed { index, productSummary ->
            productSummary.convertToAnalyticsItem(index, true)
        }

        // Nothing is sent for an empty list. Nothing is sent either when no handler was supplied.
        if (items.isNotEmpty()) {
            trackEventHandler?.invoke(
                AnalyticsEvent.ViewItemList(
                    items,
                    ItemListName.Homepage.name,
                    null,
                    null,
                    ScreenNames.Homepage.name,
                    PageTypes.Homepage.name,
                    ""
                ),
                position
            )
        }
    }

    fun bindViewHolder(
        teaser: YNAPTeaser,
        position: Int,
        showTopDivider: Boolean,
        showBottomDivider: Boolean,
        products: List<ProductSummary>,
        wishListProducts: List<WishListItem>,
        layoutType: Int,
        shouldTrack: Boolean
    ) {
        // Layout type 14 is the recently viewed products carousel
        if (layoutType == 14) {
            if (products.size < RECENT_PRODUCTS_MIN) {
                binding.eventCarouselProductsWrapper.isVisible = false
                return
            }
        }
        // Set on every path that gets past the early return, so a recycled holder that was hidden
        // for a short recent list becomes visible again.
        binding.eventCarouselProductsWrapper.isVisible = true
        // Used only for the count label. R.color.text_dark_muted is passed as the fallback
        // resource.
        val textColor = itemView.context.getValidTextColor(teaser.textColor, R.color.text_dark_muted)
        binding.eventDividerTop?.isVisible = showTopDivider
        binding.eventDividerBottom?.isVisible = showBottomDivider
        // A new adapter is created on every bind, so no list state carries over from the row this
        // holder showed before.
        val eventsCarouselAdapter = EventsCarouselProductsAdapter(position, clickCallbacks, handler, layoutType, locale)
        // The resource column count feeds the spacing decoration and also decides which layout
        // branch below runs.
        val columns = itemView.resources.getInteger(R.integer.promo_list_columns)
        binding.eventCarouselRecyclerView.adapter = eventsCarouselAdapter

        // Decorations stay on the RecyclerView across binds, so adding them only when none exist
        // keeps spacing and the indicator from being applied twice.
        if (binding.eventCarouselRecyclerView.itemDecorationCount == 0) {
            binding.eventCarouselRecyclerView.addItemDecoration(
                CarouselSpacingDecoration(
                    itemView.context,
                    columns
                )
            )
            binding.eventCarouselRecyclerView.addItemDecoration(
                CarouselLinePagerIndicator(itemView.context)
            )
        }

        // Header branch. Example: columns 2 with layout 3 takes this path, while columns 1 or
        // layout 14 takes the else path. In this branch the count, title, description and button
        // texts are not set.
        if (columns > 1 && layoutType != 14) {
            if (products.isNotEmpty()) {
                eventsCarouselAdapter.submitList(
                    listOf(
                        CarouselProductsItem.Header(teaser),
                    ) + products.take(PRODUCTS_TO_SHOW).map { CarouselProductsItem.Product(it, false, shouldTrack) }
                )

                // Tracking reports only the products actually submitted, at most the first 16.
                if (shouldTrack) {
                    if (products.isNotEmpty()) {
                        trackViewItemListEvent(
                            products.take(PRODUCTS_TO_SHOW),
                            position
                        )
                    }
                }
            } else if (wishListProducts.isNotEmpty()) {
                // The wishlist is reversed before taking 16, so the last entries of the given list
                // appear first.
                eventsCarouselAdapter.submitList(
                    listOf(CarouselProductsItem.Header(teaser)) +
                        wishListProducts.reversed().take(PRODUCTS_TO_SHOW).map { wishListItem ->
                            wishListItem.skuSummary?.let {
                                CarouselProductsItem.Sku(it, false, shouldTrack)
                            }
                        }
                )
            } else {
                // With neither products nor wishlist entries, 16 placeholders fill the carousel,
                // and no header is added.
                eventsCarouselAdapter.submitList(List(PRODUCTS_TO_SHOW) { CarouselProductsItem.Placeholder })
            }
        } else {
            // In this branch the second item argument is true only for layout 14.
            if (products.isNotEmpty()) {
                eventsCarouselAdapter.submitList(
                    products.take(PRODUCTS_TO_SHOW).map { productSummary ->
                        CarouselProductsItem.Product(productSummary, layoutType == 14, shouldTrack)
                    }
                )
                if (shouldTrack) {
                    if (products.isNotEmpty()) {
                        trackViewItemListEvent(
                            products.take(PRODUCTS_TO_SHOW),
                            position
                        )
                    }
                }
            } else if (wishListProducts.isNotEmpty()) {
                eventsCarouselAdapter.submitList(
                    wishListProducts.reversed().take(PRODUCTS_TO_SHOW).map { wishListItem ->
                        wishListItem.skuSummary?.let {
                            CarouselProductsItem.Sku(it, layoutType == 14, shouldTrack)
                        }
                    }
                )
            } else {
                eventsCarouselAdapter.submitList(List(PRODUCTS_TO_SHOW) { CarouselProductsItem.Placeholder })
            }

            // Every text goes through the same formatter with the teaser's first target, or null
            // when there is none. A blank result hides its view.
            val countText = EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.preTitle)
            binding.eventCarouselCount?.text = countText
            binding.eventCarouselCount?.setTextColor(textColor)
            binding.eventCarouselCount?.isVisible = countText.isNotBlank()

            val titleText = EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.title)
            binding.eventCarouselTitle?.text = titleText
            binding.eventCarouselTitle?.isVisible = titleText.isNotBlank()

            val descriptionText =
                EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.teaserText)
            binding.eventCarouselDescription?.text = descriptionText
            binding.eventCarouselDescription?.isVisible = descriptionText.isNotBlank()
            if (layoutType == 14) {
                // For layout 14 the description is styled with the carousel title appearance.
                binding.eventCarouselDescription?.setTextAppearance(R.style.ProductCarousel_Title)
            }

            when {
                // Checked in order: centred takeover, then right-aligned takeover, otherwise
                // start. All three views get the same gravity on every bind, which overwrites
                // alignment left from an earlier row.
                teaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_CAROUSEL) -> {
                    binding.eventCarouselCount?.gravity = Gravity.CENTER_HORIZONTAL
                    binding.eventCarouselTitle?.gravity = Gravity.CENTER_HORIZONTAL
                    binding.eventCarouselDescription?.gravity = Gravity.CENTER_HORIZONTAL
                }

                teaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT_CAROUSEL) -> {
                    binding.eventCarouselCount?.gravity = Gravity.END
                    binding.eventCarouselTitle?.gravity = Gravity.END
                    binding.eventCarouselDescription?.gravity = Gravity.END
                }

                else -> {
                    binding.eventCarouselCount?.gravity = Gravity.START
                    binding.eventCarouselTitle?.gravity = Gravity.START
                    binding.eventCarouselDescription?.gravity = Gravity.START
                }
            }

            // The subtitle supplies the button label. The button hides when the label is blank,
            // but its click listener is still set, reporting the teaser and row position.
            val ctaText = EventsUtils.formatTeaserCarouselText(teaser.targets.firstOrNull(), teaser.subTitle)
            binding.eventCarouselMoreButton?.showAction(ctaText)
            binding.eventCarouselMoreButton?.isVisible = ctaText.isNotBlank()
            binding.eventCarouselMoreButton?.setOnClickListener {
                clickCallbacks?.handle(
                    FeaturedEvents.EventClick(
                        event = teaser,
                        position = position,
                        optimizelyAttribute = null
                    )
                )
            }
        }

        // Long-press handlers are attached only in debug builds. Returning true consumes the long
        // press, so no normal click follows it. The button reports a products long-click, while
        // the text views report a plain long-click.
        if (ApplicationUtils.isDebug()) {
            binding.eventCarouselCount?.setOnLongClickListener {
                clickCallbacks?.handle(
                    FeaturedEvents.EventLongClick(
                        event = teaser,
                        position = position
                    )
                )
                true
            }

            binding.eventCarouselTitle?.setOnLongClickListener {
                clickCallbacks?.handle(
                    FeaturedEvents.EventLongClick(
                        event = teaser,
                        position = position
                    )
                )
                true
            }

            binding.eventCarouselDescription?.setOnLongClickListener {
                clickCallbacks?.handle(
                    FeaturedEvents.EventLongClick(
                        event = teaser,
                        position = position
                    )
                )
                true
            }

            binding.eventCarouselMoreButton?.setOnLongClickListener {
                clickCallbacks?.handle(
                    FeaturedEvents.EventProductsLongClick(
                        event = teaser,
                        position = position
                    )
                )
                true
            }
        }

        // The clear button shows only for layout 14. A press notifies both clickCallbacks and
        // handler with the row position.
        binding.eventCarouselClearButton?.isVisible = layoutType == 14
        binding.eventCarouselClearButton?.setOnClickListener {
            clickCallbacks?.handle(FeaturedEvents.ClearRecentProductsClick(position = position))
            handler?.handle(ClearRecentProducts(position = position))
        }

        // A missing stored value becomes 0 through orZero. A value of 0, or one not below the item
        // count, leaves the list unscrolled. Example: a stored 5 with 17 items scrolls to item 5,
        // while a stored 20 is ignored.
        val carouselPosition = getCarouselPosition?.invoke(position).orZero()
        if (carouselPosition > 0 && carouselPosition < eventsCarouselAdapter.itemCount) {
            binding.eventCarouselRecyclerView.scrollToPosition(carouselPosition)
        }

        // The old listener is removed before the new one is added, so only the listener for the
        // current row stays attached.
        scrollListener?.let { binding.eventCarouselRecyclerView.removeOnScrollListener(it) }
        binding.eventCarouselRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Saves the first fully visible item on every scroll state change, under the
                    // row position captured by this bind. When no item is fully visible, the value
                    // is -1, which the restore check above ignores.
                    setCarouselPosition?.let { setPosition ->
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
                        setPosition(position, pos)
                    }
                }
            }.also { scrollListener = it }
        )
    }

    override fun bind(input: ProductDetailsRecentProducts) {
        // Unit is not an Int, so the payload cast fails and the row position becomes 0.
        bind(input, Unit)
    }

    override fun bind(input: ProductDetailsRecentProducts, payload: Any) {
        // When the context is a Hilt fragment context wrapper, its base context is used for
        // reading the title string.
        val context = itemView.context.let {
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
        }
        // Made in code rather than loaded: its title comes from a string resource and it uses the
        // debug recent-products layout variant.
        val pseudoTeaser = YNAPTeaser(
            title = context.getString(R.string.recently_viewed_products),
            layoutVariant = LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL.value
        )
        // The position comes from an Int payload, otherwise 0. Layout 14 with tracking off means
        // fewer than 4 recent products hides the carousel, and no view-item-list event is sent.
        bindViewHolder(
            teaser = pseudoTeaser,
            position = (payload as? Int).orZero(),
            showBottomDivider = false,
            showTopDivider = false,
            products = input.recentProducts,
            wishListProducts = listOf(),
            shouldTrack = false,
            layoutType = 14
        )
    }
}
