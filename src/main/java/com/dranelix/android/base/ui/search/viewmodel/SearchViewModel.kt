/*
 * Drives a search screen: it keeps the text the user typed and turns it into a list of suggestion
 * sections published as SearchState through a StateFlow, and it sends one-shot start-up events
 * through a separate flow. A query at or above a language-dependent length is sent to remote
 * suggestion and product use cases. A shorter query shows local search history, cached designer
 * suggestions and recently viewed products instead. Callers are expected to call updateQuery
 * before getSuggestions, because getSuggestions reads the stored query rather than taking one.
 * Clicks, submits and screen views are saved as recent searches or forwarded to the analytics
 * tracker.
 */
package com.dranelix.android.base.ui.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageCategories
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.search.fragment.SearchFragment
import com.dranelix.android.base.ui.search.item.SearchFactory
import com.dranelix.android.base.ui.search.item.SearchSuggestionsManager
import com.dranelix.android.base.ui.search.model.LaunchVisualSearchCamera
import com.dranelix.android.base.ui.search.model.LaunchVisualSearchGallery
import com.dranelix.android.base.ui.search.model.LoadSuggestions
import com.dranelix.android.base.ui.search.model.Loaded
import com.dranelix.android.base.ui.search.model.Loading
import com.dranelix.android.base.ui.search.model.SearchSingleEvents
import com.dranelix.android.base.ui.search.model.SearchState
import com.dranelix.android.base.ui.search.usecase.GetSearchDesignersUseCase
import com.dranelix.android.base.ui.search.usecase.GetSuggestedProductsUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.Schedulers
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.search.SearchLocalRepositoryManager
import com.dranelix.domain.search.usecase.GetSearchSuggestionsUseCase
import com.dranelix.persistence.database.room.entity.Designer
import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.search.model.SuggestionDefault
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionDesigner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
        private val searchLocalRepositoryManager: SearchLocalRepositoryManager,
        private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
        private val getSuggestedProductsUseCase: GetSuggestedProductsUseCase,
        private val getSearchDesignersUseCase: GetSearchDesignersUseCase,
        private val sectionFactory: SearchFactory,
        private val searchSuggestionsManager: SearchSuggestionsManager,
        private val recentProductsAppSetting: RecentProductsAppSetting,
        private val appTracker: TrackerFacade,
        private val schedulers: Schedulers,
        countryManager: CountryManager,
        languageManager: LanguageManager,
        savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds the latest suggestions coroutine so that a new request can cancel the one before it.
     * Otherwise a slow earlier response could overwrite the state of a newer query.
     */
    private var job: Job? = null
    /**
     * Last text passed to updateQuery. It is read by getSuggestions, by reloadOnReconnect and by
     * the analytics list names; onSubmitQuery's parameter of the same name shadows it.
     */
    private var query = ""
    /**
     * Loaded lazily on the first getSuggestions call. If the use case returns an empty list, it is
     * fetched again on the next call.
     */
    private var designers: List<Designer> = emptyList()
    /**
     * Keeps the last non-empty default designer list, so onRemoveSuggestion can redraw history
     * without recomputing designers.
     */
    private var designerDefaultSuggestions: List<SuggestionDesigner> = emptyList()

    /**
     * Read once at construction; a missing key becomes false through orFalse.
     */
    private val launchVisualSearchCamera: Boolean = savedStateHandle.get<Boolean>("LAUNCH_CAMERA_KEY").orFalse()
    private val launchVisualSearchGalley: Boolean = savedStateHandle.get<Boolean>("LAUNCH_GALLERY_KEY").orFalse()

    /**
     * Reads the setting on every access rather than caching it, so each redraw uses the setting's
     * current list.
     */
    val recentProducts: List<ProductSummary>
        get() = recentProductsAppSetting.products

    /**
     * Evaluated once when the view model is created, so a language change afterwards does not
     * alter the threshold.
     */
    private val isCJKLanguage = isCJKLanguage(languageManager.getLanguageIsoOrDefault())
    private val countryIso = countryManager.getCountryIso()

    /**
     * For example, a language ISO of "ja" needs 1 character before remote suggestions are
     * requested, while "en" needs 3.
     */
    private val minQueryLength: Int
        get() = if (isCJKLanguage) CJK_MIN_QUERY_LENGTH else DEFAULT_MIN_QUERY_LENGTH

    /**
     * Carries the one-shot start event from init, kept apart from the state flow that holds the
     * suggestion sections.
     */
    private val _events = FlowFactory.singleEvent<SearchSingleEvents>(1)
    val events: Flow<SearchSingleEvents> get() = _events

    /**
     * Starts in Loading until the first suggestions path emits.
     */
    private val _state: MutableStateFlow<SearchState> = MutableStateFlow(Loading)
    val state: StateFlow<SearchState> get() = _state


    //region Search Suggestions
    fun getSuggestions() {
        // Cancels any running request before starting a new one, so only one suggestions job runs
        // at a time.
        cancelJob()
        job = viewModelScope.launch {
            // Both the remote and default paths need the designer list, so it is filled before
            // branching.
            if (designers.isEmpty()) designers = getSearchDesignersUseCase()

            // Example: with "ab" and a non-CJK language, 2 < 3, so local history is shown; with
            // "zh", 2 >= 1, so the API is called.
            if (shouldGetApiSuggestions()) getApiSuggestions(query)
            else getDefaultSuggestions()
        }
    }

    fun updateQuery(text: String) {
        this.query = text
    }

    /**
     * Runs search and product requests concurrently inside coroutineScope. If either throws, the
     * sibling is cancelled and the exception propagates to the launching job. Designer spelling
     * suggestions are computed from the cached designers while the requests run.
     */
    private suspend fun getApiSuggestions(query: String) = coroutineScope {
        val searchSuggestions = async {
            getSearchSuggestions(query)
        }
        val productsSuggestions = async {
            getSuggestedProductsUseCase(query)
        }
        val designerSuggestions = searchSuggestionsManager.getDesignerSpellingSuggestions(query, designers)

        // Because && short-circuits, a non-empty first result skips awaiting the others here. An
        // Error state is emitted only when all three lists are empty.
        val areSuggestionsEmpty = searchSuggestions.await().isEmpty() &&
                productsSuggestions.await().isEmpty() && designerSuggestions.isEmpty()
        if (areSuggestionsEmpty) {
            // Fully qualified so it does not resolve to Kotlin's built-in Error type.
            _state.emit(com.dranelix.android.base.ui.search.model.Error)
            return@coroutineScope
        }

        // Awaiting an already completed Deferred again just returns its stored value.
        val suggestions = searchSuggestionsManager.buildSuggestions(searchSuggestions.await(), productsSuggestions.await(), designerSuggestions)
        val allSections = sectionFactory.createSuggestions(query, suggestions)
        _state.emit(Loaded(allSections))
    }

    /**
     * Uses only local history and cached data; no remote suggestion request is made on this path.
     */
    private suspend fun getDefaultSuggestions() {
        val suggestions = searchLocalRepositoryManager.loadHistory()
        val designerSuggestions = getDefaultDesignerSuggestions(suggestions)
        getDefaultListItems(suggestions, designerSuggestions)
    }

    /**
     * The last argument tells the manager whether nothing is cached yet. An empty result keeps the
     * previous non-empty list instead of clearing it.
     */
    private fun getDefaultDesignerSuggestions(suggestions: List<Suggestion>): List<SuggestionDesigner> {
        designerDefaultSuggestions =
                searchSuggestionsManager.getDefaultDesignerSuggestions(designers, suggestions, designerDefaultSuggestions.isEmpty()).ifEmpty {
                    designerDefaultSuggestions
                }
        return designerDefaultSuggestions
    }

    private suspend fun getDefaultListItems(
            suggestions: List<Suggestion>,
            designers: List<SuggestionDesigner>
    ) {
        // Combines history, designers, the current recent products and the country ISO into the
        // default sections.
        val defaultSuggestions =
                sectionFactory.createDefaultSuggestions(query, suggestions, designers, recentProducts, countryIso)
        _state.emit(Loaded(defaultSuggestions))
    }

    private fun shouldGetApiSuggestions(): Boolean =
            query.length >= minQueryLength

    // Chinese, Japanese and Korean queries need fewer characters before suggestions are requested
    private fun isCJKLanguage(language: String): Boolean =
            language.startsWith(CHINESE_STATEMENT_PARTIAL_KEY, true) ||
                    language.startsWith(JAPANESE_STATEMENT_PARTIAL_KEY, true) ||
                    language.startsWith(KOREAN_STATEMENT_PARTIAL_KEY, true)

    /**
     * An error result is mapped to an empty list, so a failed request counts as "no suggestions"
     * in the emptiness check rather than failing the job.
     */
    private suspend fun getSearchSuggestions(q: String): List<Suggestion> {
        val suggestions = getSearchSuggestionsUseCase(q)
        return when (suggestions) {
            is UseCaseResult.SuccessResult -> suggestions.value
            is UseCaseResult.ErrorResult -> emptyList()
        }
    }

    private fun cancelJob() {
        // A null job gives null here, which orFalse turns into false, so nothing is cancelled.
        if (job?.isActive.orFalse()) {
            job?.cancel()
        }
    }
    //endregion

    //region Remove suggestions
    fun onRemoveSuggestion(suggestion: Suggestion) {
        // Not tied to the suggestions job, so it is not cancelled by a new query. If remove
        // returns null, the current state is left unchanged.
        viewModelScope.launch {
            val suggestions = searchLocalRepositoryManager.remove(suggestion, true)
            suggestions?.let {
                getDefaultListItems(suggestions, designerDefaultSuggestions)
            }
        }
    }
    //endregion

    //region Recent searches
    fun onSubmitQuery(query: String, analyticsInfo: String?) {
        // Stores the submitted text as a default suggestion, using the text for three of its
        // fields.
        viewModelScope.launch {
            saveRecentSearch(SuggestionDefault(query, query, query, null))
        }
    }

    fun onSuggestionClicked(
            suggestion: Suggestion,
            analyticsItem: AnalyticsItem?,
            pageTitle: String?
    ) {
        // The suggestion is saved before analytics are sent. Both events use the stored query, not
        // the suggestion text, for the list name.
        viewModelScope.launch {
            saveRecentSearch(suggestion)

            if (analyticsItem != null) {
                trackEvent(
                        AnalyticsEvent.SelectItem(
                                item = analyticsItem,
                                listName = ItemListName.TextSearch(query).name,
                                screenName = screenName.name,
                                pageType = pageType.name,
                                categoryPath = pageTitle.orEmpty(),
                                pageCategory = PageCategories.SearchList.name
                        )
                )
            }

            // A missing price is reported as zero and a missing currency as an empty string.
            if (analyticsItem != null) {
                trackEvent(
                        AnalyticsEvent.ViewItem(
                                item = listOf(analyticsItem),
                                currency = analyticsItem.currency.orEmpty(),
                                value = analyticsItem.price.orZero(),
                                listName = ItemListName.TextSearch(query).name,
                                screenName = screenName.name,
                                pageType = pageType.name,
                                categoryPath = pageTitle.orEmpty(),
                                pageCategory = PageCategories.SearchList.name
                        )
                )
            }
        }
    }

    /**
     * Wraps the single suggestion in a list; any trimming to a limit is left to the repository
     * manager.
     */
    private suspend fun saveRecentSearch(suggestion: Suggestion) {
        searchLocalRepositoryManager.insertWithLimit(listOf(suggestion))
    }

    fun removeRecentProducts() {
        recentProductsAppSetting.drop()
    }
    //endregion

    //region Reload
    override fun reloadOnReconnect() {
        // An empty query is not reloaded, so the current state remains as it is.
        if (query.isNotEmpty()) getSuggestions()
    }
    //endregion

    //region Init

    /**
     * Tracks the start of the search and emits the initial event: launch the visual search
     * camera, launch the visual search gallery, or load the suggestions.
     */
    fun init(pageTitle: String) {
        // The camera flag takes precedence when both flags are set. The start-search event is
        // tracked before the chosen event is emitted.
        viewModelScope.launch {
            val searchEvent = when {
                launchVisualSearchCamera -> LaunchVisualSearchCamera
                launchVisualSearchGalley -> LaunchVisualSearchGallery
                else -> LoadSuggestions
            }

            trackStartSearch(pageTitle)

            _events.emit(searchEvent)
        }
    }

    /**
     * Calls the tracker directly rather than through trackEvent.
     */
    private fun trackStartSearch(pageTitle: String) {
        appTracker.trackEvent(
                AnalyticsEvent.StartSearch(
                        screenName = screenName.name,
                        pageType = pageType.name,
                        categoryPath = pageTitle
                )
        )
    }
    //endregion

    fun trackScreenViewEvent(analyticInfo: String?) {
        // The screen class is taken from SearchFragment's simple class name.
        trackEvent(
                AnalyticsEvent.ScreenView(
                        screenClass = SearchFragment::class.java.simpleName,
                        screenName = screenName.name,
                        pageType = pageType.name,
                        categoryPath = analyticInfo.orEmpty(),
                        pageCategory = PageCategories.SearchList.name
                )
        )
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    fun onVisualSearchCameraClick(analyticInfo: String?) {
        trackEvent(
                AnalyticsEvent.CustomGAEvent(
                        action = "visual_search",
                        category = "visual search",
                        label = "take photo",
                        eventName = "visual search - camera",
                        screenName = screenName.name,
                        pageType = pageType.name,
                        pageTitle = analyticInfo.orEmpty()
                )
        )
    }

    fun onVisualSearchGalleryClick(analyticInfo: String?) {
        trackEvent(
                AnalyticsEvent.CustomGAEvent(
                        action = "visual_search",
                        category = "visual search",
                        label = "upload photo",
                        eventName = "visual search - upload",
                        screenName = screenName.name,
                        pageType = pageType.name,
                        pageTitle = analyticInfo.orEmpty()
                )
        )
    }

    /**
     * Language ISO prefixes are matched case-insensitively by isCJKLanguage, and the two lengths
     * are the thresholds read by minQueryLength.
     */
    companion object {
        private const val CHINESE_STATEMENT_PARTIAL_KEY = "zh"
        private const val JAPANESE_STATEMENT_PARTIAL_KEY = "ja"
        private const val KOREAN_STATEMENT_PARTIAL_KEY = "ko"

        private const val CJK_MIN_QUERY_LENGTH = 1
        private const val DEFAULT_MIN_QUERY_LENGTH = 3
    }

    /**
     * Fixed values reused by every analytics event sent from this view model.
     */
    val screenName: ScreenNames
        get() = ScreenNames.SearchNavigation
    val pageType: PageTypes
        get() = PageTypes.Search
}
