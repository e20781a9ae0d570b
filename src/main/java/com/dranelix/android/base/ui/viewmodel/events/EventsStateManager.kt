/*
 * Turns a page's CMS items into one EventState in a single suspend call. create first filters the
 * items, then collects the teasers of the survivors, searching collections at any depth. It then
 * runs the carousel product loads, the wish list and the top-level categories as parallel
 * coroutines in one coroutineScope, and it returns only when all of them have finished. A failed
 * use case gives null, or leaves out its carousel entry, rather than failing the page. Whether a
 * teaser stays depends on sign-in, the debug build flag and the recent products setting, all read
 * at the time of filtering.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.base.ui.designer.domain.GetFavouriteDesignersUseCase
import com.dranelix.android.base.ui.usecase.WcsProductList
import com.dranelix.android.base.ui.usecase.WcsProductListUseCase
import com.dranelix.android.base.ui.usecase.WishListGetPrimaryUseCase
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.extensions.isSupportedLayoutVariant
import com.dranelix.android.base.utils.extensions.picturesAndMediaIsMandatory
import com.dranelix.android.base.utils.extensions.productListRequestParameter
import com.dranelix.android.base.utils.extensions.targetIsOptional
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase
import com.dranelix.core.L
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.dranelix.persistence.settings.SessionCounterAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserFavouriteCategoriesAppSetting
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builds what an events page shows from the CMS items of its page: the items the app can show for
 * this user and build (see [filterTeaser]), the products of its product carousels (by their
 * request parameter), the wish list and top-level categories when a carousel needs them, and the
 * EIP preview floater.
 */
class EventsStateManager @Inject constructor(
    private val appSessionStore: AppSessionStore,
    private val sessionHandler: SessionHandler,
    private val wcsProductListUseCase: WcsProductListUseCase,
    private val wishListGetPrimaryUseCase: WishListGetPrimaryUseCase,
    private val getTopLevelCategoriesUseCase: GetTopLevelCategoriesUseCase,
    private val getFavouriteDesignersUseCase: GetFavouriteDesignersUseCase,
    private val optimizelyManagerActions: OptimizelyManagerActions,
    private val userAppSetting: UserAppSetting,
    private val debugFavouriteCategoriesAppSetting: UserFavouriteCategoriesAppSetting,
    private val sessionCounterAppSetting: SessionCounterAppSetting,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val debugSubcategoriesAppSetting: DebugSubcategoriesAppSetting,
    private val appTracker: TrackerFacade,
) {

    /**
     * Signed in means a stored user exists. It is read again on each access, so filtering follows
     * sign-in changes between calls.
     */
    private val isSignedIn: Boolean get() = userAppSetting.get() != null

    /**
     * Runs in a coroutineScope: if a child load throws, the other loads are cancelled and the
     * exception leaves create.
     */
    suspend fun create(items: List<ContentItem>, contentType: EventsPageType): EventState = coroutineScope {
        val shown = mapContentItems(items)
        // Includes teasers nested in collections, so a carousel inside a collection still gets its
        // data.
        val teasers = shown.flatMap { it.teasers() }

        // Starts before the other two loads and is awaited only at the end, so all three loads
        // overlap.
        val carouselProducts = async { loadCarouselProducts(teasers) }
        val wishList = async {
            // Fetched only when a shown teaser is a wish list carousel; otherwise the result is
            // null and no call is made.
            if (teasers.any { it.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL) }) {
                wishListGetPrimaryUseCase().valueOrNull()
            } else null
        }
        val categories = async {
            if (teasers.any { it.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_CATEGORY_CAROUSEL) }) {
                // The categories use case answers with the app's own result type, so the second
                // valueOrNull overload applies here.
                getTopLevelCategoriesUseCase.execute().valueOrNull()
            } else null
        }
        // The first EIP teaser becomes the floater only on the homepage; on any other page type it
        // is null even when such a teaser exists.
        val eipFloater = teasers.firstOrNull { it.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP) }
            .takeIf { contentType == EventsPageType.HOMEPAGE }

        // Each await suspends until its load is done. A null means the data was not needed or its
        // load failed.
        EventState(
            items = shown,
            carouselProducts = carouselProducts.await(),
            wishListData = wishList.await(),
            categoriesData = categories.await(),
            eipFloater = eipFloater
        )
    }

    /** The list without the favourite-category debug teaser of that identifier. */
    fun removeFavouriteCategory(items: List<ContentItem>, identifier: String): List<ContentItem> =
        items.filterNot(RemoveFavouriteCategoryFilter(identifier))

    /** A collection stays with the children that stay; one left empty (or unsupported) goes. */
    internal suspend fun filterCollection(collection: CollectionItem): List<ContentItem> {
        // Drops an unsupported collection whole, without looking at its children.
        if (!collection.isSupportedLayoutVariant()) {
            L.d(this, "Collection ${collection.contentId} left out: unsupported layout variant ${collection.layoutVariant}")
            return emptyList()
        }
        // Filters the children with the same mapContentItems as the top-level items.
        val children = mapContentItems(collection.items)
        // copy keeps the collection's other fields and swaps in only the kept children. A
        // collection whose two teasers are both left out gives an empty list.
        return if (children.isEmpty()) emptyList() else listOf(collection.copy(items = children))
    }

    /** A teaser stays unless one of the causes below holds; the causes are logged. */
    internal fun filterTeaser(teaser: YNAPTeaser): List<ContentItem> {
        // Every check runs, so the log lists all causes and not only the first. A teaser that
        // fails both the debug check and the sign-in check logs two causes.
        val causes = mutableListOf<String>()
        if (!teaser.isSupportedLayoutVariant()) causes += "unsupported layout variant ${teaser.layoutVariant}"
        if (teaser.picturesAndMediaIsMandatory() && teaser.picturesAndMedia.isEmpty()) causes += "no pictures or media"
        if (!teaser.targetIsOptional() && teaser.targets.isEmpty()) causes += "no targets"
        if (teaser.isLayoutVariant(DEBUG_TEASERS) && !ApplicationUtils.isDebug()) causes += "debug only"
        // Register and login teasers are only for signed-out users, the opposite of
        // SIGNED_IN_TEASERS.
        if (teaser.isLayoutVariant(LayoutVariantTeaser.TEASER_REGISTER_LOGIN) && isSignedIn) causes += "user signed in"
        if (teaser.isLayoutVariant(SIGNED_IN_TEASERS) && !isSignedIn) causes += "user not signed in"
        // The debug recent products carousel is in both DEBUG_TEASERS and RECENT_PRODUCTS_TEASERS,
        // so it needs a debug build and at least one recent product.
        if (teaser.isLayoutVariant(RECENT_PRODUCTS_TEASERS) && recentProductsAppSetting.products.isEmpty()) causes += "no recent products"

        // Returns a list rather than a boolean, so teasers and collections give the same shape:
        // one item or none.
        if (causes.isEmpty()) return listOf(teaser)
        // Joins the causes with the default ", " separator after the contentId.
        L.d(this, "Teaser ${teaser.contentId} left out: " + causes.joinToString(transform = ShouldShowYNAPTeaserCauseTransform))
        return emptyList()
    }

    /** A target is always kept. */
    internal fun filterTarget(target: ContentItem): ContentItem = target

    /**
     * Sends one request for each distinct non-empty parameter, taken from the first target of each
     * product carousel. Teasers with no target or no parameter are skipped. Requests run in
     * parallel, and a failed one is left out of the map. For example, three carousels that share
     * parameter A plus one carousel whose B request fails give a map with only A.
     */
    private suspend fun loadCarouselProducts(teasers: List<YNAPTeaser>): Map<String, WcsProductList> = coroutineScope {
        teasers.filter { it.isLayoutVariant(PRODUCT_CAROUSEL_TEASERS) }
            .mapNotNull { it.targets.firstOrNull()?.productListRequestParameter()?.takeIf { parameter -> parameter.isNotEmpty() } }
            .distinct()
            .map { parameter -> async { parameter to wcsProductListUseCase(parameter).valueOrNull() } }
            .mapNotNull { it.await().let { (parameter, products) -> products?.let { parameter to it } } }
            .toMap()
    }

    /**
     * Any result other than SuccessResult becomes null, so the failure's detail is dropped.
     */
    private fun <T> UseCaseResult<T>.valueOrNull(): T? = (this as? UseCaseResult.SuccessResult<T>)?.value

    /** The same for the use cases that still answer with the app's own result type (the categories). */
    private fun <T : Any> com.dranelix.android.base.ui.domain.UseCaseResult<T>.valueOrNull(): T? =
        (this as? com.dranelix.android.base.ui.domain.UseCaseResult.SuccessResult<T>)?.value

    /**
     * A collection yields the teasers of all its descendants in order; any other content type
     * yields none.
     */
    private fun ContentItem.teasers(): List<YNAPTeaser> = when (this) {
        is YNAPTeaser -> listOf(this)
        is CollectionItem -> items.flatMap { it.teasers() }
        else -> emptyList()
    }

    companion object {
        /**
         * Layout variants shown only in debug builds.
         */
        private val DEBUG_TEASERS = listOf(
            LayoutVariantTeaser.TEASER_DEBUG_FAVOURITE_CATEGORY,
            LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL
        )
        /**
         * Layout variants that need a signed-in user.
         */
        private val SIGNED_IN_TEASERS = listOf(
            LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL,
            LayoutVariantTeaser.TEASER_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL
        )
        /**
         * Layout variants that need at least one stored recent product.
         */
        private val RECENT_PRODUCTS_TEASERS = listOf(
            LayoutVariantTeaser.TEASER_RECENT_PRODUCTS_CAROUSEL,
            LayoutVariantTeaser.TEASER_DEBUG_RECENT_PRODUCTS_CAROUSEL
        )
        /**
         * Carousels whose products create loads by their first target's request parameter.
         */
        private val PRODUCT_CAROUSEL_TEASERS = listOf(
            LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL,
            LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL,
            LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_CAROUSEL,
            LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_LEFT_CAROUSEL,
            LayoutVariantTeaser.TEASER_NATIVE_TAKEOVER_RIGHT_CAROUSEL
        )
    }
}
