/*
 * Shows a subcategory page as a grid of content items driven by SubcategoriesViewModel. onCreate
 * copies the teaser and content type from the fragment arguments into the view model.
 * onViewCreated then builds the grid with placeholder items and asks the view model to load data.
 * observeState sends loading, loaded and error states to methods that replace the adapter items,
 * rebuild the spacing decoration and switch between the list and the error view, while navigation
 * events open fragments through the injected transaction factory. Loaded lists send a
 * promotion-view analytics event, and failures send a custom analytics event.
 */
package com.dranelix.android.base.ui.fragment.subcategories

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.databinding.FragmentEventsBinding
import com.dranelix.android.base.ui.adapter.event.EventsAdapter
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.view.EventItemSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.events.EventsNavigation
import com.dranelix.android.base.ui.viewmodel.events.EventsServiceEvents
import com.dranelix.android.base.ui.viewmodel.events.OpenFragment
import com.dranelix.android.base.ui.viewmodel.subcategories.SubcategoriesViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.getPromotionItems
import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.toAnalyticsPromotionsParams
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.L
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.ProductSummary
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubcategoriesFragment : Hilt_SubcategoriesFragment<SubcategoriesViewModel>() {
    companion object {

        /**
         * Argument keys shared by newInstance, which writes them, and onCreate, which reads them
         * back.
         */
        private const val TEASER = "TEASER"
        private const val EVENTS_CONTENT_TYPE = "EVENTS_CONTENT_TYPE"

        /**
         * contentType defaults to SUBCATEGORIES when the caller passes only a teaser.
         */
        fun newInstance(teaser: YNAPTeaser, contentType: EventsPageType = EventsPageType.SUBCATEGORIES) = SubcategoriesFragment().withArguments(
            TEASER to teaser,
            EVENTS_CONTENT_TYPE to contentType
        )
    }

    private val binding by viewBinding(FragmentEventsBinding::bind)

    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    @JvmField
    @Inject
    var isTablet: Boolean = false

    /**
     * Clicks go to the view model; a long click shows a toast with the text returned by
     * handleLongClick; any other event is only logged.
     */
    private val handler = object : ViewHolderListener<FeaturedEvents> {
        override fun handle(event: FeaturedEvents) {
            when (event) {
                is FeaturedEvents.EventClick -> viewModel.handleClick(event.event)
                is FeaturedEvents.EventLongClick -> ApplicationUtils.showToast(viewModel.handleLongClick(event.event))
                else -> L.d(this, "Operation not supported")
            }
        }
    }

    /**
     * The adapter is created on first use and belongs to the fragment, not its view, so it
     * survives view recreation; onDestroyView detaches it from the RecyclerView for that reason.
     */
    private val eventsAdapter by lazy {
        EventsAdapter(
            contentType = EventsPageType.SUBCATEGORIES,
            handler = handler,
            trackEventHandler = { event, _ -> viewModel.trackEvent(event) },
            getRecentProducts = { emptyList<ProductSummary>() },
            getCarouselPosition = null,
            setCarouselPosition = null,
            locale = viewModel.getLocale(),
            brand = viewModel.brand,
            isTablet = isTablet,
            isMenswear = viewModel.isMenswear,
            screenNames = viewModel.screenName
        )
    }

    override val layoutRes = R.layout.fragment_events

    override fun hideToolbarShadowByDefault(): Boolean? = false

    override fun supportCollapsingToolbar(): Boolean = false

    override val viewModel: SubcategoriesViewModel by viewModels()

    override val pageType: PageTypes?
        get() = viewModel.pageType

    override val screenName: ScreenNames?
        get() = viewModel.screenName

    override fun getTitle(): String? =
        viewModel.contentTitle

    override fun getViewType(): ViewType =
        ViewType.SUBCATEGORIES

    /**
     * serviceState is collected through launchWithRepeat on the view lifecycle, while navigation
     * events arrive through navigationLiveData.
     */
    override fun observeState() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.serviceState.collect {
                when (it) {
                    EventsServiceEvents.OnError -> onLoadingError()
                    is EventsServiceEvents.OnLoaded -> onDataLoaded(it)
                    EventsServiceEvents.OnLoading -> onLoading()
                }
            }
        }
        observe(viewModel.navigationLiveData) { handleNavigation(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a safe cast, so a missing or mistyped argument becomes null.
        viewModel.teaser = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(TEASER, YNAPTeaser::class.java)
                else it.getSerializable(TEASER) as? YNAPTeaser
            }
        )
        viewModel.contentType = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(EVENTS_CONTENT_TYPE, EventsPageType::class.java)
                else it.getSerializable(EVENTS_CONTENT_TYPE) as? EventsPageType
            }
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down stops the long-lived adapter from
        // keeping the destroyed RecyclerView registered.
        binding.fragmentEventRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is prepared first so placeholders are on screen before loadData starts
        // producing states.
        prepareView()
        viewModel.loadData()
    }

    /**
     * Only the first two positions are checked. For example, with contentTitle "Shoes", a
     * TEASER_SUBCATEGORIES_ITEM teaser titled "shoes" at index 1 matches because case is ignored,
     * but the same teaser at index 2 does not.
     */
    private fun isParentCategoryTeaser(index: Int, item: YNAPTeaser): Boolean {

        val validPosition = index == 0 || index == 1
        val isSubcategoryTeaser = item.isLayoutVariant(LayoutVariantTeaser.TEASER_SUBCATEGORIES_ITEM)
        val isParentCategory = item.title.equals(viewModel.contentTitle, true)

        return validPosition && isSubcategoryTeaser && isParentCategory
    }

    private fun handleNavigation(navigation: EventsNavigation) {
        when (navigation) {
            is OpenFragment -> openFragment(navigation.fragment)
            else -> L.d(this, "Operation not supported")
        }.exhaustive
    }

    fun onDataLoaded(data: EventsServiceEvents.OnLoaded) {
        // The teaser of the parent category itself is shown as "All <category>"
        val list = data.eventList
            .mapIndexed { index, event ->
                if (event is YNAPTeaser && isParentCategoryTeaser(index, event)) {
                    // The copy keeps every other field and gets a title built from the
                    // category_all string around the original title.
                    event.copy(title = getString(R.string.category_all, event.title))
                } else {
                    event
                }
            }
        // Replaces the placeholder items; the decoration is rebuilt afterwards because its banner
        // flag is read from the adapter's current items.
        eventsAdapter.setItems(list)
        addRecyclerViewDecoration()
        // An empty list passes false, which shows the error view instead of the grid.
        onLoaded(list.isNotEmpty())
        if (list.isNotNullOrEmpty()) {
            trackPromotionEvent(list)
        }
    }

    /**
     * Hides any earlier error view while a new load runs.
     */
    override fun onLoading() {
        super.onLoading()
        showErrorView(false)
    }

    override fun onLoaded(hasChildren: Boolean) {
        super.onLoaded(hasChildren)
        showErrorView(hasChildren.not())
    }

    private fun trackPromotionEvent(list: List<ContentItem>) {
        // The promotion items are converted with the current screen name, and the title falls back
        // to an empty string when getTitle returns null.
        val items = list.getPromotionItems()
        viewModel.trackViewPromotion(
            items.toAnalyticsPromotionsParams(screenName?.name),
            getTitle().orEmpty()
        )
    }

    /**
     * Shows the error view with a retry button, then reports the failure with the country,
     * language and app version code.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        showErrorView()
        showRetryButton(binding.viewError.viewErrorButtonBottom, binding.viewError.viewErrorTextBottom)
        viewModel.trackEvent(
            AnalyticsEvent.CustomEvent(
                "Subcategories Failed",
                bundleOf("Country" to viewModel.countryIso, "Language" to viewModel.getLanguage(), "Version Code" to AppUtils.getAppVersionCode())
            )
        )
    }

    /**
     * Every fragment opened here is added to the back stack with animation; tag stays null unless
     * given.
     */
    private fun openFragment(fragment: AbstractBaseFragment, tag: String? = null) {
        fragmentFactory.transaction(
            newFragment = fragment,
            fragmentTag = tag,
            shouldAddToBackStack = true,
            isAnimated = true
        )
    }

    private fun prepareView() {
        binding.fragmentEventRecyclerView.apply {
            adapter = eventsAdapter

            loadPlaceholders()

            // The column count comes from resources, so it can differ by device configuration.
            val spanCount = resources.getInteger(R.integer.promo_list_columns)
            val layoutManager = GridLayoutManager(context, spanCount)
            if (spanCount > 1) {
                // With several columns, view types in either full-width set fill a whole row and
                // all others take one column; with spanCount 2, two ordinary items sit side by
                // side.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = adapter?.getItemViewType(position)
                        return if (EventItemSpacingDecoration.multiColumnFullWidthViewTypes.contains(viewType) ||
                            EventItemSpacingDecoration.multiColumnWithMarginViewTypes.contains(viewType)
                        ) spanCount else 1
                    }
                }
            }
            setLayoutManager(layoutManager)
        }
    }

    private fun loadPlaceholders() {
        eventsAdapter.setItems(viewModel.placeHolders)
        addRecyclerViewDecoration()
    }

    /**
     * Keeps exactly one spacing decoration: with none attached it adds one, otherwise it removes
     * the first and adds a fresh one. Called for placeholders and again for loaded data, so the
     * count stays at one.
     */
    private fun addRecyclerViewDecoration() {
        if (binding.fragmentEventRecyclerView.itemDecorationCount == 0) {
            setRecyclerItemDecoration(clearAll = true)
        } else {
            setRecyclerItemDecoration(removeFirst = true)
        }
    }

    private fun setRecyclerItemDecoration(clearAll: Boolean = false, removeFirst: Boolean = false) {

        with(binding.fragmentEventRecyclerView) {
            if (clearAll) while (itemDecorationCount > 0) removeItemDecorationAt(0)
            // Only safe when at least one decoration is attached, which addRecyclerViewDecoration
            // checks before passing removeFirst.
            if (removeFirst) this.removeItemDecorationAt(0)

            // hasBanner is read after the adapter items are set, and a null answer counts as
            // false.
            addItemDecoration(
                EventItemSpacingDecoration(
                    context = requireContext(),
                    columns = resources.getInteger(R.integer.promo_list_columns),
                    hasBanner = eventsAdapter.getHasBanner().orFalse()
                )
            )
        }
    }

    /**
     * The error view and the list are never both visible: show=true hides the list, show=false
     * hides the error view.
     */
    private fun showErrorView(show: Boolean = true) {
        binding.apply {
            viewError.viewError.visibility = if (show) View.VISIBLE else View.GONE
            fragmentEventRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
        }
    }
}
