/*
 * Drives the search suggestion screen by turning typed text into rows of a RecyclerView and
 * swapping between that list, a suggestion error view and a result error view with cross-fades.
 * setupViews must run first: it wires the adapter and click handling, starts loading cached
 * designers and shows the default suggestions. Each text change cancels the previous suggestion
 * request and either starts a new one or falls back to defaults. Replies reach
 * onSuggestionsReceived, which puts local designer spelling matches first and drops remote
 * designer rows with the same name before filling the adapter.
 */
package com.dranelix.android.base.ui.presenter.search

import javax.inject.Inject

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.adapter.search.SearchSuggestionAdapter
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.flow.search.GetSuggestionsFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.search.SearchNewFragment
import com.dranelix.android.base.ui.model.pojo.DesignerJaroDistance
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.repository.SearchRepository
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager
import com.dranelix.android.base.ui.view.SearchItemSpacingDecoration
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.JaroWinklerDistanceUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.VisualSearchListener
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.view.ErrorView
import com.dranelix.core.RxUtils
import com.dranelix.persistence.database.room.entity.Designer
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionVisualSearch
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import kotlinx.coroutines.launch
import rx.Subscription
import rx.functions.Action1
import java.util.Locale

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class SearchNewPresenter private constructor(
        fragment: SearchNewFragment,
        flow: ConnectivityStateFlow,
        private val getSuggestionsFactory: GetSuggestionsFlow.Factory,
        private val searchAutoSuggestAdapterFactory: SearchSuggestionAdapter.Factory,
        private val searchRepository: SearchRepository,
        private val designerRepository: GetDesignersRepository,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val appTracker: TrackerFacade
) : BasePresenter<SearchNewFragment>(fragment, flow), VisualSearchListener {

    /**
     * One observer is shared by every suggestion request: results go to onSuggestionsReceived and
     * errors go to onSearchProductListError.
     */
    private val suggestionObserver = RxUtils.getObserver(Action1<List<Suggestion>> { onSuggestionsReceived(it) }, Action1<Throwable> { onSearchProductListError(it) })
    /**
     * Stays null until setupViews creates it, so adapter updates made before then are skipped
     * through the safe calls.
     */
    var searchSuggestionAdapter: SearchSuggestionAdapter<SearchNewFragment, SearchNewPresenter>? = null
        private set
    private var recyclerView: RecyclerView? = null
    private var errorSuggestView: View? = null
    private var errorResultView: View? = null
    /**
     * Kept in upper case, and empty when there is no query.
     */
    private var query = ""
    /**
     * Holds the one request whose results may still arrive; each text change replaces it.
     */
    private var suggestionSubscription: Subscription? = null
    private val designersLiveData = MutableLiveData<List<Designer>>()
    /**
     * Empty until the cached designers load, and spelling suggestions find nothing until then.
     */
    var designers: List<Designer> = listOf()

    fun getCorrectQuery(): String {
        return ""
    }

    /**
     * Ranks designers against the current query with the Jaro-Winkler utility and maps each match
     * to a SuggestionDesigner tagged with GROUP_POSITION, using the label as both name and display
     * text. It returns null rather than an empty list when nothing matches.
     */
    private fun getDesignersSpellingSuggestions(): ArrayList<Suggestion>? {
        val sortedDesigners: List<DesignerJaroDistance> = JaroWinklerDistanceUtils.getDesignerSearchSuggestions(query, designers)
        return if (sortedDesigners.isNotEmpty()) {
            ArrayList<Suggestion>().apply {
                // The destructuring takes the first component of each DesignerJaroDistance.
                sortedDesigners.forEach { (designer) ->
                    add(SuggestionDesigner(designer.label, designer.label, query, designer.id.toString(), designer.urlKeyword, GROUP_POSITION, null))
                }
            }
        } else null
    }

    /**
     * Brings the list back by cross-fading out whichever error view is visible. The suggestion
     * error view is checked first, so if both are visible only that one is handled.
     */
    internal fun hideErrorView() {
        when {
            errorSuggestView?.visibility == View.VISIBLE -> NapAnimationUtils.crossFadeViews(recyclerView, errorSuggestView)
            errorResultView?.visibility == View.VISIBLE -> NapAnimationUtils.crossFadeViews(recyclerView, errorResultView)
        }
    }

    /**
     * Every failure in the suggestion stream leads to the same error view, and the error itself is
     * not used.
     */
    private fun onSearchProductListError(error: Throwable) {
        showErrorView()
    }

    private fun onSuggestionItemClick(position: Int) {
        val activity = fragment.activity as SearchActivity?
        val suggestion = searchSuggestionAdapter?.getItem(position) as? Suggestion
        // The visual search row is neither opened, saved nor tracked here. When the position does
        // not map to a Suggestion, nothing is opened or saved, but a search event with an empty
        // name is still tracked.
        if (suggestion !is SuggestionVisualSearch) {
            suggestion?.let { activity?.openItemClickFragment(it) }
            saveRecentSearch(suggestion)
            appTracker.trackSearchEvent(suggestion?.name ?: "")
        }
    }

    private fun onSuggestionsReceived(suggestions: List<Suggestion>?) {
        // A reply that arrives after the query was cleared is discarded, and the default
        // suggestions are shown instead.
        if (query.isNullOrEmpty()) {
            showDefaultSuggestions()
            return
        }
        val designersSpellingSuggestions: ArrayList<Suggestion>? = getDesignersSpellingSuggestions()
        // Local spelling matches go at the head of the list.
        val results: MutableList<Suggestion> = if (designersSpellingSuggestions.isNotNullOrEmpty()) designersSpellingSuggestions!!.toMutableList() else ArrayList()

        suggestions?.forEach { suggestion ->
            if (suggestion is SuggestionDesigner || (suggestion is SuggestionCategory && suggestion.seoURLKeyword.contains("/designers"))) {
                val foundDesigner = designersSpellingSuggestions?.find { designer -> designer is SuggestionDesigner && designer.name?.lowercase(Locale.ROOT)?.trim() == suggestion.name?.lowercase(Locale.ROOT)?.trim() }
                if (foundDesigner != null) {
                    return@forEach
                }
            }
            results.add(suggestion)
        }

        // The adapter always receives a fresh list, never results itself.
        val suggestionsList = if (results.isEmpty()) mutableListOf() else results.toMutableList()
        searchSuggestionAdapter?.apply {
            setQuery(this@SearchNewPresenter.query)
            values = suggestionsList
            notifyDataSetChanged()
        }

        // An empty merged list counts as a failure and shows the suggestion error view.
        if (searchSuggestionAdapter?.values.isNullOrEmpty()) {
            showErrorView()
        } else {
            hideErrorView()
        }
    }

    private fun saveRecentSearch(suggestion: Suggestion?) {
        if (suggestion != null) {
            // Only non-null suggestions are stored, passed through groupPosition(null) and saved
            // through insertWithLimit.
            searchRepository.insertWithLimit(listOf(suggestion.groupPosition(null)))
        }
    }

    /**
     * Builds the defaults in this order: the visual search entry when the country setting enables
     * it, then saved history, then popular suggestions read from a raw resource.
     */
    private fun showDefaultSuggestions() {
        searchRepository.loadHistory({ history ->
            val itemViewList = mutableListOf<Suggestion>()

            if (ApplicationUtils.enableVisualSearch(countryNewAppSetting.get())) {
                itemViewList.add(SuggestionVisualSearch(fragment.resources.getString(R.string.visual_search_try_suggestion)))
            }
            if (history.isNotEmpty()) {
                itemViewList.addAll(history)
            }
            // The popular list is read inside the fragment's lifecycle coroutine, so if that scope
            // ends first the adapter is never updated.
            fragment.lifecycleScope.launch {
                val popularArticles = SuggestionDefault.getPopularSuggestions(fragment.requireContext(), R.raw.default_suggestions)

                itemViewList.addAll(popularArticles)

                val suggestionsList = itemViewList.takeIf { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
                searchSuggestionAdapter?.apply {
                    setQuery(this@SearchNewPresenter.query)
                    values = suggestionsList
                    notifyDataSetChanged()
                    hideErrorView()
                }
            }
        })
    }

    /**
     * Chooses the suggestion error view. If the result error view is showing, it replaces that
     * view; otherwise it replaces the list, but only when the list is visible and not tagged
     * "INVISIBLE". In any other case nothing changes.
     */
    private fun showErrorView() {
        when {
            errorResultView?.visibility == View.VISIBLE -> NapAnimationUtils.crossFadeViews(errorSuggestView, errorResultView)
            recyclerView?.visibility == View.VISIBLE && recyclerView?.tag != "INVISIBLE" -> NapAnimationUtils.crossFadeViews(errorSuggestView, recyclerView)
        }
    }

    //search bar methods
    fun onQueryTextChange(query: String?) {
        this.query = query?.uppercase(Locale.ROOT) ?: ""
        // The earlier request is cancelled before any new one starts, so its results cannot
        // overwrite newer ones.
        suggestionSubscription?.unsubscribe()
        suggestionSubscription = null
        // The length is checked on the stored copy: "gu" (2) shows defaults, while "guc" (3)
        // starts a request.
        if (this.query.length >= MIN_QUERY_LENGTH) {
            suggestionSubscription = getSuggestionsFactory.create(query).subscribe(suggestionObserver, fragment)
            subscriptions.add(suggestionSubscription)
        } else showDefaultSuggestions()
    }

    fun onQueryTextSubmit(searchTerm: String) {
        // A submitted term is saved as a SuggestionDefault that uses the term for all three of its
        // text fields, then tracked, then opened as a result page.
        saveRecentSearch(SuggestionDefault(searchTerm, searchTerm, searchTerm, null))
        appTracker.trackSearchEvent(searchTerm)
        (fragment.activity as SearchActivity?)?.openSearchResultNewFragment(searchTerm)
    }

    override fun onVisualSearchCameraClick() {
        // The camera and upload callbacks differ only in the key and the analytics labels.
        val suggestion = SuggestionVisualSearch(key = "VISUAL_SEARCH_CAMERA")
        (fragment.activity as? SearchActivity)?.apply {
            openItemClickFragment(suggestion)
            appTracker.trackSearchEvent(suggestion.name)
            AnalyticsNewUtils.trackEvent(fragment.context, "visual_search", "visual search", "take photo", "visual search - camera")
        }
    }

    override fun onVisualSearchUploadPhotoClick() {
        val suggestion = SuggestionVisualSearch(key = "VISUAL_SEARCH_UPLOAD_PHOTO")
        (fragment.activity as? SearchActivity)?.apply {
            openItemClickFragment(suggestion)
            appTracker.trackSearchEvent(suggestion.name)
            AnalyticsNewUtils.trackEvent(fragment.context, "visual_search", "visual search", "upload photo", "visual search - upload")
        }
    }

    /**
     * Does nothing when isTouching is false. Otherwise the result error view replaces whichever of
     * the list or the suggestion error view is visible, with the list checked first.
     */
    fun setupErrorResultViews(isTouching: Boolean) {
        if (isTouching) {
            when {
                recyclerView?.visibility == View.VISIBLE -> NapAnimationUtils.crossFadeViews(errorResultView, recyclerView)
                errorSuggestView?.visibility == View.VISIBLE -> NapAnimationUtils.crossFadeViews(errorResultView, errorSuggestView)
            }
        }
    }

    fun setupViews(autoSuggestRecyclerView: RecyclerView, errorSuggestView: View, errorResultView: ErrorView) {
        this.errorSuggestView = errorSuggestView
        this.errorResultView = errorResultView
        recyclerView = autoSuggestRecyclerView
        // The adapter receives this presenter, so it must be created before it is attached to the
        // recycler view.
        searchSuggestionAdapter = searchAutoSuggestAdapterFactory.create(this)
        recyclerView?.addItemDecoration(SearchItemSpacingDecoration(fragment.requireContext()))
        recyclerView?.layoutManager = RecyclerLinearLayoutManager(fragment.context)
        recyclerView?.adapter = searchSuggestionAdapter
        recyclerView.run {
            // Taps on rows are mapped by position to onSuggestionItemClick.
            RecyclerItemClick.add(autoSuggestRecyclerView).setOnItemClickListener { _, position, _ ->
                onSuggestionItemClick(position)
            }
        }

        // The observer follows the view lifecycle. It reverses the received list in place, so
        // designers holds the repository's order reversed.
        designersLiveData.observe(fragment.viewLifecycleOwner, Observer {
            it?.run {
                (this as MutableList<Designer>).reverse()
                designers = this
            }
        })

        fragment.lifecycleScope.launch {
            // Designers are read only from the cache; any result other than success leaves
            // designers empty.
            val result = designerRepository.invoke(Operation.CACHE)
            if (result is RepositoryResult.SuccessResult) {
                designersLiveData.value = result.value
            }
        }

        // The screen opens on the default suggestions until text is typed.
        showDefaultSuggestions()
    }

    /**
     * Receives the injected dependencies and passes them, with the fragment, to the private
     * constructor.
     */
    class Factory @Inject constructor(
            connectivityStateFlow: ConnectivityStateFlow,
            private val getSuggestionsFactory: GetSuggestionsFlow.Factory,
            private val searchAutoSuggestsNewAdapter: SearchSuggestionAdapter.Factory,
            private val searchRepository: SearchRepository,
            private val designerRepository: GetDesignersRepository,
            private val countryNewAppSetting: CountryNewAppSetting,
            private val appTracker: TrackerFacade
    ) : BasePresenter.Factory<SearchNewFragment, SearchNewPresenter>(connectivityStateFlow) {
        override fun create(fragment: SearchNewFragment): SearchNewPresenter {
            return SearchNewPresenter(fragment, connectivityStateFlow, getSuggestionsFactory, searchAutoSuggestsNewAdapter, searchRepository, designerRepository, countryNewAppSetting, appTracker)
        }
    }

    companion object {
        const val MAX_HISTORY_COUNT = 5
        /**
         * A query counts as long enough for a request once its stored copy reaches this length.
         */
        const val MIN_QUERY_LENGTH = 3
        private const val DEFAULT_MATCHES = 1
        private const val GROUP_POSITION: Int = -1
    }
}
