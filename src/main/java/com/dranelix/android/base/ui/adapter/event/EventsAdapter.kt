/*
 * Turns a tree of content items into the rows of a RecyclerView for the home, category and
 * subcategory event pages. The items given to setItems (or the items property) are kept nested,
 * and getItemCount and getItem flatten that tree on every call. Each collection whose variant is
 * in collectionVariantsToGoDeep is replaced by its children, while each countable collection or
 * single teaser stays one row. getItemViewType maps each row's class, layout variant and page type
 * to a view-type constant; onCreateViewHolder builds the matching holder and onBindViewHolder
 * binds it, looking at neighbouring rows to set dividers, margins and banner height. Carousel
 * products, wish-list data and recent products are supplied separately and read only at bind time.
 */
package com.dranelix.android.base.ui.adapter.event

import com.dranelix.analytics.models.AnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.widget.TextView
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventBannerBinding
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentLargeBinding
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallBinding
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductBinding
import com.dranelix.android.base.databinding.ViewtagEventCategoryItemBinding
import com.dranelix.android.base.databinding.ViewtagEventFavouriteCategoryBinding
import com.dranelix.android.base.databinding.ViewtagEventOverlayItemBinding
import com.dranelix.android.base.databinding.ViewtagEventPromotionItemBinding
import com.dranelix.android.base.databinding.ViewtagEventRegisterLoginItemBinding
import com.dranelix.android.base.databinding.ViewtagEventSubcategoryItemBinding
import com.dranelix.android.base.databinding.ViewtagEventTakeoverItemBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.view.EventItemSpacingDecoration
import com.dranelix.android.base.ui.viewtag.EmptyViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventBannerViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventCarouselContentLargeViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventCarouselContentSmallViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventCarouselProductViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventCategoryViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventFavouriteCategoryViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventOverlayViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventPlaceholderViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventPromotionViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventRegisterLoginViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventSubcategoryItemViewHolder
import com.dranelix.android.base.ui.viewtag.event.EventTakeoverViewHolder
import com.dranelix.android.base.utils.EventCarouselProductData
import com.dranelix.android.base.utils.legacy.EventCarouselProductData as LegacyEventCarouselProductData
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.hasBanner
import com.dranelix.android.base.utils.extensions.isRecentProductsCarousel
import com.dranelix.android.base.utils.extensions.productListRequestParameter
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.extensions.isParentLayoutVariant
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.BuildConfig
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.dranelix.persistence.settings.RecentWCSProductsAppSetting
import com.dranelix.core.L
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.capitalize
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.EmptyItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.wishlist.model.WishList
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Locale

/**
 * RecyclerView Adapter for featured events
 */

class EventsAdapter(private val contentType: EventsPageType,
                    private val handler: ViewHolderListener<FeaturedEvents>,
                    private val trackEventHandler: (AnalyticsEvent, Int?) -> Unit,
                    private val getRecentProducts: () -> List<ProductSummary>,
                    private val getCarouselPosition: ((position: Int) -> Int?)?,
                    private val setCarouselPosition: ((position: Int, scrollPosition: Int) -> Unit)?,
                    private val locale: Locale,
                    private val brand: Brand,
                    private val isTablet: Boolean,
                    private val isMenswear: Boolean,
                    private val isHomepage: Boolean = false,
                    private val screenNames: ScreenNames
) : ListAdapter<ContentItem, ViewHolder>(diffUtil) {

    /**
     * Products for product carousels, looked up by a target's product-list request parameter in
     * getCarouselProducts; while null, those carousels get empty lists.
     */
    private var carouselProductData: EventCarouselProductData? = null
    private var categoriesData: List<Category>? = null
    /**
     * Wish-list data whose itemList is handed to wish-list carousel rows at bind time; null gives
     * them an empty list.
     */
    private var wishListData: WishList? = null
    /**
     * The nested tree as given, not the flat rows: one entry can stand for zero, one or many rows,
     * so adapter positions must go through getItem and getItemCount rather than index this list.
     * removeRecentCarouselItems replaces it with an already flattened list.
     */
    private var contentItems: List<ContentItem> = listOf()
    // The banner row's height as inflated, restored when a recycled banner row is bound again.
    private var bannerDefaultHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The legacy home page's form (EventsLegacyFragment): taps and long presses reach the two
     * callbacks with the row's item and position; recent products come from their setting and the
     * carousels keep their scroll positions through the given functions.
     */
    constructor(
        onItemClick: (ContentItem?, Int) -> Unit,
        onItemLongClick: (ContentItem?, Int) -> Boolean,
        onCarouselItemClick: (Summaries?) -> Unit,
        onCarouselSeeMoreClick: () -> Unit,
        environmentSetting: EnvironmentAppSetting,
        recentProductsSetting: RecentProductsAppSetting,
        recentWCSProductsAppSetting: RecentWCSProductsAppSetting,
        getViewPosition: (Int) -> Int?,
        onChangeViewPosition: (Int, Int) -> Unit,
        appTracker: TrackerFacade
    ) : this(
        contentType = EventsPageType.HOMEPAGE,
        handler = object : ViewHolderListener<FeaturedEvents> {
            // Only click and long-click events reach the legacy callbacks; every other
            // FeaturedEvents subtype is dropped here.
            override fun handle(event: FeaturedEvents) {
                when (event) {
                    is FeaturedEvents.EventClick -> onItemClick(event.event, event.position)
                    is FeaturedEvents.EventLongClick -> onItemLongClick(event.event, event.position)
                    else -> Unit
                }
            }
        },
        trackEventHandler = { event, _ -> appTracker.trackEvent(event) },
        getRecentProducts = { recentProductsSetting.products },
        getCarouselPosition = getViewPosition,
        setCarouselPosition = onChangeViewPosition,
        locale = Locale.getDefault(),
        brand = Brand.valueOf(BuildConfig.FLAVOR.uppercase(Locale.ROOT)),
        isTablet = ApplicationUtils.getAppContext().resources.getBoolean(R.bool.is_tablet),
        // The legacy home page has no catalogue choice.
        isMenswear = false,
        isHomepage = true,
        screenNames = ScreenNames.HomepageFeatured
    )

    /** The rows' items (see [setItems]). */
    var items: List<ContentItem>
        get() = contentItems
        /**
         * The setter is renamed for JVM callers because a property setter named setItems would
         * clash with the setItems function of the same signature; both paths run setItems.
         */
        @JvmName("assignItems") set(value) = setItems(value)

    /**
     * The getter is renamed on the JVM for the same reason, since getHasBanner is already declared
     * as a function.
     */
    val hasBanner: Boolean
        @JvmName("hasBannerRow") get() = getHasBanner()

    /** The legacy (LAD) carousel products, only kept: product carousel rows bind WCS ProductSummary lists, never these. */
    var carouselProductsData: LegacyEventCarouselProductData? = null

    companion object {
        /**
         * Returned by getItemViewType for any row it cannot classify, including positions past the
         * end where getItem gives null; onCreateViewHolder gives such rows an empty holder and
         * onBindViewHolder has no branch for them.
         */
        const val INVALID_VIEW = -1

        /**
         * onCreateViewHolder and onBindViewHolder both switch on these view types, so a new value
         * needs a branch in each, and the cast in onBindViewHolder must match the holder class
         * created for it.
         */
        const val PLACEHOLDER_VIEW = 0
        const val PLACEHOLDER_BANNER_VIEW = 1
        const val BANNER_VIEW = 2
        const val PROMOTION_VIEW = 3
        const val PROMOTION_ALTERNATIVE_VIEW = 4
        const val PROMOTION_MULTI_COLUMN_VIEW = 5
        const val OVERLAY_VIEW = 6
        const val OVERLAY_LEFT_PROMINENT_VIEW = 7
        const val OVERLAY_RIGHT_PROMINENT_VIEW = 8
        const val CAROUSEL_GENERIC_VIEW = 9
        const val CAROUSEL_STORIES_VIEW = 10
        const val CAROUSEL_PRODUCT_VIEW = 11
        const val CAROUSEL_WISH_LIST_VIEW = 12
        const val CAROUSEL_FAVOURITE_DESIGNERS_VIEW = 13
        const val CAROUSEL_RECENTLY_VIEWED_VIEW = 14
        const val CAROUSEL_TAGS_VIEW = 15
        const val CAROUSEL_TAKEOVERS_VIEW = 16
        const val CAROUSEL_PROMOTIONS_VIEW = 17
        /**
         * The six takeover types, plain and split for each side, all share
         * EventTakeoverViewHolder, which receives the type as its contentType argument.
         */
        const val TAKEOVER_VIEW = 18
        const val TAKEOVER_VIEW_SPLIT = 19
        const val TAKEOVER_LEFT_VIEW = 20
        const val TAKEOVER_LEFT_VIEW_SPLIT = 21
        const val TAKEOVER_RIGHT_VIEW = 22
        const val TAKEOVER_RIGHT_VIEW_SPLIT = 23
        const val CATEGORIES_VIEW = 24
        const val CATEGORIES_PLACEHOLDER_VIEW = 25
        const val SUBCATEGORIES_VIEW = 26
        const val SUBCATEGORIES_PLACEHOLDER_VIEW = 27
        const val SUBCATEGORIES_IMAGE = 28
        const val SUBCATEGORIES_PLACEHOLDER_IMAGE = 29
        const val REGISTER_LOGIN = 30
        const val DEBUG_FAVOURITE_CATEGORY = 31

        /**
         * Result of getCurrentBannerPosition when no banner teaser matches the shown text;
         * updateBanner then restarts at index 0.
         */
        private const val INVALID_POSITION = -1

        /**
         * Column count treated as the single-column layout by shouldBannersAddBottomMargin.
         */
        const val EVENT_PHONE_PORTRAIT_COLUMNS = 1
        const val CAROUSEL_MIN_NUMBER_OF_ITEMS = 8
        const val EIP_PREVIEW_MIN_NUMBER_OF_ITEMS = 8
        const val CATEGORY_MIN_NUMBER_OF_ITEMS = 3

        /**
         * Diff rules handed to ListAdapter: two rows are the same item when their contentId
         * matches, and their contents count as equal when layoutVariant matches too, so this
         * callback reports no change when only other fields, such as text, differ.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                return oldItem.contentId == newItem.contentId
            }

            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                return oldItem.contentId == newItem.contentId && oldItem.layoutVariant == newItem.layoutVariant
            }
        }

        // CoreMedia layout variants with nested items
        val collectionVariantsToGoDeep = listOf(
                LayoutVariantCollection.COLLECTION_BLANK.value,
                LayoutVariantCollection.COLLECTION_HOMEPAGE.value,
                LayoutVariantCollection.COLLECTION_TAKEOVER.value,
                LayoutVariantCollection.COLLECTION_COLLECTION_LARGE.value,
                LayoutVariantCollection.COLLECTION_COLLECTION_SMALL.value,
                LayoutVariantCollection.COLLECTION_COLLECTION.value,
                LayoutVariantCollection.COLLECTION_TWO_COLUMN.value,
                LayoutVariantCollection.COLLECTION_THREE_COLUMN.value,
                LayoutVariantCollection.COLLECTION_FOUR_COLUMN_HOMEPAGE.value
        )

        // CoreMedia layout variants with no/contained items within
        private val collectionVariantsToCount = listOf(
                LayoutVariantCollection.COLLECTION_NATIVE_BANNERS.value,
                LayoutVariantCollection.COLLECTION_NATIVE_BANNERS_TON.value,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS.value,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_PROMOTIONS.value,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_STORIES.value,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_TAGS.value,
                LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_TAKEOVERS.value,
                LayoutVariantCollection.COLLECTION_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL.value
        )
    }

    /**
     * Finds which teaser of the banner collection a banner holder currently shows by matching
     * text: the title view if it is visible, otherwise the subtitle view. Both sides pass through
     * StringUtils.cleanHtml and trim and are compared ignoring case, and the returned index counts
     * only the YNAPTeaser entries. Row 0 must be a CollectionItem, since the cast throws
     * otherwise. Example: if the title shows "Sale" and the second teaser's teaserText cleans to
     * "sale", the result is 1.
     */
    private fun getCurrentBannerPosition(holder: ViewHolder?): Int {
        val titleTextView = holder?.itemView?.findViewById<TextView>(R.id.eventTitle)
        val textTextView = holder?.itemView?.findViewById<TextView>(R.id.eventText)

        // Any other holder type, or no content at all, has no banner index to report.
        if (holder !is EventBannerViewHolder || contentItems.isEmpty()) return INVALID_POSITION

        return when {
            titleTextView?.isVisible == true -> {
                val collectionItem = getItem(0) as CollectionItem
                // The return inside forEachIndexed leaves the whole function, so when several
                // teasers share a title the first one wins.
                collectionItem.items.filterIsInstance<YNAPTeaser>().forEachIndexed { index, ynapTeaser ->
                    if (ynapTeaser.teaserText
                                    .let { StringUtils.cleanHtml(it, true) }
                                    ?.trim()
                                    ?.equals(
                                            titleTextView.text
                                                    .let { it.toString().trim() }
                                                    .let { StringUtils.cleanHtml(it, true) },
                                            true).orFalse()) {
                        return index
                    }
                }

                // Reached only when no teaser's cleaned text equals the shown title.
                INVALID_POSITION
            }
            // The subtitle is tried only when the title view is hidden, so a visible title that
            // matches nothing never falls back to the subtitle.
            textTextView?.isVisible == true -> {
                val collectionItem = getItem(0) as CollectionItem
                collectionItem.items.filterIsInstance<YNAPTeaser>().forEachIndexed { index, ynapTeaser ->
                    if (ynapTeaser.subTitle
                                    .let { StringUtils.cleanHtml(it, true) }
                                    ?.trim()
                                    ?.equals(
                                            textTextView.text
                                                    .let { it.toString().trim() }
                                                    .let { StringUtils.cleanHtml(it, true) },
                                            true).orFalse()) {
                        return index
                    }
                }

                INVALID_POSITION
            }
            else -> INVALID_POSITION
        }
    }

    /**
     * Adds the number of flat rows contentItem produces to itemsCount and returns the new total.
     * Placeholders, teasers, empty items and collections in collectionVariantsToCount add one row
     * each; collections in collectionVariantsToGoDeep add their children's rows recursively;
     * anything else adds zero and is only logged. Example: starting from 2, a deep collection
     * holding two teasers and one native-banners collection returns 5.
     */
    private fun getNestedItemCount(contentItem: ContentItem, itemsCount: Int = 0): Int {
        var count = itemsCount
        when (contentItem) {
            is PlaceholderTarget,
            is YNAPTeaser,
            is EmptyItem -> ++count
            is CollectionItem -> {
                // A countable collection is one row whose children are handed as a whole to that
                // row's holder, not laid out as separate rows.
                if (collectionVariantsToCount.contains(contentItem.layoutVariant)) {
                    ++count
                } else if (collectionVariantsToGoDeep.contains(contentItem.layoutVariant)) {
                    contentItem.items.forEach { nestedContentItem ->
                        count = getNestedItemCount(nestedContentItem, count)
                    }
                } else {
                    // An unknown collection variant yields no rows, so its content is left out of
                    // the list instead of failing.
                    L.d(this, contentType.name.capitalize() + " getItemCount unsupported CollectionItem - " + contentItem.layoutVariant)
                }
            }
            else -> {
                L.d(this, contentType.name.capitalize() + " getItemCount unsupported ContentItem - " + contentItem)
            }
        }
        return count
    }

    /**
     * Sum of getNestedItemCount over a list; with the default start of 0 it is the number of rows
     * the list flattens to.
     */
    private fun getNestedListCount(list: List<ContentItem>, itemsCount: Int = 0): Int {
        var count = itemsCount
        list.forEach { contentItem ->
            count = getNestedItemCount(contentItem, count)
        }
        return count
    }

    /**
     * Maps a flat row index to the item shown there by walking the list with a running total:
     * count is the rows before contentItem and nestedItemsCount the rows up to and including it,
     * so the first item whose total exceeds itemPosition owns the row. Deep collections are
     * entered with the index made relative to their start. Example: for [banners collection, deep
     * collection [A, B], C], index 2 passes the banners (total 1), reaches the deep collection
     * (total 3 > 2) and recurses with 2 - 1 = 1, returning B. Indexes at or past the end give
     * null.
     */
    private fun getItemNested(list: List<ContentItem>, itemPosition: Int): ContentItem? {
        var count = 0
        list.forEach { contentItem ->
            val nestedItemsCount = getNestedItemCount(contentItem, count)
            // A negative index already satisfies this test at the first item; for example index -1
            // with a teaser first in the list returns that teaser, not null. Callers that read
            // position - 1 check position == 0 first.
            if (nestedItemsCount > itemPosition) {
                when (contentItem) {
                    is PlaceholderTarget,
                    is YNAPTeaser,
                    is EmptyItem -> return contentItem
                    is CollectionItem -> {
                        if (collectionVariantsToCount.contains(contentItem.layoutVariant)) {
                            return contentItem
                        } else if (collectionVariantsToGoDeep.contains(contentItem.layoutVariant)) {
                            // The recursive result is returned even when null, so a position that
                            // falls inside this collection never moves on to later siblings.
                            return getItemNested(contentItem.items, itemPosition - count)
                        } else {
                            L.d(this, contentType.name.capitalize() + " getItem unsupported CollectionItem - " + contentItem.layoutVariant)
                        }
                    }
                    else -> {
                        L.d(this, contentType.name.capitalize() + " getItem unsupported ContentItem - " + contentItem)
                    }
                }
            }
            // Moves the running total past this item's rows before the next sibling is checked.
            count = nestedItemsCount
        }
        return null
    }

    /**
     * Chooses the view type from the row's class and layout variant, and for placeholders and
     * blank teasers also from the page type and the row index. A null row, such as position + 1 on
     * the last row, lands in the final branch and gives INVALID_VIEW after a debug log. Because
     * getItem walks the tree each time, this call is not constant time.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item: ContentItem? = getItem(position)) {
            is PlaceholderTarget -> {
                // Placeholder rows take a page-specific shape: row 0 uses the banner placeholder
                // on the home page and the image placeholder on the subcategory page; page types
                // not listed fall back to PLACEHOLDER_VIEW.
                when (contentType) {
                    EventsPageType.HOMEPAGE -> {
                        return if (position == 0) {
                            PLACEHOLDER_BANNER_VIEW
                        } else {
                            PLACEHOLDER_VIEW
                        }
                    }
                    EventsPageType.CATEGORIES -> CATEGORIES_PLACEHOLDER_VIEW
                    EventsPageType.SUBCATEGORIES -> {
                        return if (position == 0) {
                            SUBCATEGORIES_PLACEHOLDER_IMAGE
                        } else {
                            SUBCATEGORIES_PLACEHOLDER_VIEW
                        }
                    }
                    else -> { PLACEHOLDER_VIEW }
                }
            }
            is CollectionItem -> {
                // Each countable collection variant has a view type here; a deep collection never
                // reaches this point, since getItem descends into it and returns its children
                // instead.
                when (item.layoutVariant) {
                    LayoutVariantCollection.COLLECTION_NATIVE_BANNERS.value,
                    LayoutVariantCollection.COLLECTION_NATIVE_BANNERS_TON.value -> BANNER_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS.value -> CAROUSEL_GENERIC_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_PROMOTIONS.value -> CAROUSEL_PROMOTIONS_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_STORIES.value -> CAROUSEL_STORIES_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_TAGS.value -> CAROUSEL_TAGS_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL.value -> CAROUSEL_FAVOURITE_DESIGNERS_VIEW
                    LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_TAKEOVERS.value -> CAROUSEL_TAKEOVERS_VIEW
                    else -> { L.d(this, contentType.name.capitalize() + " getItemViewType unsupported CollectionItem - " + item.layoutVariant); INVALID_VIEW }
                }
            }
            is YNAPTeaser -> {
                when (item.layoutVariant) {
                    // A blank teaser's view depends on the page: promotion on the home page,
                    // category or subcategory rows on those pages, and INVALID_VIEW on any other
                    // page type.
                    LayoutVariantTeaser.TEASER_BLANK.value -> {
                        return when (contentType) {
                            EventsPageType.HOMEPAGE -> PROMOTION_ALTERNATIVE_VIEW
                            EventsPageType.CATEGORIES -> CATEGORIES_VIEW
                            EventsPageType.SUBCATEGORIES -> SUBCATEGORIES_VIEW
                            else -> INVALID_VIEW
                        }
                    }
                    // A single native-banner teaser uses the same banner view as banner
                    // collections; the BANNER_VIEW bind step tells them apart by class.
                    LayoutVariantTeaser.TEASER_NATIVE_BANNER.value -> BANNER_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_EDITORIAL.value,
                    LayoutVariantTeaser.TEASER_NATIVE_PROMOTION.value,
                    LayoutVariantTeaser.TEASER_BLOCK.value,
                    LayoutVariantTeaser.TEASER_CENTERED_CTA.value,
                    LayoutVariantTeaser.TEASER_PRODUCT_FEED.value -> PROMOTION_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER.value -> TAKEOVER_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_SPLIT.value -> TAKEOVER_VIEW_SPLIT
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT.value -> TAKEOVER_LEFT_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT_SPLIT.value -> TAKEOVER_LEFT_VIEW_SPLIT
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT.value -> TAKEOVER_RIGHT_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT_SPLIT.value -> TAKEOVER_RIGHT_VIEW_SPLIT
                    LayoutVariantTeaser.TEASER_NATIVE_PROMOTION_BANNER.value -> PROMOTION_MULTI_COLUMN_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_OVERLAY_BANNER.value -> OVERLAY_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_OVERLAY_LEFT_PROMINENT_BANNER.value -> OVERLAY_LEFT_PROMINENT_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_OVERLAY_RIGHT_PROMINENT_BANNER.value -> OVERLAY_RIGHT_PROMINENT_VIEW
                    // These three variants share the product carousel; their products come from
                    // getProducts through the first target's request parameter.
                    LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL.value,
                    LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL.value,
                    LayoutVariantTeaser.TEASER_NATIVE_CATEGORY_CAROUSEL.value -> CAROUSEL_PRODUCT_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL.value -> CAROUSEL_WISH_LIST_VIEW
                    LayoutVariantTeaser.TEASER_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL.value -> CAROUSEL_FAVOURITE_DESIGNERS_VIEW
                    // Both recently viewed variants read their list from getRecentProducts instead
                    // of the carousel product data.
                    LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL.value,
                    LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL.value -> CAROUSEL_RECENTLY_VIEWED_VIEW
                    // Every category teaser variant, with or without title, renders as the same
                    // category row.
                    LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT_NO_TITLE.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_CUSTOM_LIST.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_CUSTOM_LIST_NO_TITLE.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_UNIVERSAL_LINK.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_UNIVERSAL_LINK_NO_TITLE.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_EXTERNAL_LINK.value,
                    LayoutVariantTeaser.TEASER_CATEGORY_EXTERNAL_LINK_NO_TITLE.value -> CATEGORIES_VIEW
                    LayoutVariantTeaser.TEASER_SUBCATEGORIES_IMAGE.value -> SUBCATEGORIES_IMAGE
                    LayoutVariantTeaser.TEASER_SUBCATEGORIES_ITEM.value -> SUBCATEGORIES_VIEW
                    LayoutVariantTeaser.TEASER_REGISTER_LOGIN.value -> REGISTER_LOGIN
                    LayoutVariantTeaser.TEASER_DEBUG_FAVOURITE_CATEGORY.value -> DEBUG_FAVOURITE_CATEGORY
                    else -> {
                        L.d(this, contentType.name.capitalize() + " getItemViewType unsupported YNAPTeaser - " + item.layoutVariant)
                        INVALID_VIEW
                    }
                }
            }
            else -> {
                L.d(this, contentType.name.capitalize() + " getItemViewType unsupported ContentItem - " + item)
                INVALID_VIEW
            }
        }
    }

    /**
     * Recomputed by walking the whole tree on every call rather than cached.
     */
    override fun getItemCount(): Int {
        return getNestedListCount(contentItems)
    }

    /**
     * Overrides ListAdapter's lookup so positions index the flattened tree in contentItems; null
     * past the end is how bind code detects the last row.
     */
    override fun getItem(position: Int): ContentItem? {
        return getItemNested(contentItems, position)
    }

    /**
     * Replaces the tree and redraws every row, so the diff callback plays no part here. When
     * ApplicationUtils.isDebug() is true on the home page and at least four recently viewed
     * products exist, a debug recent-products carousel teaser is appended after the given items.
     */
    fun setItems(events: List<ContentItem>) {
        this.contentItems = if (ApplicationUtils.isDebug() && getRecentProducts().size >= 4 && contentType == EventsPageType.HOMEPAGE) {
            events + listOf(
                    YNAPTeaser(ApplicationUtils.getAppContext().getString(R.string.debug_hp_recent_products_title),
                            LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL.value,
                            contentId = "",
                            teaserText = ApplicationUtils.getAppContext().getString(R.string.debug_hp_recent_products_text))
            )
        } else {
            events
        }
        // Needed because getItemCount and getItem read contentItems directly; without it the
        // RecyclerView would keep positions from the previous tree.
        notifyDataSetChanged()
    }

    /**
     * Only stores the data; rows already bound keep their old products until something rebinds
     * them, which this setter does not trigger.
     */
    fun setCarouselProductsData(products: EventCarouselProductData) {
        carouselProductData = products
    }

    fun setCategoriesData(categoriesData: List<Category>?) {
        this.categoriesData = categoriesData
    }

    /**
     * Like the product setter, this stores the data without refreshing rows.
     */
    fun setWishListProductsData(wishListData: WishList?) {
        this.wishListData = wishListData
    }

    /**
     * Looks up the list for one request parameter; a missing data set, key, list or summaries each
     * end in null, which orEmpty turns into an empty list.
     */
    fun getCarouselProducts(requestParameter: String?): List<ProductSummary> {
        return carouselProductData?.products?.get(requestParameter)?.list?.productSummaries.orEmpty()
    }

    /**
     * Chooses a product carousel's products: recently viewed variants use getRecentProducts, the
     * others the first target's productListRequestParameter, and a missing or empty parameter
     * gives none.
     */
    private fun getProducts(position: Int): List<ProductSummary> {
        val teaser = getItem(position) as? YNAPTeaser
        return if (teaser?.isLayoutVariant(listOf(LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL,
                        LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL)).orFalse()) {
            getRecentProducts()
        } else {
            // The hard cast holds because only product, recently viewed and wish-list carousel
            // rows call this, and those view types come only from YNAPTeaser rows.
            val target = (getItem(position) as YNAPTeaser).targets.firstOrNull()
            val productListRequestParameter = target?.productListRequestParameter()
            if (productListRequestParameter.isNotNullOrEmpty()) {
                getCarouselProducts(productListRequestParameter)
            } else {
                emptyList()
            }
        }
    }

    /**
     * Number of banners in the first row: the collection's item count (every entry, teaser or not)
     * when row 0 is a banner collection, 1 for a single banner teaser, and 0 when row 0 is no
     * banner or there is no content. Example: a native-banners collection of three teasers gives
     * 3.
     */
    fun getBannersCount(): Int {
        return if (contentItems.isNotEmpty() && getItemViewType(0) == BANNER_VIEW) {
            val item = getItem(0)
            when (item) {
                is CollectionItem -> item.items.size
                else -> 1
            }
        } else {
            0
        }
    }

    /**
     * Two teasers share a target when their first targets are both category targets with the same
     * seoSegment, or both link targets with the same href; any other pairing, a missing target or
     * a neighbour that is not a teaser gives false.
     */
    private fun isSameTargetAsNeighbouringItem(ynapTeaser: YNAPTeaser, item: ContentItem?): Boolean {
        if (item !is YNAPTeaser) {
            return false
        }

        val teaserTarget = ynapTeaser.targets.firstOrNull()
        val itemTarget = item.targets.firstOrNull()

        return when {
            teaserTarget is CategoryTarget && itemTarget is CategoryTarget -> teaserTarget.seoSegment == itemTarget.seoSegment
            teaserTarget is LinkTarget && itemTarget is LinkTarget -> teaserTarget.href == itemTarget.href
            else -> false
        }
    }
    /**
     * A takeover shows its top divider only when all of these hold: it is not row 0; the row
     * before is a teaser that is not a product, wish-list or recent-products carousel; the row
     * after is an EIP, what's-new or category carousel; the takeover either has a
     * takeover-carousel parent or shares its target with that next carousel; and the device is not
     * a tablet. Example: on a phone, a takeover after a promotion and before a category carousel
     * with the same seoSegment gets the divider.
     */
    private fun shouldTakeoverShowTopDivider(position: Int, ynapTeaser: YNAPTeaser, previousItem: ContentItem?, nextItem: ContentItem?): Boolean {
        return if (position == 0 ||
                previousItem !is YNAPTeaser ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_CATEGORY_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL) ||
                nextItem !is YNAPTeaser ||
                !nextItem.isLayoutVariant(listOf(LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL,
                        LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL,
                        LayoutVariantTeaser.TEASER_NATIVE_CATEGORY_CAROUSEL)) ||
                (!ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_CAROUSEL) &&
                        !ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT_CAROUSEL) &&
                        !ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT_CAROUSEL) &&
                        !isSameTargetAsNeighbouringItem(ynapTeaser, nextItem)) ||
                isTablet) {
            false
        } else {
            true
        }
    }

    /**
     * A product carousel shows its top divider only when it is not row 0, its parent is none of
     * the three takeover-carousel variants, the previous row is a teaser that is not itself a
     * product, wish-list or recent-products carousel, and that teaser does not share its target.
     * So a carousel stacked under another carousel, or under a takeover with the same target, is
     * drawn without it.
     */
    private fun shouldCarouselProductShowTopDivider(position: Int, ynapTeaser: YNAPTeaser, previousItem: ContentItem?): Boolean {
        return if (position == 0 ||
                ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_CAROUSEL) ||
                ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT_CAROUSEL) ||
                ynapTeaser.isParentLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT_CAROUSEL) ||
                previousItem !is YNAPTeaser ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_CATEGORY_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL) ||
                previousItem.isLayoutVariant(LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL) ||
                isSameTargetAsNeighbouringItem(ynapTeaser, previousItem)) {
            false
        } else {
            true
        }
    }

    /**
     * Returns null unless the brand is NAP with a single column, so other layouts pass null to the
     * banner holder instead of a decision. In that layout the margin is added only when the next
     * row's type is in multiColumnFullWidthViewTypes, and, if that next row is a collection, only
     * when it has pictures or media or its type is a banner, generic, stories, tags or
     * favourite-designers carousel. Example: a next row that is a full-width teaser gives true.
     */
    private fun shouldBannersAddBottomMargin(numberOfColumns: Int, nextItem: ContentItem?, nextItemViewType: Int): Boolean? {
        return if (brand == Brand.NAP && numberOfColumns == EVENT_PHONE_PORTRAIT_COLUMNS) {
            if (!EventItemSpacingDecoration.multiColumnFullWidthViewTypes.contains(nextItemViewType)) {
                false
            } else {
                if (nextItem is CollectionItem) {
                    val listOfVariants = listOf(BANNER_VIEW, CAROUSEL_GENERIC_VIEW, CAROUSEL_STORIES_VIEW, CAROUSEL_TAGS_VIEW, CAROUSEL_FAVOURITE_DESIGNERS_VIEW)
                    nextItem.picturesAndMedia.isNotEmpty() || listOfVariants.any { it == nextItemViewType }
                } else {
                    true
                }
            }
        } else {
            null
        }
    }

    /**
     * True only when the next row is a TEASER_NATIVE_TAKEOVER, TAKEOVER_LEFT or TAKEOVER_RIGHT
     * teaser; split takeovers, other rows and the missing row after the last one give false.
     */
    private fun shouldPromotionViewAddBottomMargin(nextItem: ContentItem?): Boolean {
        return nextItem is YNAPTeaser &&
                nextItem.isLayoutVariant(listOf(LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER,
                        LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT,
                        LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT))
    }

    /**
     * For Brand.NAP, category-style rows get a bottom margin unless the next row is another
     * category row, a category placeholder, or a subcategory image or its placeholder; other
     * brands never get it. After the last row the next type is INVALID_VIEW, so a NAP category
     * list ends with the margin.
     */
    private fun shouldCategoriesStandardViewAddBottomMargin(nextItemViewType: Int): Boolean {
        return brand == Brand.NAP &&
                nextItemViewType != CATEGORIES_PLACEHOLDER_VIEW &&
                nextItemViewType != CATEGORIES_VIEW &&
                nextItemViewType != SUBCATEGORIES_PLACEHOLDER_IMAGE &&
                nextItemViewType != SUBCATEGORIES_IMAGE
    }

    /**
     * Several view types share one holder class and layout, and onBindViewHolder casts the holder
     * to the class built here for that type, so the two mappings must change together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (viewType) {
            // Non-banner placeholders reuse the promotion item layout inside a placeholder holder.
            PLACEHOLDER_VIEW -> {
                EventPlaceholderViewHolder(
                        ViewtagEventPromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            // Every banner holder creation overwrites the shared bannerDefaultHeight with the
            // inflated layout's height, which banner binds later restore for banners that have
            // both texts.
            PLACEHOLDER_BANNER_VIEW,
            BANNER_VIEW -> {
                EventBannerViewHolder(
                        ViewtagEventBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler
                ).also { bannerDefaultHeight = it.itemView.layoutParams.height }
            }
            PROMOTION_VIEW,
            PROMOTION_ALTERNATIVE_VIEW,
            PROMOTION_MULTI_COLUMN_VIEW -> {
                EventPromotionViewHolder(
                        ViewtagEventPromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        trackEventHandler,
                        ApplicationUtils.isDebug()
                )
            }
            OVERLAY_VIEW,
            OVERLAY_LEFT_PROMINENT_VIEW,
            OVERLAY_RIGHT_PROMINENT_VIEW -> {
                EventOverlayViewHolder(
                        ViewtagEventOverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        trackEventHandler,
                        ApplicationUtils.isDebug()
                )
            }
            // Small content carousels take the adapter's scroll-position getter and setter, which
            // the legacy constructor wires to the caller's view-position functions.
            CAROUSEL_GENERIC_VIEW,
            CAROUSEL_STORIES_VIEW,
            CAROUSEL_FAVOURITE_DESIGNERS_VIEW,
            CAROUSEL_TAGS_VIEW -> {
                EventCarouselContentSmallViewHolder(
                        ViewtagEventCarouselContentSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        trackEventHandler,
                        getCarouselPosition,
                        setCarouselPosition
                )
            }
            // One holder serves product, recently viewed and wish-list carousels; which list it
            // shows is decided at bind time.
            CAROUSEL_PRODUCT_VIEW,
            CAROUSEL_RECENTLY_VIEWED_VIEW,
            CAROUSEL_WISH_LIST_VIEW -> {
                EventCarouselProductViewHolder(
                        ViewtagEventCarouselProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        null,
                        trackEventHandler = trackEventHandler,
                        getCarouselPosition = getCarouselPosition,
                        setCarouselPosition = setCarouselPosition,
                        locale = locale
                )
            }
            CAROUSEL_TAKEOVERS_VIEW,
            CAROUSEL_PROMOTIONS_VIEW -> {
                EventCarouselContentLargeViewHolder(
                        ViewtagEventCarouselContentLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        trackEventHandler = trackEventHandler,
                        getCarouselPosition = getCarouselPosition,
                        setCarouselPosition = setCarouselPosition,
                        isTablet = isTablet
                )
            }
            TAKEOVER_VIEW,
            TAKEOVER_VIEW_SPLIT,
            TAKEOVER_LEFT_VIEW,
            TAKEOVER_LEFT_VIEW_SPLIT,
            TAKEOVER_RIGHT_VIEW,
            TAKEOVER_RIGHT_VIEW_SPLIT -> {
                EventTakeoverViewHolder(
                        ViewtagEventTakeoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        handler,
                        trackEventHandler,
                        ApplicationUtils.isDebug()
                )
            }
            CATEGORIES_VIEW,
            CATEGORIES_PLACEHOLDER_VIEW -> {
                val binding = ViewtagEventCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventCategoryViewHolder(binding, handler, trackEventHandler, ApplicationUtils.isDebug())
            }
            SUBCATEGORIES_VIEW,
            SUBCATEGORIES_PLACEHOLDER_VIEW -> {
                val binding = ViewtagEventSubcategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventSubcategoryItemViewHolder(binding, handler, ApplicationUtils.isDebug())
            }
            // Subcategory header images and their placeholders reuse the category layout and
            // holder, told apart by the view type passed at bind time.
            SUBCATEGORIES_IMAGE,
            SUBCATEGORIES_PLACEHOLDER_IMAGE -> {
                val binding = ViewtagEventCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventCategoryViewHolder(binding, handler, trackEventHandler, ApplicationUtils.isDebug())
            }
            REGISTER_LOGIN -> {
                val binding = ViewtagEventRegisterLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventRegisterLoginViewHolder(binding, handler, trackEventHandler, ApplicationUtils.isDebug())
            }
            DEBUG_FAVOURITE_CATEGORY -> {
                val binding = ViewtagEventFavouriteCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventFavouriteCategoryViewHolder(binding, handler)
            }
            else -> {
                // Unknown types, including INVALID_VIEW, get an empty view that onBindViewHolder
                // leaves unbound because no branch matches it.
                EmptyViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewtag_empty_view, parent, false))
            }
        }
    }

    /**
     * Binds by recomputing the row's view type from position rather than reading
     * holder.itemViewType, so both must agree for the casts to hold. Neighbour rows are read with
     * position - 1 and position + 1 to decide dividers and margins. Several holders receive the
     * view type itself in parameters named position, numColumns, parentPosition, displayPosition,
     * contentType or bindingPosition.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PLACEHOLDER_VIEW -> {
                (holder as EventPlaceholderViewHolder).bindViewHolder()
            }
            PLACEHOLDER_BANNER_VIEW -> {
                (holder as EventBannerViewHolder).bindPlaceholderViewHolder()
            }
            BANNER_VIEW -> {
                val item = getItem(position)
                // Null on the last row, so its type below is INVALID_VIEW.
                val nextItem = getItem(position + 1)
                val nextItemViewType = getItemViewType(position + 1)
                // Hilt wraps fragment contexts, so resolve the base context before reading resources
                val context: Context = holder.itemView.context.let {
                    if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
                }
                // Compared with EVENT_PHONE_PORTRAIT_COLUMNS in shouldBannersAddBottomMargin.
                val numberOfColumns = context.resources.getInteger(R.integer.promo_list_columns)
                val bannerBottomMargin = shouldBannersAddBottomMargin(numberOfColumns, nextItem, nextItemViewType)
                if (item is CollectionItem) {
                    // Despite its name, this is true only when some teaser has both a non-blank
                    // teaserText and a non-blank subTitle; a teaser with one text alone still
                    // gives the small height.
                    val hasTitleOrSubtitle = when {
                        item.items.filterIsInstance<YNAPTeaser>().isNotEmpty() -> {
                            item.items.filterIsInstance<YNAPTeaser>().any { ynapTeaser -> ynapTeaser.teaserText.isNullOrBlank().not() && ynapTeaser.subTitle.isNullOrBlank().not() }
                        }
                        else -> false
                    }
                    // The height is set on every bind, both ways, because holders are recycled: a
                    // row shrunk for one banner must regain bannerDefaultHeight for the next.
                    if (!hasTitleOrSubtitle) {
                        holder.itemView.layoutParams.height = holder.itemView.resources.getDimension(R.dimen.event_banner_height_small).toInt()
                    } else {
                        holder.itemView.layoutParams.height = bannerDefaultHeight
                    }
                    (holder as EventBannerViewHolder).bindViewHolder(item.items.getOrNull(0) as? YNAPTeaser, bannerBottomMargin)
                } else {
                    // A banner row that is not a collection can only be a TEASER_NATIVE_BANNER
                    // teaser, so this cast holds; here either text being blank selects the small
                    // height.
                    val ynapTeaser = item as YNAPTeaser
                    if (ynapTeaser.teaserText.isNullOrBlank() || ynapTeaser.subTitle.isNullOrBlank()) {
                        holder.itemView.layoutParams.height = holder.itemView.resources.getDimension(R.dimen.event_banner_height_small).toInt()
                    } else {
                        holder.itemView.layoutParams.height = bannerDefaultHeight
                    }
                    (holder as EventBannerViewHolder).bindViewHolder(item, bannerBottomMargin)
                }
            }
            PROMOTION_VIEW,
            PROMOTION_ALTERNATIVE_VIEW,
            PROMOTION_MULTI_COLUMN_VIEW -> {
                // Gives the promotion a bottom margin only when a plain takeover follows.
                val nextItem = getItem(position + 1)
                (holder as EventPromotionViewHolder).bindViewHolder(
                        eventItem = getItem(position) as YNAPTeaser,
                        position = getItemViewType(position),
                        hasMarginBottom = shouldPromotionViewAddBottomMargin(nextItem))
            }
            OVERLAY_VIEW,
            OVERLAY_LEFT_PROMINENT_VIEW,
            OVERLAY_RIGHT_PROMINENT_VIEW -> {
                (holder as EventOverlayViewHolder).bindViewHolder(
                        teaser = getItem(position) as YNAPTeaser,
                        displayPosition = getItemViewType(position))
            }
            // Collection carousels; showIcon follows the menswear flag given to the adapter.
            CAROUSEL_GENERIC_VIEW,
            CAROUSEL_STORIES_VIEW,
            CAROUSEL_TAGS_VIEW,
            CAROUSEL_FAVOURITE_DESIGNERS_VIEW -> {
                (holder as EventCarouselContentSmallViewHolder).bindViewHolder(
                        collection = getItem(position) as CollectionItem,
                        position = position,
                        numColumns = getItemViewType(position),
                        showIcon = isMenswear)
            }
            CAROUSEL_PRODUCT_VIEW,
            CAROUSEL_RECENTLY_VIEWED_VIEW,
            CAROUSEL_WISH_LIST_VIEW -> {
                val ynapTeaser = getItem(position) as YNAPTeaser
                // At row 0 this resolves to a row rather than null (see getItemNested), but
                // shouldCarouselProductShowTopDivider returns false for position 0 before using
                // it.
                val previousItem = getItem(position - 1)
                val nextItem = getItem(position + 1)
                val eventType = getItemViewType(position)
                // Only wish-list carousels get the wish list's items here; all three types get
                // their main list from getProducts, and tracking is requested only when the
                // adapter was built with isHomepage.
                val products = if (eventType == CAROUSEL_WISH_LIST_VIEW) wishListData?.itemList.orEmpty() else emptyList()
                (holder as EventCarouselProductViewHolder).bindViewHolder(
                        teaser = ynapTeaser,
                        position = position,
                        showTopDivider = shouldCarouselProductShowTopDivider(position, ynapTeaser, previousItem),
                        showBottomDivider = nextItem != null,
                        products = getProducts(position),
                        wishListProducts = products,
                        layoutType = eventType,
                        shouldTrack = isHomepage)
            }
            CAROUSEL_TAKEOVERS_VIEW,
            CAROUSEL_PROMOTIONS_VIEW -> {
                (holder as EventCarouselContentLargeViewHolder).bindViewHolder(
                        collection = getItem(position) as CollectionItem,
                        position = position,
                        parentPosition = getItemViewType(position),
                        screenNames = screenNames.name)
            }
            TAKEOVER_VIEW,
            TAKEOVER_VIEW_SPLIT,
            TAKEOVER_LEFT_VIEW,
            TAKEOVER_LEFT_VIEW_SPLIT,
            TAKEOVER_RIGHT_VIEW,
            TAKEOVER_RIGHT_VIEW_SPLIT -> {
                val ynapTeaser = getItem(position) as YNAPTeaser
                // For row 0 this lookup is not null, but shouldTakeoverShowTopDivider tests
                // position == 0 first.
                val previousItem = getItem(position - 1)
                val nextItem = getItem(position + 1)
                (holder as EventTakeoverViewHolder).bindViewHolder(
                        teaser = getItem(position) as YNAPTeaser,
                        contentType = getItemViewType(position),
                        isDividerNeeded = shouldTakeoverShowTopDivider(position, ynapTeaser, previousItem, nextItem))
            }
            // Category rows and subcategory header images share this bind; the bottom margin
            // depends on the next row's type.
            CATEGORIES_VIEW, SUBCATEGORIES_IMAGE -> {
                val nextItemViewType = getItemViewType(position + 1)
                (holder as EventCategoryViewHolder).bind(
                        teaser = getItem(position) as YNAPTeaser,
                        position = position,
                        bindingPosition = getItemViewType(position),
                        applyBottomMargin = shouldCategoriesStandardViewAddBottomMargin(nextItemViewType),
                        screenNames = screenNames.name)
            }
            CATEGORIES_PLACEHOLDER_VIEW, SUBCATEGORIES_PLACEHOLDER_IMAGE-> {
                val nextItemViewType = getItemViewType(position + 1)
                (holder as EventCategoryViewHolder).bindPlaceholder(
                        bindingPosition = getItemViewType(position),
                        applyBottomMargin = shouldCategoriesStandardViewAddBottomMargin(nextItemViewType))
            }
            SUBCATEGORIES_VIEW -> {
                (holder as EventSubcategoryItemViewHolder).bind(teaser = getItem(position) as YNAPTeaser)
            }
            SUBCATEGORIES_PLACEHOLDER_VIEW -> {
                (holder as EventSubcategoryItemViewHolder).bindPlaceholder()
            }
            REGISTER_LOGIN -> {
                (holder as EventRegisterLoginViewHolder).bindViewHolder(
                        teaser = getItem(position) as YNAPTeaser,
                        contentType = getItemViewType(position),
                        brand = brand)
            }
            // Uses the same margin rule as category rows.
            DEBUG_FAVOURITE_CATEGORY -> {
                val nextItemViewType = getItemViewType(position + 1)
                (holder as EventFavouriteCategoryViewHolder).bind(
                        teaser = getItem(position) as YNAPTeaser,
                        applyBottomMargin = shouldCategoriesStandardViewAddBottomMargin(nextItemViewType))
            }
        }
    }

    /**
     * Reads the hasBanner extension on contentItems as stored, which is nested until
     * removeRecentCarouselItems flattens it.
     */
    fun getHasBanner(): Boolean {
        return contentItems.hasBanner
    }

    /** Rows of the multi-column full-width and with-margin view types span every column; others take one. */
    fun getSpanSize(position: Int, columns: Int): Int = when (getItemViewType(position)) {
        in EventItemSpacingDecoration.multiColumnFullWidthViewTypes,
        in EventItemSpacingDecoration.multiColumnWithMarginViewTypes -> columns
        else -> 1
    }

    /**
     * Works out a row's grid side by replaying every row from 0 up to it: full-width and
     * with-margin rows take their own value and reset the pairing, and other rows alternate START,
     * END, START after each reset. Example: types [full-width, one-column, one-column, one-column]
     * give START for row 1, END for row 2 and START for row 3. Each call costs one getItemViewType
     * per earlier row; negative positions count as full width.
     */
    fun getSideForPosition(bindingAdapterPosition: Int): EventsDecorationItemPosition {
        if (bindingAdapterPosition >= 0) {
            var isStart = true
            var position = EventsDecorationItemPosition.MULTI_COLUMN_FULL_WIDTH
            for (i in 0..bindingAdapterPosition) {
                when {
                    EventItemSpacingDecoration.multiColumnFullWidthViewTypes.contains(getItemViewType(i)) -> {
                        position = EventsDecorationItemPosition.MULTI_COLUMN_FULL_WIDTH
                        isStart = true
                    }
                    EventItemSpacingDecoration.multiColumnWithMarginViewTypes.contains(getItemViewType(i)) -> {
                        position = EventsDecorationItemPosition.MULTI_COLUMN_WITH_MARGIN
                        isStart = true
                    }
                    // isStart marks that the next one-column row opens a new pair.
                    isStart -> {
                        position = EventsDecorationItemPosition.START
                        isStart = false
                    }
                    else -> {
                        position = EventsDecorationItemPosition.END
                        isStart = true
                    }
                }
            }
            return position
        } else {
            return EventsDecorationItemPosition.MULTI_COLUMN_FULL_WIDTH
        }
    }

    /**
     * Drops recently viewed carousel rows while keeping the list near where it was. It walks the
     * flattened rows and keeps each non-null one that is not a recent-products carousel, so
     * contentItems becomes flat: deep collections are replaced by their children and countable
     * collections stay whole. After a full redraw it scrolls to the old position minus the removed
     * indices at or before it. Example: with a recent carousel at row 2 and position 5, the list
     * scrolls to 4.
     */
    fun removeRecentCarouselItems(recyclerView: RecyclerView, position: Int) {
        val newContentItems = mutableListOf<ContentItem>()
        val removedPositions = mutableListOf<Int>()
        for (index in 0..getItemCount()) {
            val item = getItemNested(contentItems, index)
            if (item != null && item.isRecentProductsCarousel.not()) {
                newContentItems.add(item)
            } else {
                removedPositions.add(index)
            }
        }
        contentItems = newContentItems
        this.notifyDataSetChanged()
        // The count includes an index equal to position, so if the row at position itself was
        // removed the list scrolls to the row before it; with rows 0, 1, 2 (removed), 3 and
        // position 2, it scrolls to 1.
        recyclerView.scrollToPosition(position - removedPositions.count { it <= position })
    }

    /**
     * Advances a bound banner holder to the next entry of the banner collection in row 0, wrapping
     * round, and rebinds the holder directly without notifying the adapter. The current index
     * comes from matching the shown text; no match or the last index restarts at 0. Example: with
     * three entries, index 1 gives 2 and index 2 gives 0.
     */
    fun updateBanner(holder: ViewHolder?) {
        if (holder !is EventBannerViewHolder || contentItems.isEmpty()) return

        val currentBannerPosition = getCurrentBannerPosition(holder)
        val item = getItem(0) as CollectionItem
        val newBannerPosition = if (currentBannerPosition == INVALID_POSITION || currentBannerPosition == item.items.size - 1) {
            0
        } else {
            currentBannerPosition + 1
        }

        // An entry at the new index that is not a teaser is bound as null.
        holder.bindViewHolder(item.items[newBannerPosition] as? YNAPTeaser)
    }

    /**
     * A row's place in the multi-column grid as computed by getSideForPosition: first or second of
     * a one-column pair, or one of the two spanning kinds.
     */
    enum class EventsDecorationItemPosition {
        START,
        END,
        MULTI_COLUMN_FULL_WIDTH,
        MULTI_COLUMN_WITH_MARGIN
    }
}
