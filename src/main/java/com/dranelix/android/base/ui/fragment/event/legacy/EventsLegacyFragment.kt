/*
 * Shows the legacy home-page event list: CMS content items in a grid with rotating banners, an
 * optional product carousel and a bottom-sheet "floater" that promotes an EIP preview. Data moves
 * from EventsViewModel LiveData through observeState into onEventsLoaded or
 * onLadProductsDataLoaded, and both render through setAdapterData. Events and LAD products load
 * separately: each success handler checks the other's cached value in the view model and either
 * renders or asks for the missing half. Clicks are sent by teaser type to dialogs, the browser,
 * other fragments or view-model URL handling, and each click and page view is also reported to
 * analytics.
 */
package com.dranelix.android.base.ui.fragment.event.legacy

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.EventAttributes
import com.dranelix.analytics.EventCategory
import com.dranelix.analytics.GTMDataLayer
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.analytics.SiteMerchandisingItem
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.adapter.event.EventsAdapter
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.deeplink.interpreters.patternToViewTypeMap
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition
import com.dranelix.android.base.ui.usecase.LadProductList
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.ui.view.EventItemSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.events.CompleteAction
import com.dranelix.android.base.ui.viewmodel.events.EventsNavigation
import com.dranelix.android.base.ui.viewmodel.events.EventsViewModel
import com.dranelix.android.base.ui.viewmodel.events.OpenFragment
import com.dranelix.android.base.ui.viewmodel.events.getSafeTitle
import com.dranelix.android.base.ui.viewmodel.events.injection.EventsLegacyModule
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.cleanHtml
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.legacy.EventCarouselProductData
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.obrario.sdk.coremedia.model.CalendarEvent
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.model.PlaceholderItem
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.ReminderEvent
import com.obrario.sdk.coremedia.model.YNAPTeaser
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class EventsLegacyFragment : BaseViewModelFragment<EventsViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_new_event
    override fun getViewType(): ViewType = ViewType.FEATURED
    override fun getTitle(): String? = null

    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory
    @Inject
    lateinit var appTracker: TrackerFacade

    @BindView(R.id.fragment_event_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.fragment_event_wrapper)
    lateinit var wrapper: View

    @BindView(R.id.view_error)
    lateinit var errorView: View

    @BindView(R.id.view_error_button_bottom)
    lateinit var refreshButton: ActionButton

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorTextView: TextView

    @BindView(R.id.fragment_event_floater_close)
    lateinit var floaterClose: View

    @BindView(R.id.fragment_event_floater_cta)
    lateinit var floaterCta: TextView

    @BindView(R.id.fragment_event_floater_image)
    lateinit var floaterImage: ImageView

    @BindView(R.id.fragment_event_floater_text)
    lateinit var floaterText: TextView

    @BindView(R.id.fragment_event_floater_title)
    lateinit var floaterTitle: TextView

    @BindView(R.id.fragment_event_floater)
    lateinit var floater: View

    @BindView(R.id.fragment_event_floater_sheet)
    lateinit var floaterBottomSheet: View

    /**
     * Built lazily because the view model it reads is only ready after init in onCreate. Carousel
     * scroll positions are kept in viewModel.carouselPosition, so they survive rebinding. Click
     * positions are reported 1-based, so the first row is "position 1".
     */
    private val eventsAdapter: EventsAdapter by lazy {
        EventsAdapter(
            onItemClick = { item, position ->
                handleEventClick(item)

                AnalyticsNewUtils.trackEvent(
                    activity,
                    "banner_click",
                    "home",
                    "banner",
                    "position ${position + 1}"
                )

                trackGTMClickEvent(item, position + 1)
            },
            onItemLongClick = { item, _ -> handleEventLongClick(item) },
            onCarouselItemClick = ::handleLadProductClick,
            onCarouselSeeMoreClick = { },
            environmentSetting = viewModel.environmentAppSetting,
            recentProductsSetting = viewModel.recentProductsAppSetting,
            recentWCSProductsAppSetting = viewModel.recentWCSProductsAppSetting,
            getViewPosition = { position -> viewModel.carouselPosition[position] },
            onChangeViewPosition = { key, position -> viewModel.carouselPosition.put(key, position) },
            appTracker = viewModel.appTracker
        )
    }

    /**
     * Remote flag with a resource default, passed to viewModel.filterItems so the view model can
     * include or drop floater-related items.
     */
    private val remoteHomePageFloaterConfig: Boolean by lazy {
        RemoteConfigUtils.getBoolean(
            "android_homepage_floater", resources.getBoolean(R.bool.remote_homepage_floater)
        )
    }

    /**
     * Set in initializeFloater and cleared in onDestroyView, so it is null while no view exists
     * and every use goes through a safe call.
     */
    private var floaterBehavior: BottomSheetBehavior<View>? = null
    /**
     * Lets setAdapterData send the page-view event only for the first data delivery; later page
     * views come from setMenuVisibility.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before init, because the adapter and tracking code read injected
        // fields.
        NapApplication.getComponent()
            .plus(EventsLegacyModule(this))
            .inject(this)

        init(EventsViewModel::class.java, requireActivity().defaultViewModelProviderFactory)
    }

    override fun onDestroyView() {
        // Detaches the callback and drops the behavior so the destroyed view is not kept alive by
        // this fragment.
        floaterBehavior?.removeBottomSheetCallback(floaterBehaviorCallback)
        floaterBehavior = null
        super.onDestroyView()
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)
        // An empty result shows the error view even though the load itself succeeded.
        errorView.isVisible = !hasItems
        // listPosition is saved in onPause and can be -1 when no item was fully visible, so only
        // positive positions are restored; position 0 is already the default.
        if (hasItems && viewModel.listPosition > 0) {
            recyclerView.scrollToPosition(viewModel.listPosition)
        }
    }

    override fun onLoading() {
        super.onLoading()
        errorView.isGone = true
    }

    override fun onLoadingError() {
        super.onLoadingError()
        errorView.isVisible = true
        showRetryButton(refreshButton, errorTextView)

        // The failure event carries the country ISO code and the app version code as a long.
        val bundle = Bundle().apply {
            putString("Country", viewModel.countryOldAppSetting.get().countryIso)
            putLong(
                "Version Code",
                AppUtils.getAppVersionCode().toLong()
            )
        }
        viewModel.appTracker.trackCustomEvent("Homepage Failed", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFloater()
        prepareView()
        observeState()
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // Tracks the page when the fragment becomes the visible menu owner, for example when a
        // parent pager switches to it, and only if its view is showing.
        if (visible && isVisible) {
            trackGTMPage()
        }
    }

    override fun onPause() {
        super.onPause()
        // GridLayoutManager extends LinearLayoutManager, so this cast matches the manager that
        // prepareView installs.
        viewModel.listPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    }

    /**
     * Returns false when the fragment is top-level and null when it sits inside a parent fragment.
     */
    override fun hideToolbarShadowByDefault() = if (parentFragment == null) false else null

    override fun supportCollapsingToolbar() = false

    private fun handleEventClick(item: ContentItem?) {
        // Only YNAPTeaser items react to a tap. Other content types are ignored, and so are
        // teasers flagged non-tappable or that are placeholder items.
        when (item) {
            is YNAPTeaser -> {
                if (!item.nonTappableEvent && item !is PlaceholderItem) {
                    handleYNAPTeaserEvent(item)
                }
            }
        }
    }

    private fun handleEventLongClick(item: ContentItem?): Boolean {
        // Copies the teaser URL only when the hosting activity is a BaseShoppingActivity and
        // active. It always returns true, so the long click is consumed either way.
        if ((activity as? BaseShoppingActivity).isActive() && item is YNAPTeaser) {
            val url = getEventUrl(item)
            ApplicationUtils.copyToClipboard("EVENT URL", url, url)
        }
        return true
    }

    private fun handleEventUrl(url: String) {
        viewModel.handleEventUrl(url)
    }

    private fun getEventUrl(item: YNAPTeaser): String {
        // Builds a URL per target type and returns an empty string for unmatched targets or an
        // empty category segment. Example: CategoryTarget seoSegment "sale" gives "/shop/sale";
        // with ynapParameter "/new" it gives "/shop/sale/new". A parameter without "/" is not
        // appended.
        val target = item.target
        var url = ""
        when (target) {
            is PageTarget -> {
                // Page targets are relative, so they are prefixed with the web app base URL.
                url = resources.getString(R.string.webapp_url) + target.pageUrl
            }
            is LinkTarget -> {
                url = target.href
            }
            is PlaceholderTarget -> {
                url = target.seoSegment
            }
            is CategoryTarget -> {
                if (target.seoSegment.isNotNullOrEmpty()) {
                    // A leading separator is added only when the segment lacks one, so "sale" and
                    // "/sale" both give "/shop/sale".
                    url = "$CATEGORY_URL${
                        if (target.seoSegment.startsWith(URL_SEPARATOR)) target.seoSegment else URL_SEPARATOR.plus(
                            target.seoSegment
                        )
                    }"
                    if (item.ynapParameter.isNotNullOrEmpty() && item.ynapParameter.contains(URL_SEPARATOR)) {
                        url = url.plus(item.ynapParameter)
                    }
                }
            }
        }
        return url
    }

    /**
     * Holds the banner-rotation coroutine. Each new job cancels the previous one, so at most one
     * rotation loop runs at a time.
     */
    private var changeTextJob: Job? = null
    private fun setChangeTextJob(job: Job) {
        changeTextJob?.cancel()
        changeTextJob = job
    }

    private fun addRecyclerViewDecoration() {
        // Each call leaves one new spacing decoration built from the current adapter state. With
        // none present it simply adds one; otherwise it removes the decoration at index 0 and adds
        // a fresh one.
        with(recyclerView) {
            if(this.itemDecorationCount == 0) {
                setRecyclerItemDecoration(
                    clearAll = true,
                    removeFirstDecoration = false
                )
            } else {
                setRecyclerItemDecoration(
                    clearAll = false,
                    removeFirstDecoration = true
                )
            }
        }
    }

    private fun prepareView() {
        val columns = resources.getInteger(R.integer.promo_list_columns)
        // Column count comes from resources, so the same code serves one-column phones and
        // multi-column layouts.
        val gridLayoutManager = GridLayoutManager(context, columns)
        recyclerView.adapter = eventsAdapter
        // Placeholders fill the list until real events arrive, so the grid has content during the
        // first load.
        loadPlaceholders()
        if (columns > 1) {
            // Placeholder banner, promotion, overlay and left-prominent overlay items span every
            // column; all others take one cell. Example: with 2 columns, a promotion item takes
            // span 2 and fills the row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = recyclerView.adapter?.getItemViewType(position)
                    // These view types take the full row
                    return if (viewType == EventsAdapter.PLACEHOLDER_BANNER_VIEW ||
                        viewType == EventsAdapter.PROMOTION_VIEW ||
                        viewType == EventsAdapter.OVERLAY_VIEW ||
                        viewType == EventsAdapter.OVERLAY_LEFT_PROMINENT_VIEW) {
                        columns
                    } else 1
                }
            }
            // Multi-column grids get the event image background, and a single column gets a white
            // background.
            recyclerView.setBackgroundColor(requireContext().getCompatColor(R.color.event_image_background))
        } else {
            recyclerView.setBackgroundColor(requireContext().getCompatColor(R.color.white))
        }
        recyclerView.layoutManager = gridLayoutManager
    }

    /**
     * clearAll removes every decoration; removeFirstDecoration removes only index 0 and expects at
     * least one decoration to exist. hasBanner defaults to false while the adapter has not decided
     * yet.
     */
    private fun setRecyclerItemDecoration(clearAll: Boolean = false, removeFirstDecoration: Boolean = false) {
        if (clearAll) {
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
        }
        if(removeFirstDecoration) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(
                EventItemSpacingDecoration(
                    context = requireContext(),
                    columns = recyclerView.resources.getInteger(R.integer.promo_list_columns),
                    hasBanner = eventsAdapter.hasBanner.orFalse()
                )
        )
    }

    private fun initializeFloater() {
        // The sheet starts collapsed. The callback keeps the list's bottom padding in step with
        // the sheet state.
        floaterBehavior = BottomSheetBehavior.from(floaterBottomSheet).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(floaterBehaviorCallback)
        }
        // The close button only collapses the sheet and never hides it.
        floaterClose.setOnClickListener {
            floaterBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setAdapterData(items: List<ContentItem>, carouselProducts: List<Summaries>? = emptyList()) {
        // Filtering is done in the view model, and the floater flag decides what survives.
        val filteredItems = viewModel.filterItems(
            items = items,
            hasHomePageFloaterConfig = remoteHomePageFloaterConfig
        )
        // Each new data set collapses the floater, so a previous expansion does not carry over.
        floaterBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // A null product list leaves the adapter's existing carousel data unchanged. A non-null
        // list replaces it, capped at PRODUCTS_TO_SHOW, so 20 products become 16.
        if(carouselProducts != null) {
            val eventData = EventCarouselProductData()
            eventData.carouselProductsData = carouselProducts.take(PRODUCTS_TO_SHOW)
            eventsAdapter.carouselProductsData = eventData
        }

        if (ApplicationResourceUtils.resources.getInteger(R.integer.promo_list_columns) != 1) {
            wrapper.setBackgroundColor(requireContext().getCompatColor(R.color.event_list_background))
        }
        eventsAdapter.items = filteredItems
        onLoaded(filteredItems.isNotEmpty())
        // Rotation runs only while the view lifecycle is at least STARTED and only if there is
        // more than one banner. It stops when the next data set replaces the job or when the view
        // lifecycle ends.
        setChangeTextJob(
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (eventsAdapter.getBannersCount() > 1) {
                    bannersTimer()
                }
            }
        )
        // The decoration is rebuilt after the items are set, so hasBanner reflects the new data.
        addRecyclerViewDecoration()
        if (isFirstLoad) {
            trackGTMPage()
            isFirstLoad = false
        }
    }

    private fun isLayoutVariantPresent(items: List<ContentItem>, layoutVariantTeaser: LayoutVariantTeaser): Boolean {
        // Depth-first search through nested collections that returns at the first teaser with the
        // given layout variant.
        items.forEach {
            when (it) {
                is CollectionItem -> if (isLayoutVariantPresent(it.items, layoutVariantTeaser)) return true
                is YNAPTeaser -> if (it.isLayoutVariant(layoutVariantTeaser)) return true
            }
        }
        return false
    }
    private fun onEventsLoaded(items: List<ContentItem>) {
        // Products are needed only in legacy API mode when a what's-new or EIP carousel teaser
        // appears anywhere in the tree.
        val shouldDisplayEventsWithProducts =
            LegacyApiUtils.useLegacyApi() && (isLayoutVariantPresent(items, LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL) ||
                    isLayoutVariantPresent(items, LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL))

        if (!shouldDisplayEventsWithProducts) {
            setAdapterData(items)
        } else {
            // Reuses products already in the view model when the cached list is of the wanted kind
            // and not empty. Otherwise it requests them, and onLadProductsDataLoaded finishes the
            // render.
            val isEipPreviewList = viewModel.ladProductList.value?.data?.isEIP
            val eipOrWhatsNewProducts = viewModel.ladProductList.value?.data?.list
            // EIP users want the EIP preview list unless eipProductsAvailable is explicitly false;
            // a null value still counts as available. Everyone else wants the non-EIP list.
            if (viewModel.isEipUser && viewModel.eipProductsAvailable != false) {
                if (isEipPreviewList == true && eipOrWhatsNewProducts.isNotNullOrEmpty()) setAdapterData(items, eipOrWhatsNewProducts) else viewModel.loadLadProducts(
                    eipPreview = true
                )
            } else {
                if (isEipPreviewList == false && eipOrWhatsNewProducts.isNotNullOrEmpty()) setAdapterData(items, eipOrWhatsNewProducts) else viewModel.loadLadProducts(
                    eipPreview = false
                )
            }
        }
    }

    private fun loadPlaceholders() {
        // Placeholder items come from the view model and get the same decoration and background
        // logic as real data.
        eventsAdapter.items = viewModel.eventsPlaceHolders
        addRecyclerViewDecoration()
        if (ApplicationResourceUtils.resources.getInteger(R.integer.promo_list_columns) != 1) {
            wrapper.setBackgroundColor(requireContext().getCompatColor(R.color.event_image_background))
        }
    }

    private fun observeState() {
        // The initial value is skipped, so only later account-setting changes reload the events.
        viewModel.accountAppSetting.liveData?.skipInitialValue()?.observeNullable {
            viewModel.loadEventsData()
        }
        viewModel.events.observe { resource: Resource<List<ContentItem>> ->
            when (resource.status) {
                // A null success payload is treated as an empty list, which shows the error view
                // through onLoaded.
                Resource.Status.SUCCESS -> onEventsLoaded(resource.data ?: emptyList())
                Resource.Status.LOADING -> onLoading()
                Resource.Status.ERROR -> onLoadingError()
            }
        }

        viewModel.ladProductList.observe { resource: Resource<LadProductList> ->
            when (resource.status) {
                // Product loading states drive the same loading and error views as event loading.
                Resource.Status.SUCCESS -> onLadProductsDataLoaded(resource.data)
                Resource.Status.LOADING -> onLoading()
                Resource.Status.ERROR -> onLoadingError()
            }
        }

        // EIP users in legacy mode start the EIP preview request right away instead of waiting for
        // onEventsLoaded to ask for it.
        if (LegacyApiUtils.useLegacyApi() && viewModel.isEipUser) {
            viewModel.loadLadProducts(eipPreview = true)
        }
        viewModel.navigationLiveData.observe { handleNavigation(it) }
        viewModel.showEipPreviewFloater.asLiveData().observe { showEipPreviewFloater(it) }
    }

    private fun onLadProductsDataLoaded(ladProductList: LadProductList?) {
        // When the EIP list comes back empty, it falls back once to the non-EIP list; an empty
        // non-EIP result renders events without products. A non-empty list renders only if events
        // are already cached; otherwise events are reloaded and onEventsLoaded picks up the cached
        // products.
        val isEipPreviewList = ladProductList?.isEIP
        val eipOrWhatsNewProducts = ladProductList?.list
        val eventsData = viewModel.events.value?.data
        if (eipOrWhatsNewProducts.isNullOrEmpty()) {
            if(isEipPreviewList == true) {
                viewModel.loadLadProducts(eipPreview = false)
            } else {
                setAdapterData(eventsData.orEmpty(), ladProductList?.list)
            }
        } else if (eventsData.isNotNullOrEmpty()) {
            setAdapterData(eventsData.orEmpty(), ladProductList?.list)
        } else {
            viewModel.loadEventsData()
        }
    }

    private fun handleLadProductClick(product: Summaries?) {
        // A null product is ignored. Otherwise it opens product details by product id and designer
        // name.
        product?.let {
            val identifier = ItemIdentifier.from(it.productId)
            openFragment(ProductDetailsOldFragment.newInstance(identifier, it.brandDesigner.name))
        }
    }

    private fun handleNavigation(navigation: EventsNavigation) {
        // Opens a fragment or runs a URL action; any other navigation type is ignored.
        when (navigation) {
            is OpenFragment -> openFragment(navigation.fragment)
            is CompleteAction -> performAction(navigation.action)
            else -> Unit
        }
    }

    private fun openFragment(fragment: AbstractBaseFragment) {
        // Every fragment opened from here is animated and added to the back stack with no tag.
        fragmentFactory.transaction(
            newFragment = fragment,
            fragmentTag = null,
            isAnimated = true,
            shouldAddToBackStack = true
        )
    }

    private fun performAction(action: UrlPatternResult) {
        // Unmapped URL patterns fall back to the home view type, and nothing happens if the
        // activity is not a BaseShoppingActivity.
        val viewType = patternToViewTypeMap[action] ?: ViewType.HOME
        (activity as? BaseShoppingActivity)?.resetLandingFragment(viewType, null)
    }

    private fun handleYNAPTeaserEvent(event: YNAPTeaser) {
        // Cases are tried in order, so a teaser with a calendar or reminder event shows the
        // calendar dialog (when calendar events are supported) even if it also has a what's-new or
        // EIP variant.
        when {
            ApplicationUtils.supportCalendarEvents() && (event.calendarEvent is CalendarEvent || event.reminderEvent is ReminderEvent )-> showEventDialog(
                event
            )
            // The parent fragment must implement UpdateViewPagerPosition, because the cast has no
            // check.
            event.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW) || event.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_WHATS_NEW_CAROUSEL) ->
                (parentFragment as UpdateViewPagerPosition).updateViewPagerPosition(ViewType.WHATS_NEW)
            event.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP) || event.isLayoutVariant(LayoutVariantTeaser.TEASER_NATIVE_EIP_CAROUSEL) -> openEIPFragment()
            event.openInBrowser -> {
                // A non-blank message asks for confirmation first; otherwise the browser opens at
                // once.
                if (event.openInBrowserMessage.isNotNullOrBlank()) {
                    showOpenInBrowserDialog(event)
                } else {
                    openInBrowser(event)
                }
            }
            else -> handleEventUrl(getEventUrl(event))
        }
    }

    private fun showEipPreviewFloater(event: YNAPTeaser) {
        // The floater appears only for a category target with more than eight visible products; a
        // missing target counts as zero.
        val target: CategoryTarget? = event.target as? CategoryTarget
        if ((target?.numberOfVisibleProducts.orZero()) > 8) {
            val floaterImageUrl = String.format(
                getString(R.string.mobile_assets_base_url),
                getString(R.string.mobile_assets_eip_floater_image),
                resources.getDimensionPixelSize(R.dimen.event_floater_image_size),
                "webp"
            )
            ImageUtils.loadInto(floaterImage, floaterImageUrl)
            val time = Calendar.getInstance()
            val hour = time.get(Calendar.HOUR_OF_DAY)
            val userName = getName()
            // Hours above 18 say evening, above 12 afternoon, and the rest morning. Example: 18:30
            // has hour 18 and gets the afternoon greeting; 19:05 gets evening.
            floaterTitle.text =
                if (hour > DAY_EVENING) getString(R.string.day_evening, userName) else if (hour > DAY_AFTERNOON) getString(
                    R.string.day_afternoon,
                    userName
                ) else if (hour > DAY_MORNING) getString(R.string.day_morning, userName) else getString(
                    R.string.day_morning,
                    userName
                )

            floaterText.text = if (target != null) getString(
                R.string.eip_new_arrivals_today,
                target.numberOfVisibleProducts
            ) else event.teaserText.cleanHtml(
                showSpanned = true
            )

            floaterCta.apply {
                // The CTA shows the cleaned subtitle, underlined across its whole length.
                text = SpannableString(event.subTitle.cleanHtml(showSpanned = true)).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }

            // The close button stays hidden on this floater.
            floaterClose.visibility = View.GONE

            // The expansion waits until the view is started, then runs after FLOATER_EXPAND_DELAY.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { floaterTimer() }

            floater.setOnClickListener { openEIPFragment() }
        }
    }

    /**
     * The user name shown in the floater greeting comes from the session store in the view model.
     */
    fun getName() = viewModel.appSessionStore.userName

    private fun openEIPFragment() {
        val fragment = if (LegacyApiUtils.useLegacyApi()) {
            // Formats the colour int as ARGB hex and drops the first two characters, which are the
            // alpha byte. Example: 0xFF336699 gives "FF336699", then "336699".
            val textColor = String.format("%X", ContextCompat.getColor(requireContext(), R.color.eip_accent))
            ProductListFragmentOldFactory
                .newInstanceEIPPreview(getString(R.string.shopping_eip_preview, textColor.substring(2)))
        } else {
            ProductListFragmentNewFactory
                .newInstanceEipPreview()
        }
        openFragment(fragment)
    }

    private fun openInBrowser(event: YNAPTeaser) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getEventUrl(event))))
    }

    private fun showEventDialog(event: YNAPTeaser) {
        // The dialog offers to add the event to the calendar or to open its URL.
        val title = event.getSafeTitle()
        val dialog = AlertDialog.Builder(context)
                .setMessage(getString(R.string.events_add_calendar, title))
        dialog.run {
            // The calendar intent starts only if an activity can handle it, through
            // startActivitySafe.
            setPositiveButton(getString(R.string.events_add)) { _, _ ->
                startActivitySafe(getCalendarIntent(event))
            }
            setNeutralButton(getString(R.string.events_open, title)) { _, _ -> handleEventUrl(getEventUrl(event)) }
            show()
        }
    }

    private fun showOpenInBrowserDialog(event: YNAPTeaser) {
        val dialog = AlertDialog.Builder(context)
                .setMessage(event.openInBrowserMessage)
        dialog.run {
            setPositiveButton(getString(R.string.button_ok)) { _, _ -> openInBrowser(event) }
            // Cancel only dismisses the dialog.
            setNegativeButton(getString(R.string.button_cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            show()
        }
    }

    private fun getCalendarIntent(event: YNAPTeaser) =
            if (event.calendarEvent is CalendarEvent) {
                Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.calendarEvent.startDate.time)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.calendarEvent.endDate.time)
                        .putExtra(CalendarContract.Events.TITLE, event.calendarEvent.title.trim())
                        .putExtra(CalendarContract.Events.DESCRIPTION, event.calendarEvent.notes.trim())
            } else if (event.reminderEvent is ReminderEvent) {
                Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.reminderEvent.startDate.time)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.reminderEvent.endDate.time)
                        .putExtra(CalendarContract.Events.TITLE, event.reminderEvent.title.trim())
                        .putExtra(CalendarContract.Events.DESCRIPTION, event.reminderEvent.notes.trim())
            } else Intent()

    private fun startActivitySafe(intent: Intent) {
        // Starts the intent only while the fragment is active, attached and some installed
        // activity resolves it.
        if (isActive() && activity != null && intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    private val floaterBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            // Padding grows on expand and shrinks on collapse, so the last list rows are not
            // hidden behind the sheet; intermediate states keep the current padding.
            if (isActive()) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    updateRecyclerViewBottomPadding(false)
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    updateRecyclerViewBottomPadding(true)
                }
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
        }
    }

    private fun updateRecyclerViewBottomPadding(isExpanded: Boolean) {
        // Resource dimensions are floats and are truncated to whole pixels for setPadding.
        val bottomPadding = if (isExpanded) {
            resources.getDimension(R.dimen.event_floater_placeholder)
        } else {
            resources.getDimension(R.dimen.standard_single_margin)
        }.toInt()

        // Only the bottom padding changes; the other sides keep their current values.
        recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                bottomPadding
        )
    }

    private fun trackGTMPage() {
        // Reports only the children of the first adapter item, and only when that item is a
        // CollectionItem; otherwise it returns without tracking.
        if (shouldFireTrackPage()) {
            val homepageItems = arrayListOf<SiteMerchandisingItem>()
            var analyticsTextString = ""
            val collectionItem = (recyclerView.adapter as? EventsAdapter)?.items?.firstOrNull() as? CollectionItem
            if (collectionItem == null) return
            // Positions are 1-based. Teasers add their analytics text with a comma after each one.
            // Example: texts "a" and "b" give "homepage-_-a,homepage-_-b,".
            collectionItem.items.forEachIndexed { index, contentItem ->
                val position = index + 1
                val title = contentItem.title
                val startDate = if (contentItem is YNAPTeaser) {
                    // Start dates are formatted as day-month-two-digit-year.
                    SimpleDateFormat("dd-MM-yy").format(contentItem.calendarEvent.startDate)
                } else {
                    null
                }
                val homepageItem = SiteMerchandisingItem.Builder()
                    .placement("homepage")
                    .position("$position")
                    .campaignName(title)
                    .campaignStartDate(startDate)
                    .build()
                homepageItems.add(homepageItem)
                if (contentItem is YNAPTeaser) {
                    if (contentItem.analyticsTextString.isNotNullOrEmpty()) {
                        analyticsTextString += "homepage-_-${contentItem.analyticsTextString},"
                    }
                }
            }

            // The accumulated merchandising text goes into the page object sent with the page
            // view.
            val gtmTrackingParameters = GTMTrackingParameters.Builder()
                .page(getAnalyticsPage(analyticsTextString))
                .gtmUser(true)
                .build()
            appTracker.trackPage(gtmTrackingParameters)

            val userAttributes = hashMapOf<String, String>()
            val siteMerchandisingString = Gson().toJson(homepageItems)
            userAttributes.put("siteMerchandising", siteMerchandisingString)
        }
    }

    /**
     * Elvis binds tighter than &&, so a parent that is not a BaseFragment counts as featured. The
     * adapter must also hold items, which can include placeholders.
     */
    private fun shouldFireTrackPage() = isVisible &&
        (parentFragment as? BaseFragment<*, *, *>)?.getViewType()?.let { it == ViewType.FEATURED } ?: true &&
        eventsAdapter.items.isNotEmpty()

    private fun getAnalyticsPage(analyticsTextString: String = "") = AnalyticsPage(
        "homepage",
        "default",
        "homepage",
        "homepage",
        "homepage",
        "",
        userType = "android app",
        analyticsTextString = analyticsTextString
    )

    /**
     * Runs on the fragment lifecycle scope and does nothing unless GTM analytics is enabled; the
     * position passed in is already 1-based.
     */
    private fun trackGTMClickEvent(item: ContentItem?, position: Int) = lifecycleScope.launch {
        if (ApplicationUtils.enableGtmAnalytics()) {
            val category = EventCategory.Builder()
                .primaryCategory("site merchandising")
                .subCategory("homepage")
                .build()
            val campaignName = item?.title
            val campaignStartDate = if (item is YNAPTeaser) {
                SimpleDateFormat("dd-MM-yy").format(item.calendarEvent.startDate)
            } else {
                null
            }
            val siteMerchandisingItem = SiteMerchandisingItem.Builder()
                .placement("homepage")
                .position(position.toString())
                .campaignName(campaignName)
                .campaignStartDate(campaignStartDate)
                .build()
            val eventAttributes = EventAttributes.Builder()
                .siteMerchandising(siteMerchandisingItem)
                .build()
            // Non-teasers and teasers without analytics text send an empty merchandising string.
            val analyticsTextString: String = if ((item as? YNAPTeaser)?.analyticsTextString.isNotNullOrEmpty()) {
                "homepage-_-${
                    (item as? YNAPTeaser)?.analyticsTextString
                }"
            } else {
                ""
            }
            // The click event carries a default homepage page object with no merchandising text.
            val gtmPage = appTracker.getGTMPage(getAnalyticsPage())
            val data = GTMDataLayer.GTMEvent(
                event = "site merchandising - click",
                eventName = "site merchandising - click",
                effect = "campaign click",
                category = category,
                attributes = eventAttributes,
                merchandisingString = analyticsTextString,
                page = gtmPage.getBundle()
            )
            val gtmTrackingParameters = GTMTrackingParameters.Builder()
                    .gtmEvent(data)
                    .build()
            appTracker.trackEvent(gtmTrackingParameters)
        }
    }

    internal suspend fun floaterTimer() {
        // Expands the floater after the delay and pads the list right away instead of waiting for
        // the sheet callback.
        delay(FLOATER_EXPAND_DELAY)
        floaterBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        updateRecyclerViewBottomPadding(true)
    }

    internal suspend fun bannersTimer() {
        // Each pass advances the banner in the view holder at position 0, which is null if that
        // row is not laid out, then waits and recurses. The loop ends only when its coroutine is
        // cancelled.
        eventsAdapter.updateBanner(recyclerView.findViewHolderForAdapterPosition(0))
        delay(BANNER_ROTATION_TIME)
        bannersTimer()
    }

    /**
     * Returns the adapter's current item count, including placeholders while they are shown.
     */
    fun getItemCount() = eventsAdapter.itemCount.orZero()

    companion object {

        // Milliseconds between banner changes.
        private const val BANNER_ROTATION_TIME = 5000L
        private const val FLOATER_EXPAND_DELAY = 500L
        // Maximum number of carousel products handed to the adapter.
        private const val PRODUCTS_TO_SHOW = 16
        // Hour thresholds for the greeting, compared with strict greater-than against the 0–23
        // hour of day.
        private const val DAY_EVENING = 18
        private const val DAY_AFTERNOON = 12
        private const val DAY_MORNING = 0
        // Prefix and separator used to build category URLs in getEventUrl.
        private const val CATEGORY_URL = "/shop"
        private const val URL_SEPARATOR = "/"

        @JvmStatic
        fun newInstance() = EventsLegacyFragment()
    }
}
