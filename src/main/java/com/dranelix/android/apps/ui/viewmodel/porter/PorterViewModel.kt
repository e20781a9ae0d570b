/*
 * Holds the state behind an editorial screen and turns the sections and stories use cases into
 * view states on two single-event shared flows. loadSections and loadByCategory record which kind
 * of load ran last in type and category, so that reloadOnReconnect can repeat the same request.
 * Grid width, list position and list category key are plain fields that live as long as the view
 * model. Grid width is also pushed into InternalSectionsMapping, so that object sees the same
 * column count. Analytics calls label each event with this screen's name and page type.
 */
package com.dranelix.android.apps.ui.viewmodel.porter

import androidx.lifecycle.viewModelScope
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory
import com.dranelix.android.apps.ui.viewmodel.SectionsError
import com.dranelix.android.apps.ui.viewmodel.SectionsLoaded
import com.dranelix.android.apps.ui.viewmodel.SectionsLoading
import com.dranelix.android.apps.ui.viewmodel.SectionsViewState
import com.dranelix.android.apps.ui.viewmodel.StoriesError
import com.dranelix.android.apps.ui.viewmodel.StoriesLoaded
import com.dranelix.android.apps.ui.viewmodel.StoriesViewState
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.dranelix.common.extensions.StringExtensions
import com.dranelix.common.providers.SystemInfoProvider
import com.dranelix.common.utils.factories.FlowFactory
import com.dranelix.data.repositories.language.LanguageManager
import com.dranelix.domain.analytics.TrackerFacade
import com.dranelix.domain.analytics.constants.PageTypes
import com.dranelix.domain.analytics.constants.ScreenNames
import com.dranelix.domain.analytics.models.AnalyticsEvent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.porter.GetPorterSectionsUseCase
import com.dranelix.domain.porter.GetPorterStoriesUseCase
import com.obrario.porterdigital.InternalSectionsMapping
import com.obrario.porterdigital.pojo.EditorialItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class PorterViewModel @Inject
constructor(private val getPorterSectionsUseCase: GetPorterSectionsUseCase,
            private val getPorterStoriesUseCase: GetPorterStoriesUseCase,
            private val languageManager: LanguageManager,
            private val countryManager: CountryManager,
            private val systemInfoProvider: SystemInfoProvider,
            facade: TrackerFacade) : BaseViewModel(facade) {

    // Loading, loaded and error states for sections go to collectors as events.
    private val _sections = FlowFactory.singleEvent<SectionsViewState>()
    // Outcomes of category story loads are published here.
    private val _stories = FlowFactory.singleEvent<StoriesViewState>()

    private var category = PorterCategory.LATEST
    private var listPosition = 0
    private var gridSize: Int = 0
    private var listCategoryKey: String = ""
    // The last load started, either sections or stories, which reloadOnReconnect uses to pick what
    // to run again.
    private var type: LiveDataType = LiveDataType.SECTIONS

    init {
        // Runs in the constructor so that InternalSectionsMapping gets 2 columns before any view
        // sets its own width.
        setGridColumns(DEFAULT_GRID_COLUMNS)
    }

    enum class LiveDataType {
        SECTIONS, STORIES
    }

    override val screenName: ScreenNames
        get() = ScreenNames.EditorialHomepage

    override val pageType: PageTypes
        get() = PageTypes.EditorialPage

    val sections: SharedFlow<SectionsViewState>
        get() = _sections

    fun getStories(): SharedFlow<StoriesViewState> {
        return _stories
    }

    // Repeats the last load; for stories it reuses the stored category, so the same key goes to
    // the use case again.
    override fun reloadOnReconnect() {
        when (type) {
            PorterViewModel.LiveDataType.SECTIONS -> {
                loadSections()
            }
            PorterViewModel.LiveDataType.STORIES -> {
                loadByCategory(category)

            }
        }
    }

    fun getCategory(): PorterCategory {
        return category
    }

    fun setCategory(category: PorterCategory) {
        this.category = category
    }

    fun getListPosition(): Int {
        return listPosition
    }

    fun setListPosition(listPosition: Int) {
        this.listPosition = listPosition
    }

    fun getGridColumns(): Int {
        return gridSize
    }

    // Keeps the local value and InternalSectionsMapping in step; setting gridSize alone would
    // leave the mapping with the old width.
    fun setGridColumns(gridColumns: Int) {
        this.gridSize = gridColumns
        InternalSectionsMapping.setGridColumns(gridColumns)
    }

    fun getListCategoryKey(): String {
        return listCategoryKey
    }

    fun setListCategoryKey(listCategoryKey: String) {
        this.listCategoryKey = listCategoryKey
    }

    fun trackScreenView(listId: String) {
        appTracker.trackEvent(AnalyticsEvent.ScreenView(
                "PorterFragment",
                screenName.name,
                pageType.name,
                listId
        ))
    }

    fun trackArticleClicked(item: EditorialItem, listId: String) {
        appTracker.trackEvent(AnalyticsEvent.SelectArticle(item.id, item.headline, screenName.name, pageType.name, listId))
    }

    fun getLanguageIsoOrDefault(): String {
        return languageManager.getLanguageIsoOrDefault()
    }

    val countryIso: String?
        get() = countryManager.getCountryIso()

    // Empty unless the language is matched against UNSUPPORTED_LANGUAGES by containsIgnoreCase. In
    // that case it joins the system default language and the country ISO with a dash, then
    // lowercases the result. For example, system "EN" and country "GB" give "en-gb".
    val articleLocale: String
        get() {
            var articleLocale = ""
            // A null language is treated as an empty string before the check.
            val languageIso = languageManager.getLanguageIso() ?: ""
            val lowerCasedLanguageIso = languageIso.lowercase(Locale.ROOT)
            if (StringExtensions.containsIgnoreCase(UNSUPPORTED_LANGUAGES, lowerCasedLanguageIso)) {
                articleLocale = systemInfoProvider.getDefaultLanguageIso() + "-" + countryIso
            }
            return articleLocale.lowercase(Locale.ROOT)
        }

    fun loadSections() {
        type = LiveDataType.SECTIONS
        // A sections load resets the category to LATEST, so a later reconnect or getCategory no
        // longer shows the earlier category.
        category = PorterCategory.LATEST
        viewModelScope.launch {
            _sections.emit(SectionsLoading)

            // This coroutine starts only after the loading emit returns, so collectors get
            // SectionsLoading before the loaded or error state.
            viewModelScope.launch {
                val result = getPorterSectionsUseCase()
                val sections = when (result) {
                    is UseCaseResult.SuccessResult -> {
                        SectionsLoaded(result.value)
                    }
                    is UseCaseResult.ErrorResult -> {
                        SectionsError
                    }
                }
                _sections.emit(sections)
            }
        }
    }

    // Stores type and category before launching, so a reconnect during the request retries this
    // category.
    fun loadByCategory(category: PorterCategory) {
        type = LiveDataType.STORIES
        this.category = category
        viewModelScope.launch {
            // The loading state goes to the sections flow, while the result below goes to the
            // stories flow.
            _sections.emit(SectionsLoading)
            viewModelScope.launch {
                // The use case receives the category's key, not the enum value.
                val result = getPorterStoriesUseCase(category.key)
                val stories = when(result) {
                    is UseCaseResult.SuccessResult -> { StoriesLoaded(result.value) }
                    is UseCaseResult.ErrorResult -> { StoriesError }
                }
                _stories.emit(stories)
            }
        }
    }

    companion object {
        private const val DEFAULT_GRID_COLUMNS = 2
    }
}
