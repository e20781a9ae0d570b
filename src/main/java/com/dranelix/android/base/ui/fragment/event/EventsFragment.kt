/*
 * Shows a page of content items (teasers, category and link targets, product carousels) in a
 * RecyclerView grid, and turns taps on them into navigation, browser launches, clipboard copies
 * and analytics events. onCreate copies the page type, key, title and any saved scroll state into
 * the view model. onViewCreated sets up the floater bottom sheet, installs the adapter with
 * placeholder rows and asks the view model to load data. Navigation requests come back through
 * observeState and are dispatched by handleNavigation, while loaded items reach setAdaptersData,
 * which fills the adapter, starts banner rotation and restores the scroll state. Clicks reported
 * by the adapter reach the fragment through the handler object.
 */
package com.dranelix.android.base.ui.fragment.event

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Target as PaletteTarget
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.analytics.optimizely.OptimizelyEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.core.viewfactory.WishListViewFactory
import com.dranelix.android.base.databinding.FragmentEventsBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.adapter.event.EventsAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.deeplink.interpreters.patternToViewTypeMap
import com.dranelix.android.base.ui.designer.model.DesignerFilter
import com.dranelix.android.base.ui.event.fragment.EventsSummaryFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.fragment.subcategories.SubcategoriesFragment
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.view.EventItemSpacingDecoration
import com.dranelix.android.base.ui.view.EventMediaView
import com.dranelix.android.base.ui.viewmodel.events.CompleteAction
import com.dranelix.android.base.ui.viewmodel.events.EventsNavigation
import com.dranelix.android.base.ui.viewmodel.events.EventsViewModel
import com.dranelix.android.base.ui.viewmodel.events.HandleIntent
import com.dranelix.android.base.ui.viewmodel.events.HandleIntentData
import com.dranelix.android.base.ui.viewmodel.events.OpenFragment
import com.dranelix.android.base.ui.viewmodel.events.OpenFragmentForResult
import com.dranelix.android.base.ui.viewmodel.events.OpenViewFactoryResult
import com.dranelix.android.base.utils.EventCarouselProductData
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.dranelix.android.base.utils.extensions.getPromotionItems
import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.dranelix.android.base.utils.extensions.hasEnoughVisibleEipPreviewProducts
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.productListRequestParameter
import com.dranelix.android.base.utils.extensions.toAnalyticsPromotionsParams
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.L
import com.dranelix.core.Swrve
import com.dranelix.core.extensions.capitalize
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTarget
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt entry-point fragment that acts as a tab page through TabFragmentActions and takes
 * EventsViewModel from its generated base. View-bound members (binding, floaterBehavior, the
 * scroll listener and the coroutine jobs) are only usable between onViewCreated and onDestroyView.
 * List position, list state and content parameters live in the view model, so they outlast a
 * recreated view.
 */
@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment<EventsViewModel>(), TabFragmentActions {

    /**
     * Bound to the fragment's view, so it may only be read while a view exists; muteVideos checks
     * view for this reason.
     */
    internal val binding by viewBinding(FragmentEventsBinding::bind)

    /**
     * Used by openFragment for every in-app screen change; Hilt sets it when the fragment
     * attaches, so it must not be read before that.
     */
    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    /**
     * Whenever this lambda is evaluated, the host activity must implement ActivityCallbacks, or
     * the cast throws ClassCastException.
     */
    private val activityCallbacks by activityActions {
        requireActivity() as ActivityCallbacks
    }

    /**
     * Single entry point for every click the adapter reports. Each FeaturedEvents subtype is
     * routed to its own method; Register and Login share onRegisterLoginClick with true and false.
     * Subtypes not listed fall into the empty else branch and are ignored. Return values of the
     * long-click methods are discarded, because the when is used as a statement.
     */
    private val handler = object : ViewHolderListener<FeaturedEvents> {
        override fun handle(event: FeaturedEvents) {
            when (event) {
                is FeaturedEvents.EventClick -> onEventClick(event.event, event.position, event.optimizelyAttribute)
                is FeaturedEvents.EventLongClick -> onEventLongClick(event.event, event.palette)
                is FeaturedEvents.EventProductsLongClick -> onEventProductsLongClick(event.event)
                is FeaturedEvents.ClearRecentProductsClick -> onClearRecentProductsClick(event.position)
                is FeaturedEvents.ClearFavouriteCategory -> onClearFavouriteCategoryClick(event.event)
                is FeaturedEvents.Register -> onRegisterLoginClick(true)
                is FeaturedEvents.Login -> onRegisterLoginClick(false)
                is FeaturedEvents.OpenDesignersFavouriteFilter -> activityCallbacks.updateDesignersFilter(DesignerFilter.FAVOURITES)
                is FeaturedEvents.SkuSummaryClick -> onSkuSummaryProductClick(event.product, event.position, event.recommendation, event.source)
                is FeaturedEvents.ProductSummaryClick -> onProductClick(event.product, event.position, event.recommendation, event.source)
                else -> {}
            }
        }
    }

    /**
     * Lazy, so contentType, locale, brand and isTablet are read only on first access, after
     * onCreate has set the view model values. The adapter lives as long as the fragment, outlives
     * each view and is reattached in prepareView. Values read here are fixed for that lifetime.
     * The four EventsAdapter* helpers receive this fragment so the adapter can call back into it.
     */
    private val eventsAdapter by lazy {
        EventsAdapter(
                contentType = viewModel.contentType,
                handler = handler,
                trackEventHandler = EventsAdapterTrackListener(this),
                getRecentProducts = EventsAdapterRecentProducts(this),
                getCarouselPosition = EventsAdapterCarouselPosition(this),
                setCarouselPosition = EventsAdapterCarouselPositionSetter(this),
                locale = viewModel.locale,
                brand = viewModel.brand,
                isTablet = isTablet,
                isMenswear = viewModel.isMenswear,
                isHomepage = viewModel.contentType == EventsPageType.HOMEPAGE,
                screenNames = screenName,
        )
    }

    /**
     * Holds the banner rotation coroutine started in setAdaptersData. The setter cancels the
     * previous job before storing the new one, so each data load replaces the running rotation
     * loop instead of adding a second one.
     */
    private var changeTextJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    /**
     * Set in initializeFloater and cleared in onDestroyView; it is null outside that window, so
     * every use goes through a safe call.
     */
    private var floaterBehavior: BottomSheetBehavior<View>? = null

    override val layoutRes: Int = R.layout.fragment_events
    /**
     * Fragment-scoped view model that holds the page parameters, list position and list state used
     * throughout this class.
     */
    override val viewModel: EventsViewModel by viewModels()
    /**
     * Shared with the host activity; here it is only used to send the wish-list product-details
     * click event.
     */
    internal val activityViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Public field so Java callers can set it. It is read once, when eventsAdapter is first
     * created, so it must be set before that (prepareView in onViewCreated at the latest).
     */
    @JvmField
    var isTablet: Boolean = false

    /**
     * Keeps the spacing decoration in step with the banner state currently shown. With no
     * decoration, one is added. Otherwise the one at index 0 is replaced, so a single decoration
     * stays single. Called after the placeholders and after the real data, because getHasBanner
     * can differ between them.
     */
    private fun addRecyclerViewDecoration() {
        if (binding.fragmentEventRecyclerView.itemDecorationCount == 0) {
            setRecyclerItemDecoration(true, false)
        } else {
            setRecyclerItemDecoration(false, true)
        }
    }

    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * setAdaptersData calls this on every load; without the removal above, each load would stack
     * another listener and every visible row would be reported once per stacked listener.
     */
    private fun addScrollListener() {
        scrollListener?.let { binding.fragmentEventRecyclerView.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because prepareView installs a GridLayoutManager, which extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val start = layoutManager.findFirstVisibleItemPosition()
                val end = layoutManager.findLastVisibleItemPosition()
                // Reports every visible position on every scroll callback, with no de-duplication
                // here. For example, rows 2 to 5 on screen give four trackViewItemList calls per
                // scroll frame.
                for (position in start..end) {
                    viewModel.trackViewItemList(position)
                }
            }
        }
        scrollListener = listener
        binding.fragmentEventRecyclerView.addOnScrollListener(listener)
    }

    // Rotates the banner and reschedules itself
    private suspend fun bannersTimer() {
        // Passes the view holder at adapter position 0, which is null when that row is not laid
        // out; the adapter decides how to handle that.
        eventsAdapter.updateBanner(binding.fragmentEventRecyclerView.findViewHolderForAdapterPosition(DEFAULT_LIST_POSITION))
        // Waits BANNER_ROTATION_TIME (5000 ms) between rotations. The loop only stops when its
        // coroutine is cancelled, either by a new changeTextJob or by the end of the view
        // lifecycle scope. launchWhenStarted suspends it while the view is below STARTED.
        delay(BANNER_ROTATION_TIME)
        bannersTimer()
    }

    /**
     * After FLOATER_EXPAND_DELAY (500 ms) the floater is expanded, and the list's bottom padding
     * is enlarged so its last rows are not hidden under the sheet. The padding is set directly
     * here as well as in floaterBehaviorCallback.
     */
    private suspend fun floaterTimer() {
        delay(FLOATER_EXPAND_DELAY)
        floaterBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        updateRecyclerViewBottomPadding(true)
    }

    /**
     * Using the when as an expression, through exhaustive, makes the compiler require a branch for
     * every case of the matched type, so a new navigation type needs its own branch here.
     */
    fun handleNavigation(navigation: EventsNavigation) {
        when (navigation) {
            is OpenFragment -> openFragment(navigation.fragment)
            is OpenFragmentForResult -> openFragmentForResult(navigation.bundle, navigation.clazz, navigation.code)
            is CompleteAction -> performAction(navigation.action, navigation.args)
            is HandleIntentData -> launchIntent(navigation.data, navigation.action)
            is HandleIntent -> launchIntent(navigation.intent)
            is OpenViewFactoryResult -> activityCallbacks.openViewFactory(navigation.result)
        }.exhaustive
    }

    /**
     * Chooses the action by the teaser's layout variant first and by the type of its first target
     * second, so branch order matters. A native editorial or wish-list teaser is handled by its
     * variant whatever its target is. A CategoryTarget with a default category layout opens
     * subcategories before the general CategoryTarget branch is reached. A teaser with no targets
     * reaches the log in else unless a variant branch matched.
     */
    private fun handleYNAPTeaserEvent(ynapTeaser: YNAPTeaser) {
        val firstTarget = ynapTeaser.targets.firstOrNull()

        when {
            ynapTeaser.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EDITORIAL) -> {
                // Only a LinkTarget yields a URL; any other first target, or a null or empty href,
                // leads to the journal page in the else branch.
                val eventTargetUrl = (firstTarget as? LinkTarget)?.href
                if (eventTargetUrl.isNotNullOrEmpty()) {
                    // With openInBrowser set, a non-blank message first asks for confirmation in a
                    // dialog, and no message opens the browser at once. Otherwise the view model
                    // handles the URL in the app. The non-null assertions follow the
                    // isNotNullOrEmpty check just made.
                    if (ynapTeaser.openInBrowser) {
                        if (ynapTeaser.openInBrowserMessage.isNotNullOrBlank()) {
                            showOpenInBrowserDialog(eventTargetUrl!!, ynapTeaser.openInBrowserMessage)
                        } else {
                            openInBrowser(eventTargetUrl!!)
                        }
                    } else {
                        viewModel.handleEventUrl(eventTargetUrl!!)
                    }
                } else {
                    // No link target: switch to the journal page
                    (parentFragment as? UpdateViewPagerPosition)?.updateViewPagerPosition(ViewType.JOURNAL)
                }
            }
            // Opens the wish list screen for this variant; the teaser's targets are not consulted.
            ynapTeaser.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WISH_LIST_CAROUSEL) -> {
                openFragment(WishListViewFactory.newInstance())
            }
            // A placeholder whose target variant is native copy and whose id is not blank has its
            // id copied to the clipboard under the bag_promo_code label. The id is upper-cased
            // with Locale.ROOT, so the result does not depend on the device language: "summer20"
            // becomes "SUMMER20", both in the copied text and in the confirmation message. Any
            // other placeholder opens a SUBCATEGORIES events page keyed by its id and titled with
            // the teaser text.
            firstTarget is PlaceholderTarget -> {
                if (firstTarget.layoutVariant == LayoutVariantTarget.TARGET_NATIVE_COPY.value &&
                    firstTarget.id.isNotNullOrBlank()) {
                    ApplicationUtils.copyToClipboard(
                        this.getString(R.string.bag_promo_code),
                        firstTarget.id.uppercase(Locale.ROOT),
                        this.getString(R.string.promo_code_copied_to_clipboard,
                            firstTarget.id.uppercase(Locale.ROOT))
                    )
                } else {
                    ApplicationUtils.showToast("PlaceholderTarget \"${firstTarget.id}\"")
                    openFragment(newInstance(EventsPageType.SUBCATEGORIES, firstTarget.id, ynapTeaser.getTextWithFallbacks().toString()))
                }
            }
            // A category target with either default category layout opens SubcategoriesFragment
            // for the whole teaser; every other category target is resolved by the view model with
            // the teaser title.
            firstTarget is CategoryTarget && ynapTeaser.isLayoutVariant(listOf(LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT, LayoutVariantTeaser.TEASER_CATEGORY_DEFAULT_NO_TITLE)) -> {
                ApplicationUtils.showToast("CategoryTarget \"${firstTarget.seoSegment}\"")
                openFragment(SubcategoriesFragment.newInstance(ynapTeaser, viewModel.contentType))
            }
            firstTarget is CategoryTarget -> viewModel.handleEventAugmentedCategory(firstTarget, ynapTeaser.title)
            // pageUrl is appended directly to the webapp_url string, so it must fit after that
            // base; the joined URL then follows the same handleEventUrl path as links.
            firstTarget is PageTarget -> viewModel.handleEventUrl(resources.getString(R.string.webapp_url) + firstTarget.pageUrl)
            // Same browser or in-app choice as the editorial branch, but href is used as given,
            // without an emptiness check.
            firstTarget is LinkTarget -> {
                if (ynapTeaser.openInBrowser) {
                    if (ynapTeaser.openInBrowserMessage.isNotNullOrBlank()) {
                        showOpenInBrowserDialog(firstTarget.href, ynapTeaser.openInBrowserMessage)
                    } else {
                        openInBrowser(firstTarget.href)
                    }
                } else {
                    viewModel.handleEventUrl(firstTarget.href)
                }
            }
            else -> {
                L.d(this, viewModel.contentType.name.capitalize() + " invalid target")
            }
        }
    }

    /**
     * Starts the floater collapsed and attaches floaterBehaviorCallback, which adjusts the list
     * padding on state changes. onDestroyView removes the same callback, so the two calls must
     * stay paired. The close button only collapses the sheet.
     */
    private fun initializeFloater() {
        floaterBehavior = BottomSheetBehavior.from(binding.viewtagEventFloater.fragmentEventFloaterSheet)
        floaterBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        floaterBehavior?.addBottomSheetCallback(floaterBehaviorCallback)

        binding.viewtagEventFloater.fragmentEventFloaterClose.setOnClickListener {
            floaterBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Builds an implicit intent from the action and data; startActivity throws
     * ActivityNotFoundException when nothing can handle it.
     */
    private fun launchIntent(data: Uri, action: String) {
        val intent = Intent(action)
        intent.data = data
        startActivity(intent)
    }

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Shows the view model's placeholder rows before real data arrives and sizes the spacing
     * decoration for them.
     */
    private fun loadPlaceholders() {
        eventsAdapter.setItems(viewModel.eventsPlaceHolders)
        this.addRecyclerViewDecoration()
    }

    /**
     * Depth-first walk of the view tree. Each EventMediaView is muted, and each ViewGroup has its
     * children visited, including one that is itself an EventMediaView. Recursion depth equals the
     * nesting depth of the views.
     */
    private fun muteAllVideoViews(root: View) {
        if (root is EventMediaView) {
            root.muteVideo()
        }

        if (root is ViewGroup) {
            val childsCount = root.childCount
            for (i in 0 until childsCount) {
                val child = root.getChildAt(i)
                muteAllVideoViews(child)
            }
        }
    }

    /**
     * binding is only readable while the view exists. onHiddenChanged and setMenuVisibility can be
     * called when there is no view, so the check avoids touching binding then.
     */
    private fun muteVideos() {
        if (view != null) {
            val root = binding.fragmentEventRecyclerView
            muteAllVideoViews(root)
        }
    }

    /**
     * Only YNAPTeaser items are acted on; other items are ignored. teaserText is passed both to
     * clear the stored category and to compute the new item list, which then replaces all of the
     * adapter's items rather than removing a single row.
     */
    private fun onClearFavouriteCategoryClick(item: ContentItem) {
        val ynapTeaser = item as? YNAPTeaser
        ynapTeaser?.let {
            viewModel.clearFavouriteCategory(it.teaserText)
            eventsAdapter.setItems(viewModel.updateFavouriteCategories(it.teaserText))
        }
    }

    /**
     * The view model clears the stored products, while the adapter drops the carousel rows at the
     * clicked position itself instead of reloading every item.
     */
    private fun onClearRecentProductsClick(position: Int) {
        viewModel.clearRecentProducts()
        eventsAdapter.removeRecentCarouselItems(binding.fragmentEventRecyclerView, position)
    }

    /**
     * Public entry point for loaded content; all of the work happens in setAdaptersData.
     */
    fun onDataLoaded(data: List<ContentItem>) {
        setAdaptersData(data)
    }

    /**
     * Acts only on a non-null item that is neither a non-tappable YNAPTeaser nor a
     * PlaceholderTarget. For example, a YNAPTeaser with nonTappableEvent = true does nothing and
     * sends no analytics. Other item types besides teasers, categories and links are only logged,
     * yet they are still tracked below.
     */
    private fun onEventClick(item: ContentItem?, position: Int, optimizelyAttribute: OptimizelyAttribute?) {
        if (item != null) {
            if ((item !is YNAPTeaser || !item.nonTappableEvent) && item !is PlaceholderTarget) {
                if (item is YNAPTeaser) {
                    handleYNAPTeaserEvent(item)
                } else if (item is CategoryTarget) {
                    viewModel.handleEventAugmentedCategory(item, item.title)
                } else if (item is LinkTarget) {
                    viewModel.handleEventUrl(item.href)
                } else {
                    L.d(this, "Unsupported event click")
                }
                // position comes 0-based from the adapter and the label is 1-based, so position 0
                // is sent as "position 1".
                viewModel.trackEvent(
                        AnalyticsEvent.CustomGAEvent(
                                eventName = "banner_click",
                                category = "home",
                                action = "banner",
                                label = "position ${position + 1}",
                                screenName = screenName.name,
                                pageType = pageType?.name ?: "",
                                pageTitle = getTitle() ?: ""
                        )
                )
                trackAnalyticsClickEvent(item)
                // Falls back to the Homepage screen name when the page has no content title.
                viewModel.trackSelectedPromotion(item, getTitle() ?: ScreenNames.Homepage.name)
                // Only clicks that carry an attribute change the defaults, each setting that one
                // attribute to true.
                if (optimizelyAttribute != null) {
                    viewModel.updateOptimizelyDefaultAttributes(mapOf(optimizelyAttribute to true))
                }
            }
        }
    }

    /**
     * Shows the summary sheet only when the host is a BaseActionBarActivity for which isActive()
     * holds; otherwise nothing happens. It returns true either way.
     */
    private fun onEventLongClick(item: ContentItem, palette: Map<PaletteTarget, Int>): Boolean {
        if ((activity as? BaseActionBarActivity).isActive()) {
            EventsSummaryFragment.newInstance(item, palette).show(parentFragmentManager, "EVENTS_SUMMARY_FRAGMENT_TAG")
        }
        return true
    }

    /**
     * The request parameter comes from the first target of a YNAPTeaser. For any other item, or a
     * teaser without targets, it stays null, an empty list is saved, and the toast is still shown.
     * Otherwise the products are looked up in the adapter by that parameter.
     */
    private fun onEventProductsLongClick(item: ContentItem): Boolean {
        var productRequestParam: String? = null
        (item as? YNAPTeaser)?.apply {
            productRequestParam = targets?.firstOrNull()?.productListRequestParameter()
        }
        val products = if (productRequestParam.isNotNullOrEmpty()) eventsAdapter.getCarouselProducts(productRequestParam!!) else listOf()

        viewModel.saveRecentlyViewed(products)
        ApplicationUtils.showToast("Saved products to recently viewed")
        return true
    }

    /**
     * Both tracking calls use the same analytics item, and the details screen opens after
     * tracking. onSkuSummaryProductClick opens the screen first.
     */
    private fun onProductClick(product: ProductSummary, position: Int, recommendations: Recommendations? = null, source: OpenProductDetailsSource? = null) {
        val fragment = ViewFactory.newProductDetailsInstance(product.partNumber, product.getDesignerNameLabel())
        val analyticsItem = product.convertToAnalyticsItem(position, true)
        viewModel.trackSelectItem(pageType, screenName, getTitle() ?: "", analyticsItem, recommendations, source)
        viewModel.trackViewItem(analyticsItem, getTitle() ?: "", pageType, screenName, recommendations, source)
        openFragment(fragment)
    }

    /**
     * true, which comes from the Register event, puts REGISTER in both extras. false, from Login,
     * puts LOGIN and SIGN_IN. Both start the same AccountActivity.
     */
    private fun onRegisterLoginClick(hasAccount: Boolean) {
        val intent = if (hasAccount) {
            Intent(context, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.REGISTER)
                putExtra("SIGN_IN_OPERATION", SignInOperation.REGISTER)
            }
        } else {
            Intent(context, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
                putExtra("SIGN_IN_OPERATION", SignInOperation.SIGN_IN)
            }
        }
        startActivity(intent)
    }

    /**
     * Also passes the SKU's variantPartNumber, with null in the third argument. Besides the select
     * and view events it sends PDP_CLICK_ON_WISHLIST through the activity-scoped view model.
     */
    private fun onSkuSummaryProductClick(product: SkuSummary, position: Int, recommendations: Recommendations? = null, source: OpenProductDetailsSource? = null) {
        openFragment(ViewFactory.newProductDetailsInstance(product.partNumber,
                product.getDesignerNameLabel(), null, product.variantPartNumber))
        val analyticsItem = product.convertToAnalyticsItem(position, true)
        viewModel.trackSelectItem(pageType, screenName, getTitle() ?: "", analyticsItem, recommendations, source)
        activityViewModel.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.PDP_CLICK_ON_WISHLIST,
                        screenName.name,
                        pageType?.name ?: "",
                        getTitle() ?: ""
                )
        )
        viewModel.trackViewItem(analyticsItem, getTitle() ?: "", pageType, screenName, recommendations, source)
    }

    /**
     * All in-app navigation from this page goes through the injected factory with both flags true;
     * the tag is optional.
     */
    private fun openFragment(fragment: AbstractBaseFragment, tag: String? = null) {
        fragmentFactory.transaction(fragment, tag, true, true)
    }

    /**
     * Started on the activity, so the result is delivered to the activity's onActivityResult, not
     * to this fragment.
     */
    private fun openFragmentForResult(bundle: Bundle, clazz: Class<*>, code: Int) {
        val intent = Intent(activity, clazz).putExtras(bundle)
        activity?.startActivityForResult(intent, code)
    }

    /**
     * Opens href with ACTION_VIEW; startActivity throws ActivityNotFoundException when no app
     * handles the URI.
     */
    private fun openInBrowser(href: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
    }

    /**
     * Maps a deep-link pattern to a home tab; any pattern missing from patternToViewTypeMap falls
     * back to HOME.
     */
    private fun performAction(action: UrlPatternResult, args: Bundle? = null) {
        val navigationTab: ViewType = patternToViewTypeMap[action] ?: ViewType.HOME
        activityCallbacks.navigateToHomeTab(navigationTab, args)
    }

    /**
     * The adapter is attached and the placeholders loaded before the layout manager is set. With
     * more than one column, each row asks the adapter for its span, and if the adapter is not an
     * EventsAdapter the row spans every column. One column needs no lookup.
     */
    private fun prepareView() {
        binding.fragmentEventRecyclerView.apply {
            adapter = eventsAdapter
            loadPlaceholders()
            val columns = viewModel.columns
            val manager = GridLayoutManager(context, columns)
            if (columns > 1) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return (adapter as? EventsAdapter)?.getSpanSize(position, columns) ?: columns
                    }
                }
            }
            layoutManager = manager
        }
    }

    /**
     * Uses the given position, or else the first fully visible row. A missing layout manager or
     * NO_POSITION (-1) leaves both saved values unchanged, so a list paused with no row fully
     * visible keeps the previous position.
     */
    private fun saveListPosition(listPosition: Int? = null) {
        val position = listPosition ?: (binding.fragmentEventRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        if (position != null && position != RecyclerView.NO_POSITION) {
            viewModel.listPosition = position
            viewModel.listState = (binding.fragmentEventRecyclerView.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
        }
    }

    /**
     * The carousel, wish-list and category data are handed to the adapter before setItems, and the
     * decoration is rebuilt after it, because the decoration reads getHasBanner.
     */
    private fun setAdaptersData(data: List<ContentItem>) {
        FeatureToggleUtils.showHomePageFloater()
        // Each load starts with the floater collapsed; showEipPreviewFloater can expand it again
        // later.
        floaterBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        eventsAdapter.setCarouselProductsData(EventCarouselProductData().apply { setCarouselProductsData(viewModel.carouselProducts) })
        eventsAdapter.setWishListProductsData(viewModel.wishListData)
        eventsAdapter.setCategoriesData(viewModel.categoriesData)
        eventsAdapter.setItems(data)

        // Rotation only runs with more than one banner. Assigning the job cancels the previous
        // loop. Being tied to the view lifecycle, it pauses below STARTED and ends with the view.
        changeTextJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if (eventsAdapter.getBannersCount() > 1) {
                bannersTimer()
            }
        }
        this.addRecyclerViewDecoration()
        this.addScrollListener()
        // Empty data is reported as not loaded, which shows the error view instead of the list.
        onLoaded(data.isNotEmpty())
        if (data.isNotNullOrEmpty()) {
            trackPromotionEvent(data)
        }
    }

    /**
     * removeAllDecorations empties the list by repeatedly removing index 0. removeFirstDecoration
     * removes only index 0 and needs at least one decoration, since removeItemDecorationAt throws
     * IndexOutOfBoundsException otherwise. In every case a new spacing decoration is then added,
     * built from the current column count and banner state.
     */
    private fun setRecyclerItemDecoration(removeAllDecorations: Boolean = false, removeFirstDecoration: Boolean = false) {
        binding.fragmentEventRecyclerView.apply {
            if (removeAllDecorations) {
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
            }
            if (removeFirstDecoration) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(EventItemSpacingDecoration(
                requireContext(),
                viewModel.columns,
                eventsAdapter.getHasBanner()
            ))
        }
    }

    /**
     * Fills and schedules the floater only when the first target has enough visible preview
     * products; otherwise the sheet is left as it is.
     */
    fun showEipPreviewFloater(item: YNAPTeaser) {
        val eipTarget = item.targets.firstOrNull()

        binding.viewtagEventFloater.apply {
            if (eipTarget.hasEnoughVisibleEipPreviewProducts()) {
                //Set Image
                val urlImage = String.format(
                        getString(R.string.mobile_assets_base_url),
                        getString(R.string.mobile_assets_eip_floater_image),
                        resources.getDimensionPixelSize(R.dimen.event_floater_image_size),
                        "webp"
                )
                fragmentEventFloaterImage.loadInto(urlImage)

                //Set Title
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // hour is 0 to 23. 19 to 23 gives evening, 13 to 18 afternoon, 1 to 12 morning,
                // and 0 falls to else, which is also morning. At 18:30 the hour is 18, so the
                // afternoon greeting is used.
                fragmentEventFloaterTitle.text = when {
                    hour > DAY_EVENING -> String.format(getString(R.string.day_evening_user), viewModel.userName)
                    hour > DAY_AFTERNOON -> String.format(getString(R.string.day_afternoon_user), viewModel.userName)
                    hour > DAY_MORNING -> String.format(getString(R.string.day_morning_user), viewModel.userName)
                    else -> String.format(getString(R.string.day_morning_user), viewModel.userName)
                }
                //Set subtitle
                fragmentEventFloaterText.text = if (eipTarget is CategoryTarget) {
                    // A category target shows its count of visible products; any other target
                    // shows the teaser text with HTML removed.
                    String.format(getString(R.string.eip_new_arrivals_today), eipTarget.numberOfVisibleProducts)
                } else {
                    StringUtils.cleanHtml(item.teaserText, true)
                }
                //Set link
                val subTitle = SpannableString(StringUtils.cleanHtml(item.subTitle, true))
                // Underlines the whole call-to-action text, from index 0 to its length.
                subTitle.setSpan(UnderlineSpan(), 0, subTitle.length, 0)
                fragmentEventFloaterCta.text = subTitle

                // Hidden for the preview; initializeFloater wires this button to collapse the
                // sheet.
                fragmentEventFloaterClose.visibility = View.GONE

                // Expansion waits until the view is STARTED and then 500 ms more. The job is not
                // stored, so only the view lifecycle cancels it, not a reload.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    floaterTimer()
                }
                // Any tap on the floater root opens the preview product list.
                root.setOnClickListener { openFragment(ProductListFragmentFactory.fromEipPreview()) }
            }
        }
    }

    /**
     * The error view and the list are never shown together; each call sets them to opposite
     * visibility.
     */
    private fun showErrorView(show: Boolean = true) {
        with(binding) {
            viewError.viewError.isVisible = show
            fragmentEventRecyclerView.isVisible = !show
        }
    }

    /**
     * The positive button opens the URL; the negative button only closes the dialog.
     */
    private fun showOpenInBrowserDialog(href: String, dialogText: String) {
        AlertDialog.Builder(context)
                .setMessage(dialogText)
                .setPositiveButton(getString(R.string.button_ok)) { _, _ ->
                    openInBrowser(href)
                }
                .setNegativeButton(getString(R.string.button_cancel)) { _, _ -> }
                .show()

    }

    /**
     * analyticsTextString is split on "-_-". For "homepage-_-hero-_-x", itemId becomes "hero-_-x"
     * and positionName "hero". For items that are not teasers, itemId and positionName are empty
     * and creativeId is "not available".
     */
    private fun trackAnalyticsClickEvent(contentItem: ContentItem?) {
        viewModel.trackEvent(
            AnalyticsEvent.SelectHomepageBannerEvent(
                itemId = ((contentItem as? YNAPTeaser)?.analyticsTextString ?: "").removePrefix("homepage-_-"),
                itemName = contentItem?.title ?: "",
                positionName = (contentItem as? YNAPTeaser)?.analyticsTextString?.split("-_-")?.getOrNull(1) ?: "",
                creativeId = (contentItem as? YNAPTeaser)?.layoutVariant ?: "not available",
                screenName = screenName.name,
                pageType = pageType?.name ?: "",
                pageTitle = getTitle() ?: ""
            )
        )
    }

    /**
     * Reports the promotions found among the loaded items as one view event; only called for
     * non-empty data.
     */
    private fun trackPromotionEvent(items: List<ContentItem>) {
        val promotionItemsAnalyticsData = items.getPromotionItems()
        val analyticsPromotionsParams = promotionItemsAnalyticsData.toAnalyticsPromotionsParams(screenName.name)
        viewModel.trackViewPromotion(analyticsPromotionsParams, getTitle() ?: "")
    }

    /**
     * Expanded uses the floater placeholder dimension and collapsed the standard margin. The other
     * three paddings are kept.
     */
    private fun updateRecyclerViewBottomPadding(isExpanded: Boolean) {
        val recyclerViewPaddingBottom = if (isExpanded) resources.getDimension(R.dimen.event_floater_placeholder) else resources.getDimension(R.dimen.standard_single_margin)
        binding.fragmentEventRecyclerView.setPadding(
                binding.fragmentEventRecyclerView.paddingLeft,
                binding.fragmentEventRecyclerView.paddingTop,
                binding.fragmentEventRecyclerView.paddingRight,
                recyclerViewPaddingBottom.toInt()
        )
    }

    /**
     * Reading this creates the adapter if it does not exist yet, because eventsAdapter is lazy.
     */
    fun getItemCount(): Int = eventsAdapter.itemCount.orZero()

    /**
     * Page metadata is read from the view model, so it reflects the arguments copied there in
     * onCreate.
     */
    override val pageType: PageTypes? get() = viewModel.pageType

    override val screenName: ScreenNames get() = viewModel.screenName

    override fun getTitle(): String? = viewModel.contentTitle

    override fun getViewType(): ViewType {
        return ViewType.FEATURED
    }

    /**
     * true for the HOMEPAGE and CATEGORIES page types, false for all others; it never returns
     * null.
     */
    override fun hideToolbarShadowByDefault(): Boolean? {
        return (viewModel.contentType == EventsPageType.HOMEPAGE  || viewModel.contentType == EventsPageType.CATEGORIES)
    }

    /**
     * Each collector runs in its own child coroutine, so a collect that never finishes does not
     * block the other two.
     */
    override fun observeState() {
        viewLifecycleOwner.launchWithRepeat {
            launch { viewModel.navigationEvent.collect { event -> handleNavigation(event) } }
            launch { collectServiceState() }
            launch { collectEipPreviewFloater() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from resources, so the column count can differ by device configuration; prepareView
        // and the decoration rely on it.
        viewModel.columns = resources.getInteger(R.integer.promo_list_columns)
        // On API 33 and later the typed getParcelable is used, and the older call otherwise.
        // Without saved state the view model keeps its current values.
        if (savedInstanceState != null) {
            viewModel.listPosition = savedInstanceState.getInt(LIST_POSITION, DEFAULT_LIST_POSITION)
            viewModel.listState = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(LIST_STATE, Parcelable::class.java)
            else savedInstanceState.getParcelable(LIST_STATE))

        }
        // Falls back to HOMEPAGE when the argument is missing or not an EventsPageType.
        viewModel.contentType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(EVENTS_CONTENT_TYPE, EventsPageType::class.java) as? EventsPageType ?: EventsPageType.HOMEPAGE
        else arguments?.getSerializable(EVENTS_CONTENT_TYPE) as? EventsPageType) ?: EventsPageType.HOMEPAGE

        // A missing key becomes an empty string, while a missing title stays null.
        viewModel.contentKey = arguments?.getString(EVENTS_CONTENT_KEY).orEmpty()
        viewModel.contentTitle = arguments?.getString(EVENTS_CONTENT_TITLE)
    }

    override fun onDestroyView() {
        // Removes the callback added in initializeFloater and drops the behaviour, which belongs
        // to the destroyed view. Detaching the adapter stops the dead RecyclerView from holding
        // the fragment-lived adapter, which prepareView reattaches.
        floaterBehavior?.removeBottomSheetCallback(floaterBehaviorCallback)
        floaterBehavior = null
        binding.fragmentEventRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Mutes on both hiding and showing.
        muteVideos()
    }

    override fun onLoaded(hasLoaded: Boolean) {
        super.onLoaded(hasLoaded)
        showErrorView(!hasLoaded)
        // Restores scroll state only after a successful load and when the saved position is past
        // the first row; position 0 is already the top. The cast holds because of the grid layout
        // manager.
        if (hasLoaded && viewModel.listPosition > DEFAULT_LIST_POSITION) {
            (binding.fragmentEventRecyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(viewModel.listState)
        }
    }

    override fun onLoading() {
        super.onLoading()
        // Hides the error view while a new load runs.
        showErrorView(false)
    }

    override fun onLoadingError() {
        super.onLoadingError()
        showErrorView()
        showRetryButton(binding.viewError.viewErrorButtonBottom, binding.viewError.viewErrorTextBottom)

        // CATEGORIES and SUBCATEGORIES have their own event names; every other page type, HOMEPAGE
        // included, reports "Homepage Failed".
        val toolbarTitle = when (viewModel.contentType) {
            EventsPageType.CATEGORIES -> "Categories Failed"
            EventsPageType.SUBCATEGORIES -> "Subcategories Failed"
            else -> "Homepage Failed"
        }

        val bundle = bundleOf(
                "Country" to viewModel.countryIso,
                "Language" to viewModel.language,
                "Version Code" to AppUtils.getAppVersionCode(),
        )
        viewModel.trackEvent(AnalyticsEvent.CustomEvent(toolbarTitle, bundle = bundle))
    }

    override fun onPause() {
        super.onPause()
        // Saves the position before muting, so onSaveInstanceState writes up-to-date values.
        saveListPosition()
        muteVideos()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the view model's values, last refreshed by saveListPosition; listState may be
        // null.
        outState.putInt(LIST_POSITION, viewModel.listPosition)
        outState.putParcelable(LIST_STATE, viewModel.listState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The floater must exist before data loads, since setAdaptersData collapses it. The
        // adapter must be attached before loadEventsData so that the placeholders show first.
        initializeFloater()
        prepareView()
        viewModel.loadEventsData()
        Swrve.sendQueuedEvents()
        Swrve.refreshCampaignsAndResources()
    }

    override fun scrollToTop() {
        // Acts only while resumed and when the list can still scroll up (SCROLL_UP_DIRECTION -1);
        // at the top nothing happens.
        if (isResumed && binding.fragmentEventRecyclerView.canScrollVertically(SCROLL_UP_DIRECTION)) {
            binding.fragmentEventRecyclerView.smoothScrollToPosition(DEFAULT_LIST_POSITION)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Mutes whenever menu visibility changes, in either direction.
        muteVideos()
    }

    override fun supportCollapsingToolbar(): Boolean = false

    companion object {
        /**
         * Negative direction for canScrollVertically means upward.
         */
        private const val SCROLL_UP_DIRECTION = -1
        private const val DEFAULT_LIST_POSITION = 0
        /**
         * Both delays are in milliseconds.
         */
        private const val BANNER_ROTATION_TIME = 5000L
        private const val FLOATER_EXPAND_DELAY = 500L
        /**
         * Hour-of-day thresholds; greetings use strictly greater comparisons against them.
         */
        private const val DAY_MORNING = 0
        private const val DAY_AFTERNOON = 12
        private const val DAY_EVENING = 18

        /**
         * Bundle keys for saved state and for the arguments read in onCreate.
         */
        private const val LIST_POSITION = "LIST_POSITION"
        private const val LIST_STATE = "LIST_STATE"
        private const val EVENTS_CONTENT_TYPE = "EVENTS_CONTENT_TYPE"
        private const val EVENTS_CONTENT_KEY = "EVENTS_CONTENT_KEY"
        private const val EVENTS_CONTENT_TITLE = "EVENTS_CONTENT_TITLE"

        /**
         * JvmOverloads produces the shorter overloads for Java callers. The arguments are read
         * back in onCreate, where a null key becomes an empty string.
         */
        @JvmOverloads
        fun newInstance(contentType: EventsPageType = EventsPageType.HOMEPAGE, contentKey: String? = null, contentTitle: String? = null) =
                EventsFragment().withArguments(
                        EVENTS_CONTENT_TYPE to contentType,
                        EVENTS_CONTENT_KEY to contentKey,
                        EVENTS_CONTENT_TITLE to contentTitle
                )
    }

    /**
     * Keeps the list's bottom padding in step with the floater. Expanded adds room, collapsed
     * restores the standard margin, and other states such as dragging or settling leave it
     * unchanged. Nothing happens when isActive() is false.
     */
    private val floaterBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (isActive()) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    updateRecyclerViewBottomPadding(true)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    updateRecyclerViewBottomPadding(false)
                }
            }
        }

        // Slide progress is ignored; only settled states change the padding.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

}
