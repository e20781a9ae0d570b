/*
 * Shows search suggestions in a list and reacts to typing, submitting, suggestion taps and visual
 * search requests. While the view lifecycle is active it collects three flows: the fragment view
 * model's state drives the list and error views, that model's one-off events trigger suggestion
 * loading or visual search, and the activity view model's query events push text into the fragment
 * view model. Row actions reach the listener registered on the adapter. The listener's handlers
 * report to the view model and ask the host SearchActivity to open the next screen. One adapter
 * lives as long as the fragment: setup attaches it to each new view, and onDestroyView detaches
 * its handler.
 */
package com.dranelix.android.base.ui.search.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentSearchBinding
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.search.adapter.SearchAdapter
import com.dranelix.android.base.ui.search.model.Error
import com.dranelix.android.base.ui.search.model.LaunchVisualSearchCamera
import com.dranelix.android.base.ui.search.model.LaunchVisualSearchGallery
import com.dranelix.android.base.ui.search.model.LoadSuggestions
import com.dranelix.android.base.ui.search.model.Loaded
import com.dranelix.android.base.ui.search.model.Loading
import com.dranelix.android.base.ui.search.model.SearchActivityEvents
import com.dranelix.android.base.ui.search.model.SearchEvents
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.android.base.ui.search.model.SearchSectionEvents
import com.dranelix.android.base.ui.search.model.SearchState
import com.dranelix.android.base.ui.search.viewmodel.SearchActivityViewModel
import com.dranelix.android.base.ui.search.viewmodel.SearchViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.FragmentExtensions.withArguments
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.core.viewBinding
import com.obrario.sdk.search.model.SuggestionVisualSearch
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionProduct
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>() {

    companion object {
        const val SEARCH_FRAGMENT = "SEARCH_FRAGMENT"
        const val LAUNCH_CAMERA_KEY = "LAUNCH_CAMERA_KEY"
        const val LAUNCH_GALLERY_KEY = "LAUNCH_GALLERY_KEY"

        /**
         * Puts both flags into the fragment's arguments under LAUNCH_CAMERA_KEY and
         * LAUNCH_GALLERY_KEY.
         */
        @JvmStatic
        fun newInstance(launchCamera: Boolean, launchGallery: Boolean) = SearchFragment().withArguments(
            LAUNCH_CAMERA_KEY to launchCamera,
            LAUNCH_GALLERY_KEY to launchGallery,
        )
    }

    @LayoutRes override val layoutRes: Int = R.layout.fragment_search
    override fun getViewType(): ViewType? =
        null
    override val viewModel: SearchViewModel by viewModels()
    private val activityViewModel: SearchActivityViewModel by activityViewModels()
    /**
     * Nullable because onDestroy clears it, so every use goes through a safe call.
     */
    private var adapter: SearchAdapter? = SearchAdapter()
    private val binding by viewBinding(FragmentSearchBinding::bind)

    /**
     * Routes each row event to one of the private handlers below.
     */
    private val listener = object : ViewHolderListener<SearchSectionEvents> {
        override fun handle(event: SearchSectionEvents) {
            when (event) {
                is SearchSectionEvents.OnClearRecentSuggestion -> onRemoveSuggestion(event.suggestion)
                is SearchSectionEvents.OnSuggestionSelected -> onSuggestionClicked(event.productSummary, event.suggestion, event.position)
                is SearchSectionEvents.OnVisualSearchCameraClicked -> onVisualSearchCameraClick()
                is SearchSectionEvents.OnVisualSearchGalleryClicked -> onVisualSearchGalleryClick()
            }
        }
    }

    override fun supportCollapsingToolbar() = false
    override fun getTitle(): String = getString(R.string.fragment_name_search)
    override val pageType get() = viewModel.pageType
    override val screenName get() = viewModel.screenName

    override fun observeState() {
        super.observeState()

        // The three collectors run side by side as child coroutines. View model events use
        // collectLatest, so a newer event cancels handling of an older one that is still running.
        viewLifecycleOwner.launchWithRepeat {
            launch { viewModel.state.collect { handleState(it) } }
            launch { viewModel.events.collectLatest { handleSearchEvents(it) } }
            launch { activityViewModel.events.collect { handleSearchActivityEvents(it) } }
        }
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the listener is removed here and registered again in
        // setup for the next view.
        adapter?.unregisterEventHandler()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again.
        viewModel.trackScreenViewEvent(getTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.init(getTitle())
    }

    /**
     * Loading and Loaded both hide any error view, but only Loaded submits items. While loading,
     * the list keeps showing its previous items.
     */
    private fun handleState(state: SearchState) {
        when (state) {
            is Loading -> hideErrorView()
            is Loaded -> {
                hideErrorView()
                updateList(state.listItems)
            }
            is Error -> showErrorView()
        }
    }

    private fun handleSearchEvents(event: SearchEvents) {
        when (event) {
            LoadSuggestions -> viewModel.getSuggestions()
            LaunchVisualSearchCamera -> onVisualSearchCameraClick()
            LaunchVisualSearchGallery -> onVisualSearchGalleryClick()
        }
    }

    private fun handleSearchActivityEvents(events: SearchActivityEvents) {
        when (events) {
            is SearchActivityEvents.OnQueryTextChange -> onQueryTextChange(events)
            is SearchActivityEvents.OnQueryTextSubmit -> onSubmitQuery(events.text)
        }
    }

    override fun setup() {
        super.setup()

        binding.searchAutoSuggestRecyclerView.adapter = adapter
        binding.searchAutoSuggestRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter?.registerEventHandler(listener)
        binding.searchWrapper.setOnClickListener {
            (requireActivity() as? SearchActivity)?.cancelSearch()
        }
    }

    /**
     * Cross-fades whichever error view is visible with the list, checking the suggestion error
     * first. If neither error view is visible, nothing happens.
     */
    private fun hideErrorView() = with(binding) {
        when {
            searchErrorSuggestView.isVisible -> NapAnimationUtils.crossFadeViews(searchAutoSuggestRecyclerView, searchErrorSuggestView)
            searchErrorResultView.isVisible -> NapAnimationUtils.crossFadeViews(searchAutoSuggestRecyclerView, searchErrorResultView)
        }
    }

    /**
     * A visible result error is swapped for the suggestion error. Otherwise, a showing list is
     * swapped for it. If the suggestion error is already up, neither branch matches and nothing
     * changes.
     */
    private fun showErrorView() = with(binding) {
        when {
            searchErrorResultView.isVisible -> NapAnimationUtils.crossFadeViews(
                searchErrorSuggestView,
                searchErrorResultView
            )

            // A list tagged "INVISIBLE" counts as hidden even when isVisible is true, so no
            // cross-fade starts from it.
            searchAutoSuggestRecyclerView.isVisible && searchAutoSuggestRecyclerView.tag != "INVISIBLE" -> NapAnimationUtils.crossFadeViews(
                searchErrorSuggestView,
                searchAutoSuggestRecyclerView
            )
        }
    }

    /**
     * The new text is stored first and suggestions are requested second.
     */
    private fun onQueryTextChange(events: SearchActivityEvents.OnQueryTextChange) {
        viewModel.updateQuery(events.text)
        viewModel.getSuggestions()
    }

    // The "clear recent products" entry removes all recent products instead of a single suggestion
    private fun onRemoveSuggestion(suggestion: Suggestion) = when {
        // After all recent products are cleared, suggestions are fetched again here. Other
        // removals only call the view model and trigger no fetch from this class.
        suggestion is SuggestionProduct && suggestion.identifier == "RECENT_PRODUCTS_CLEAR" -> {
            viewModel.removeRecentProducts()
            viewModel.getSuggestions()
        }
        else                                                                               -> {
            viewModel.onRemoveSuggestion(suggestion)
        }
    }

    private fun updateList(listItems: List<SearchListItem>) {
        adapter?.submitList(listItems)
    }

    private fun onSubmitQuery(query: String) {
        // The submitted query is reported to the view model before the host opens the results
        // screen. If the host is not a SearchActivity, only the report happens.
        viewModel.onSubmitQuery(query, getTitle())
        (requireActivity() as? SearchActivity)?.openSearchResultNewFragment(query)
    }

    private fun onSuggestionClicked(productSummary: ProductSummary?, suggestion: Suggestion, position: Int) {
        // With no product summary the analytics item is null, and the click is still reported and
        // navigated.
        val analyticsItem = productSummary?.convertToAnalyticsItem(position, true)

        viewModel.onSuggestionClicked(suggestion, analyticsItem, getTitle())
        (requireActivity() as? SearchActivity)?.openItemClickFragment(suggestion)
    }

    /**
     * Camera and gallery differ only in the SuggestionVisualSearch key and the tracking call. If
     * the host is not a SearchActivity, neither navigation nor tracking happens.
     */
    private fun onVisualSearchCameraClick() {
        (requireActivity() as? SearchActivity)?.let { searchActivity ->
            searchActivity.openItemClickFragment(SuggestionVisualSearch(key = "VISUAL_SEARCH_CAMERA"))
            viewModel.onVisualSearchCameraClick(getTitle())
        }
    }

    private fun onVisualSearchGalleryClick() {
        (requireActivity() as? SearchActivity)?.let { searchActivity ->
            searchActivity.openItemClickFragment(SuggestionVisualSearch(key = "VISUAL_SEARCH_UPLOAD_PHOTO"))
            viewModel.onVisualSearchGalleryClick(getTitle())
        }
    }

}
