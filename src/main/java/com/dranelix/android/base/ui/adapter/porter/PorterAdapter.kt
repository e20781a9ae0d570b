/*
 * A RecyclerView adapter that shows a Sections feed as typed rows for the category currently
 * selected. update stores the feed with empty product sections removed, sets the category and
 * redraws every row. getItemViewType turns each section's type into one of the companion
 * constants; for stories the category and the row position also count. onCreateViewHolder inflates
 * the layout for that type, using the default language when the locale's language is in
 * UNSUPPORTED_LANGUAGES. onBindViewHolder casts the section to the class its type expects.
 * getSpanSize gives each row a width out of 6, which is also used to derive the position value
 * passed to article holders.
 */
package com.dranelix.android.base.ui.adapter.porter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.AppContextWrapper
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.porter.PorterDynamicArticleViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterFooterViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterGridArticleViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterHeaderViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterPlaceholderViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterStackViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterStoryViewHolder
import com.dranelix.android.base.ui.viewtag.porter.PorterTitleViewHolder
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.utils.SettingUtils
import com.dranelix.android.base.utils.SocialMedia
import com.dranelix.porterdigital.Article
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Carousel
import com.dranelix.porterdigital.Header
import com.dranelix.porterdigital.Products
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Section.SectionType
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.Story
import com.dranelix.porterdigital.Summary

import java.util.Locale

class PorterAdapter(
    private val onArticleClick: (EditorialItem?) -> Unit,
    private val openDetailsClick: (Int, String) -> Unit,
    private val shareDetailsClick: (Summary) -> Unit,
    private val followUsOn: (SocialMedia?) -> Unit,
    private val isTablet: Boolean,
    private val locale: Locale,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first update; getItem returns null while it is null.
     */
    private var sections: Sections? = null
    /**
     * Read on every type and span lookup, so it decides how story sections are drawn.
     */
    private var category: PorterCategory = PorterCategory.LATEST

    /**
     * For example, a "fr" locale matches, and its rows are inflated with the default language.
     */
    private val isUnsupportedLanguage: Boolean
        get() = UNSUPPORTED_LANGUAGES.containsIgnoreCase(locale.language.lowercase())

    /**
     * True only for Chinese, and passed as shouldBindHorizontally when Article items are bound.
     */
    private val needsLetterRotation: Boolean
        get() = locale.language.equals(Language.ZH.iso, ignoreCase = true)

    // Drops every products section without summaries
    private fun Sections.removeInvalidProducts(): Sections {
        // For example, [Title, Story, Products(empty)] becomes [Title, Story].
        val validSections = sections.mapIndexedNotNull { index, section ->
            if (section is Products && section.summaries.isEmpty()) null else section
        }

        // Every other field is copied unchanged; only the section list is replaced.
        return Sections(
            id, name, brand, date, title, description, keywords, validSections,
        )
    }

    /**
     * Gives null before the first update; once sections are set, a position outside the list
     * throws.
     */
    fun getItem(position: Int): Section? {
        return sections?.sections?.get(position)
    }

    override fun getItemCount(): Int = sections?.sections?.size.orZero()

    /**
     * A null item or an unlisted type falls to DEFAULT, which onCreateViewHolder turns into a
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            SectionType.PINNED -> PINNED
            SectionType.TITLE -> TITLE
            SectionType.HEADER -> HEADER
            SectionType.COVER -> COVER_STORY
            SectionType.DYNAMIC -> DYNAMIC
            SectionType.CAROUSEL -> CAROUSEL
            SectionType.PIDS -> PIDS
            // With COVER_STORIES or VIDEO every story is a STORY_COVER; otherwise only row 1
            // becomes PINNED. For example, with LATEST, [Title, Stories, Stories] gives TITLE,
            // PINNED, STORY_STANDARD.
            SectionType.STORIES -> when {
                category == PorterCategory.COVER_STORIES || category == PorterCategory.VIDEO -> STORY_COVER
                position == 1 -> PINNED
                else -> STORY_STANDARD
            }
            SectionType.GRID -> GRID
            SectionType.FOOTER -> FOOTER
            else -> DEFAULT
        }
    }

    /**
     * Widths are out of 6: full width by default, 2 for DYNAMIC on tablets, 2 for STORY_STANDARD
     * on tablets outside LATEST, and 2 on tablets or 3 on phones for GRID. No two of these checks
     * apply to the same type.
     */
    fun getSpanSize(position: Int): Int {
        val viewType = getItemViewType(position)
        var span = 6
        if (viewType == DYNAMIC && isTablet) {
            span = 2
        }
        if (viewType == STORY_STANDARD && isTablet && category != PorterCategory.LATEST) {
            span = 2
        }
        if (viewType == GRID) {
            span = if (isTablet) {
                2
            } else {
                3
            }
        }

        return span
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            // The subtitle is read from the holder's own context. The safe call passes null when
            // there is no context.
            TITLE -> (holder as? PorterTitleViewHolder)?.bind(holder.itemView.context?.getString(R.string.porter_digital_subtitle), category)
            // This cast and the others below rely on each section type being used only with its
            // matching class; a mismatch throws ClassCastException.
            HEADER -> (holder as? PorterHeaderViewHolder)?.bind(item as Header)
            COVER_STORY, PINNED, STORY_COVER -> (holder as? PorterStoryViewHolder)?.bind(item as Story, isTablet)
            DYNAMIC, STORY_STANDARD -> {
                // Article rows bind the article with the rotation flag, while Story rows bind
                // their inner item; any other class binds nothing. 6 / span gives 1 at full width
                // and 3 at span 2.
                if (item is Article) {
                    (holder as? PorterDynamicArticleViewHolder)?.bind(article = item, position = 6 / getSpanSize(position), shouldBindHorizontally = needsLetterRotation)
                } else if (item is Story) {
                    (holder as? PorterDynamicArticleViewHolder)?.bind(editorialItem = item.item, position = 6 / getSpanSize(position))
                }
            }
            // Carousel and PIDS rows share one stack holder but call different bind methods.
            CAROUSEL -> (holder as? PorterStackViewHolder)?.bindCuratedStories(item as Carousel, isTablet)
            PIDS -> (holder as? PorterStackViewHolder)?.bindProducts(item as Products, openDetailsClick, shareDetailsClick)
            // 6 / span gives 2 on phones (span 3) and 3 on tablets (span 2).
            GRID -> (holder as? PorterGridArticleViewHolder)?.bind(article = item as Article, position = 6 / getSpanSize(position))
            FOOTER -> (holder as? PorterFooterViewHolder)?.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Unsupported languages inflate their views with the default language instead
        val (inflater, locale) = if (this.isUnsupportedLanguage) {
            val defaultLanguage: String = SettingUtils.getDefaultLanguageIso()
            val locale = Locale(defaultLanguage, this.locale.country)
            val localeContext = AppContextWrapper.wrap(parent.context, locale)
            LayoutInflater.from(localeContext) to locale
        } else {
            LayoutInflater.from(parent.context) to this.locale
        }

        return when (viewType) {
            TITLE -> PorterTitleViewHolder(inflater.inflate(R.layout.viewtag_porter_title, parent, false))
            HEADER -> PorterHeaderViewHolder(inflater.inflate(R.layout.viewtag_porter_header, parent, false))
            COVER_STORY, STORY_COVER -> PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_story, parent, false), locale, onArticleClick)
            // Only tablets use the pinned layout; phones draw a pinned story with the plain story
            // layout.
            PINNED -> if (isTablet) {
                PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_pinned, parent, false), locale, onArticleClick)
            } else {
                PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_story, parent, false), locale, onArticleClick)
            }
            DYNAMIC, STORY_STANDARD -> {
                PorterDynamicArticleViewHolder(inflater.inflate(R.layout.viewtag_porter_dynamic_article, parent, false), locale, onArticleClick)
            }
            // Clicked items that are not an EditorialItem reach onArticleClick as null.
            CAROUSEL, PIDS -> PorterStackViewHolder(inflater.inflate(R.layout.viewtag_porter_stack, parent, false), { item -> onArticleClick(item as? EditorialItem) }, isTablet, locale)
            GRID -> PorterGridArticleViewHolder(inflater.inflate(R.layout.viewtag_porter_grid_article, parent, false), locale, onArticleClick)
            // The footer holder takes followUsOn for its social media clicks.
            FOOTER -> PorterFooterViewHolder(inflater.inflate(R.layout.viewtag_porter_footer, parent, false), followUsOn)
            else -> PorterPlaceholderViewHolder(inflater.inflate(R.layout.viewtag_porter_placeholder, parent, false))
        }
    }

    /**
     * A full refresh is needed because a new category can change the view type and span of every
     * existing row.
     */
    fun update(sections: Sections, category: PorterCategory) {
        this.sections = sections.removeInvalidProducts()
        this.category = category
        notifyDataSetChanged()
    }

    /** The category shown, kept across view recreation by the landing screen. */
    val currentCategory: PorterCategory
        get() = category

    /** Changes the category alone, when its content failed to load. */
    fun setCategory(category: PorterCategory) {
        // Nothing is notified, so rows that are already drawn keep their current views until they
        // are bound again.
        this.category = category
    }

    /**
     * View type codes, each distinct, returned by getItemViewType and handled in
     * onCreateViewHolder.
     */
    companion object {
        const val DEFAULT = 0
        const val TITLE = 1
        const val HEADER = 2
        const val COVER_STORY = 3
        const val DYNAMIC = 4
        const val CAROUSEL = 5
        const val PINNED = 6
        const val PIDS = 7
        const val GRID = 8
        const val STORY_COVER = 9
        const val STORY_STANDARD = 10
        const val FOOTER = 11

        private const val ARABIC_LANGUAGE_ISO = "ar"
        private const val ITALIAN_LANGUAGE_ISO = "it"
        private const val JAPANESE_LANGUAGE_ISO = "ja"
        private const val KOREAN_LANGUAGE_ISO = "ko"
        private const val GERMAN_LANGUAGE_ISO = "de"
        private const val FRENCH_LANGUAGE_ISO = "fr"

        /**
         * Compared ignoring case against the locale's language.
         */
        private val UNSUPPORTED_LANGUAGES = listOf(
            ARABIC_LANGUAGE_ISO,
            ITALIAN_LANGUAGE_ISO,
            JAPANESE_LANGUAGE_ISO,
            KOREAN_LANGUAGE_ISO,
            GERMAN_LANGUAGE_ISO,
            FRENCH_LANGUAGE_ISO,
        )

        /**
         * Builds a new list on each call: nine categories for English and eight otherwise, because
         * FINE_JEWELRY_AND_WATCHES is dropped.
         */
        fun getPorterCategories(languageIso: String): List<PorterCategory> {
            val defaultCategories = mutableListOf(
                PorterCategory.LATEST,
                PorterCategory.FASHION,
                PorterCategory.BEAUTY,
                PorterCategory.FINE_JEWELRY_AND_WATCHES,
                PorterCategory.REPORTER,
                PorterCategory.COVER_STORIES,
                PorterCategory.INCREDIBLE_WOMEN,
                PorterCategory.LIFESTYLE,
                PorterCategory.VIDEO,
            )
            if (!isSupportedLanguage(languageIso)) {
                defaultCategories.remove(PorterCategory.FINE_JEWELRY_AND_WATCHES)
            }

            return defaultCategories
        }

        private fun isSupportedLanguage(languageIso: String): Boolean {
            // Only an exact match counts, so "EN" passes but "en-US" does not.
            return languageIso.equals(Language.EN.iso, ignoreCase = true)
        }
    }
}
