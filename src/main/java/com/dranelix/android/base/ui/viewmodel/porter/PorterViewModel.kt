/*
 * Drives the editorial screen by loading either the section list or the stories of one category
 * and emitting loading, loaded and error states into one-shot flows that the UI collects. Each
 * load records its kind and category first, so reloadOnReconnect repeats whichever request ran
 * last. The grid column count is kept both here and in the shared InternalSectionsMapping, and
 * must be changed through setGridColumns to keep the two equal. The analytics helpers send
 * screen-view and article-click events tagged with this screen's name and page type.
 */
package com.dranelix.android.base.ui.viewmodel.porter

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.fragment.porter.PorterFragment
import com.dranelix.android.base.ui.viewmodel.SectionStates
import com.dranelix.android.base.ui.viewmodel.SectionsError
import com.dranelix.android.base.ui.viewmodel.SectionsLoaded
import com.dranelix.android.base.ui.viewmodel.SectionsLoading
import com.dranelix.android.base.ui.viewmodel.StoriesError
import com.dranelix.android.base.ui.viewmodel.StoriesLoaded
import com.dranelix.android.base.ui.viewmodel.StoriesStates
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.SettingUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.porter.usecase.GetPorterSectionsUseCase
import com.dranelix.domain.porter.usecase.GetPorterStoriesUseCase
import com.dranelix.porterdigital.InternalSectionsMapping
import com.dranelix.porterdigital.EditorialItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class PorterViewModel @Inject constructor(
    private val getPorterSectionsUseCase: GetPorterSectionsUseCase,
    private val getPorterStoriesUseCase: GetPorterStoriesUseCase,
    private val languageManager: LanguageManager,
    private val countryManager: CountryManager,
    private val appTracker: TrackerFacade,
) : BaseViewModel() {

    companion object {
        /**
         * Column count used until setGridColumns is called, both for gridColumns and for the
         * shared mapping.
         */
        private const val DEFAULT_COLUMNS_NUMBER = 2

        private const val ARABIC_LANGUAGE_ISO = "ar"
        private const val ITALIAN_LANGUAGE_ISO = "it"
        private const val JAPANESE_LANGUAGE_ISO = "ja"
        private const val KOREAN_LANGUAGE_ISO = "ko"
        private const val GERMAN_LANGUAGE_ISO = "de"
        private const val FRENCH_LANGUAGE_ISO = "fr"
        /**
         * Language codes matched case-insensitively in articleLocale.
         */
        private val UNSUPPORTED_LANGUAGES = listOf(
            ARABIC_LANGUAGE_ISO,
            ITALIAN_LANGUAGE_ISO,
            JAPANESE_LANGUAGE_ISO,
            KOREAN_LANGUAGE_ISO,
            GERMAN_LANGUAGE_ISO,
            FRENCH_LANGUAGE_ISO
        )
    }

    private val _sections = FlowFactory.singleEvent<SectionStates>()
    val sections: Flow<SectionStates> get() = _sections

    private val _stories = FlowFactory.singleEvent<StoriesStates>()
    val stories: Flow<StoriesStates> get() = _stories

    var listPosition: Int = 0

    /**
     * Records which load ran last so reloadOnReconnect can repeat it.
     */
    private var type = LiveDataType.SECTIONS

    var category = PorterCategory.LATEST
    var listCategoryKey: String = ""

    var gridColumns = DEFAULT_COLUMNS_NUMBER
        private set

    val articleLocale
        get() = languageManager.languageIso.orEmpty().lowercase(Locale.ROOT).let {
            // A listed language gives the default language joined to the country with a hyphen,
            // e.g. "FR" with country "GB" gives "<default>-gb" after the final lowercase; any
            // other language, or a null one, gives an empty string.
            if (UNSUPPORTED_LANGUAGES.containsIgnoreCase(it)) "${SettingUtils.defaultLanguageIso}-$countryIso" else ""
        }.lowercase(Locale.ROOT)

    init {
        // InternalSectionsMapping holds a single shared value, so each new instance resets it to
        // the default rather than keeping whatever an earlier screen set.
        InternalSectionsMapping.gridColumns = DEFAULT_COLUMNS_NUMBER
    }

    val countryIso: String
        get() = countryManager.countryIso

    val languageIsoOrDefault: String
        get() = languageManager.languageIsoOrDefault

    fun loadByCategory(category: PorterCategory) {
        // Set before launching so a reconnect during loading still reloads this category.
        type = LiveDataType.STORIES
        this.category = category
        viewModelScope.launch {
            // The loading state is emitted on the sections flow, while the result below is emitted
            // on the stories flow.
            _sections.emit(SectionsLoading)
            // The use case runs in a child coroutine launched only after the loading emit has
            // returned, so the loading state is sent before any result.
            viewModelScope.launch {
                // The category's key selects which stories to fetch; a success emits its value and
                // an error emits StoriesError.
                getPorterStoriesUseCase.invoke(category.key).let { result ->
                    when (result) {
                        is UseCaseResult.SuccessResult -> _stories.emit(StoriesLoaded(result.value))
                        is UseCaseResult.ErrorResult -> _stories.emit(StoriesError)
                    }
                }
            }
        }
    }

    fun loadSections() {
        type = LiveDataType.SECTIONS
        // Resetting the category means a later reconnect reload does not reuse a previously
        // selected category.
        category = PorterCategory.LATEST
        viewModelScope.launch {
            _sections.emit(SectionsLoading)
            viewModelScope.launch {
                // A success wraps the returned sections in SectionsLoaded; an error emits
                // SectionsError with no details.
                getPorterSectionsUseCase.invoke().let { result ->
                    when (result) {
                        is UseCaseResult.SuccessResult -> _sections.emit(SectionsLoaded(result.value))
                        is UseCaseResult.ErrorResult -> _sections.emit(SectionsError)
                    }
                }
            }
        }
    }

    override fun reloadOnReconnect() {
        // Repeats the last load using the remembered type and, for stories, the remembered
        // category.
        when (type) {
            LiveDataType.SECTIONS -> loadSections()
            LiveDataType.STORIES -> loadByCategory(category)
        }
    }

    fun setGridColumns(gridColumns: Int) {
        // Both assignments are needed so this property and the shared mapping report the same
        // count.
        this.gridColumns = gridColumns
        InternalSectionsMapping.gridColumns = gridColumns
    }

    enum class LiveDataType {
        SECTIONS, STORIES
    }

    // Analytics

    fun getPageType(): PageTypes = PageTypes.EditorialPage

    fun getScreenName(): ScreenNames = ScreenNames.EditorialHomepage

    /**
     * Tracked when a screen is viewed by the customer.
     */
    fun trackScreenView(pageTitle: String) {
        // The screen class is the fragment's simple class name, and the screen name and page type
        // are the enum names from the getters above.
        appTracker.trackEvent(
                AnalyticsEvent.ScreenView(
                        screenClass = PorterFragment::class.java.simpleName,
                        screenName = getScreenName().name,
                        pageType = getPageType().name,
                        pageTitle = pageTitle
                )
        )
    }

    /**
     * This event tracks when a customer clicks on an item in the porter journey.
     */
    fun trackArticleClicked(item: EditorialItem, pageTitle: String) {
        // The article's id and headline are sent with the same screen name, page type and page
        // title as the screen view.
        appTracker.trackEvent(AnalyticsEvent.SelectArticle(
                articleId = item.id,
                articleName = item.headline,
                screenName = getScreenName().name,
                pageType = getPageType().name,
                pageTitle = pageTitle
        ))
    }
}
