/*
 * Turns a Sections response into typed RecyclerView rows for a magazine-style feed, choosing a
 * layout and a grid span width for each section. update() stores a filtered copy of the sections
 * and the current PorterCategory, and then redraws. getItemViewType maps each section's type, and
 * for stories also the category and position, to one of the integer view types in the companion.
 * onCreateViewHolder and onBindViewHolder use that integer to pick and fill a view holder, and
 * getSpanSize uses it to choose a width. For some languages, layouts are inflated in a fallback
 * locale. The companion also builds the category list, which depends on the language.
 */
package com.dranelix.android.apps.ui.adapter.porter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.AppContextWrapper
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.porter.PorterDynamicArticleViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterFooterViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterGridArticleViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterHeaderViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterPlaceholderViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterStackViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterStoryViewHolder
import com.dranelix.android.apps.ui.viewtag.porter.PorterTitleViewHolder
import com.dranelix.android.apps.utils.extensions.ContextExtensions
import com.dranelix.android.apps.utils.extensions.orZero
import com.dranelix.common.extensions.StringExtensions
import com.obrario.porterdigital.pojo.Article
import com.obrario.porterdigital.pojo.Carousel
import com.obrario.porterdigital.pojo.Header
import com.obrario.porterdigital.pojo.Products
import com.obrario.porterdigital.pojo.Section
import com.obrario.porterdigital.pojo.Sections
import com.obrario.porterdigital.pojo.Story
import java.util.Locale

class PorterAdapter(
        private val onItemClickCallback: (String) -> Unit,
        private val onOpenDetailsClickCallback: (String, String) -> Unit,
        private val onShareClickCallback: (String) -> Unit,
        private val onFollowUsClickCallback: (String) -> Unit,
        private val onOpenLatestClickCallback: () -> Unit,
        private val isTablet: Boolean,
        private val locale: Locale
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The getter is evaluated on each access, using the lowercased language code of locale tested
     * against UNSUPPORTED_LANGUAGES.
     */
    private val isUnsupportedLanguage: Boolean
        get() = StringExtensions.containsIgnoreCase(UNSUPPORTED_LANGUAGES, locale.language.lowercase(Locale.ROOT))

    /**
     * True for a Chinese language code; only the Article binding of dynamic and standard story
     * rows receives it.
     */
    private val needsLetterRotation: Boolean
        get() = locale.language.equals(Locale.CHINA.language, true)

    /**
     * Null until update() is first called, so getItemCount returns zero before then.
     */
    private var sections: Sections? = null
    private var category = PorterCategory.LATEST

    fun getItem(position: Int): Section? = sections?.sections?.get(position)

    override fun getItemCount() = sections?.sections?.size.orZero()

    /**
     * Both a section type with no match and a null section fall through to DEFAULT, which gets the
     * placeholder layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)?.type) {

        Section.SectionType.DYNAMIC -> DYNAMIC

        Section.SectionType.CAROUSEL -> CAROUSEL

        Section.SectionType.COVER -> COVER_STORY

        Section.SectionType.PINNED -> PINNED

        Section.SectionType.PIDS -> PIDS

        Section.SectionType.GRID -> GRID

        Section.SectionType.HEADER -> HEADER

        Section.SectionType.TITLE -> TITLE

        Section.SectionType.FOOTER -> FOOTER

        // In the COVER_STORIES and VIDEO categories, every story uses the cover layout. In other
        // categories, a story at position 1 is shown as PINNED and the rest as standard stories.
        Section.SectionType.STORIES -> when {
            category == PorterCategory.COVER_STORIES -> STORY_COVER
            category == PorterCategory.VIDEO -> STORY_COVER
            position == 1 -> PINNED
            else -> STORY_STANDARD
        }

        else -> DEFAULT
    }

    /**
     * Widths are out of 6. On a phone, DYNAMIC takes 6, a full row, and GRID takes 3, half a row.
     * On a tablet, both take 2, a third of a row. Standard stories take 2 on a tablet, except in
     * LATEST, where they are full width like everything else.
     */
    fun getSpanSize(position: Int) = when (getItemViewType(position)) {

        DYNAMIC -> when {
            isTablet -> 2
            else -> 6
        }

        STORY_STANDARD -> when {
            isTablet && category != PorterCategory.LATEST -> 2
            else -> 6
        }

        GRID -> when {
            isTablet -> 2
            else -> 3
        }

        else -> 6
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val section = getItem(position)
        val viewType = getItemViewType(position)

        when (viewType) {
            // The casts below assume that each view type's Section subclass matches the type
            // reported by the section; the safe casts only guard the view holder side.
            HEADER -> (viewHolder as? PorterHeaderViewHolder)?.bind(section as Header)
            TITLE -> (viewHolder as? PorterTitleViewHolder)?.bind(

                    viewHolder.itemView.context?.getString(R.string.porter_digital_subtitle),
                    category,
                    onOpenLatestClickCallback
            )

            // Cover, story-cover and pinned rows share PorterStoryViewHolder, but
            // onCreateViewHolder gives PINNED a different layout on tablets.
            COVER_STORY,
            STORY_COVER,
            PINNED -> {
                (viewHolder as? PorterStoryViewHolder)?.bind(
                        section as Story,
                        isTablet
                )
            }
            PIDS -> (viewHolder as? PorterStackViewHolder)?.bindProducts(
                    section as Products,
                    onOpenDetailsClickCallback,
                    onShareClickCallback
            )
            CAROUSEL -> (viewHolder as? PorterStackViewHolder)?.bindCuratedStories(
                    section as Carousel,
                    isTablet
            )

            // Here 6 / span gives the number of items across. For example, a tablet DYNAMIC row
            // with span 2 passes 3, and a phone row passes 1.
            DYNAMIC,
            STORY_STANDARD -> when {
                section is Article -> {
                    (viewHolder as? PorterDynamicArticleViewHolder)?.bind(
                            section,
                            6 / getSpanSize(position),
                            needsLetterRotation
                    )
                }

                // A Story section binds its inner item without the letter-rotation flag. A section
                // that is neither an Article nor a Story binds nothing.
                section is Story -> {
                    (viewHolder as? PorterDynamicArticleViewHolder)?.bind(section.item, 6 / getSpanSize(position))
                }
            }

            // On a phone, GRID has span 3, so this passes 2 columns; on a tablet it passes 3.
            GRID -> (viewHolder as? PorterGridArticleViewHolder)?.bind(
                    section as Article,
                    6 / getSpanSize(position)
            )

            FOOTER -> (viewHolder as? PorterFooterViewHolder)?.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For a language in UNSUPPORTED_LANGUAGES, layouts are inflated from a context wrapped in
        // a locale built from the default language iso and the current country. For example, fr_FR
        // keeps the country FR. The chosen locale is also handed to the view holders so that their
        // formatting agrees with the inflated resources.
        val selectedInflaterSku = when (isUnsupportedLanguage) {
            true -> {
                val staticLocale = Locale(ContextExtensions.getDefaultLanguageIso(parent.context), locale.country)
                val context = AppContextWrapper.wrap(parent.context, staticLocale)
                val inflater = LayoutInflater.from(context)
                Pair(inflater, staticLocale)
            }
            false -> {
                val inflater = LayoutInflater.from(parent.context)
                Pair(inflater, locale)
            }
        }

        val inflater = selectedInflaterSku.first
        val selectedLocale = selectedInflaterSku.second

        return when (viewType) {
            HEADER -> PorterHeaderViewHolder(inflater.inflate(R.layout.viewtag_porter_header, parent, false)!!)
            PINNED -> when {
                isTablet -> PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_pinned, parent, false)!!, selectedLocale,
                        onItemClickCallback)
                else -> PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_story, parent, false)!!, selectedLocale,
                        onItemClickCallback)
            }
            STORY_COVER,
            COVER_STORY -> PorterStoryViewHolder(inflater.inflate(R.layout.viewtag_porter_story, parent, false)!!, selectedLocale,
                    onItemClickCallback)
            DYNAMIC,
            STORY_STANDARD -> PorterDynamicArticleViewHolder(inflater.inflate(R.layout.viewtag_porter_dynamic_article, parent, false)!!, selectedLocale,
                    onItemClickCallback)
            TITLE -> PorterTitleViewHolder(inflater.inflate(R.layout.viewtag_porter_title, parent, false)!!)
            CAROUSEL,
            PIDS -> PorterStackViewHolder(inflater.inflate(R.layout.viewtag_porter_stack, parent, false)!!,
                    onItemClickCallback, isTablet, selectedLocale)
            GRID -> PorterGridArticleViewHolder(inflater.inflate(R.layout.viewtag_porter_grid_article, parent, false)!!, selectedLocale,
                    onItemClickCallback)
            FOOTER -> PorterFooterViewHolder(inflater.inflate(R.layout.viewtag_porter_footer, parent, false)!!, onFollowUsClickCallback)
            else -> PorterPlaceholderViewHolder(inflater.inflate(R.layout.viewtag_porter_placeholder, parent, false)!!)
        }
    }

    /**
     * Category is stored together with the sections because view types and span sizes both read
     * it. A full data-set change is signalled so that every row's type and width is worked out
     * again.
     */
    fun update(sections: Sections, category: PorterCategory) {
        this.sections = removeInvalidProducts(sections)
        this.category = category
        notifyDataSetChanged()
    }

    // Drops any products section without summaries
    private fun removeInvalidProducts(sections: Sections): Sections {
        // For [Title, Products with no summaries, Footer] the result is [Title, Footer].
        val updatedSections = sections.sections.mapIndexedNotNull { index, section ->
            val nextSection = sections.sections.getOrNull(index + 1)

            // Summaries are checked only on Products sections; every other section is kept as it
            // is, in its original order.
            when (section) {
                is Products -> when {
                    section.summaries.isEmpty() -> null
                    else -> section
                }
                else -> section
            }
        }

        // A new Sections is built rather than the passed-in one being changed, keeping all of its
        // metadata and swapping in only the filtered list.
        return Sections(
                sections.id,
                sections.name,
                sections.brand,
                sections.date,
                sections.title,
                sections.description,
                sections.keywords,
                updatedSections
        )
    }

    companion object {

        private const val ARABIC_LANGUAGE_ISO = "ar"
        private const val ITALIAN_LANGUAGE_ISO = "it"
        private const val JAPANESE_LANGUAGE_ISO = "ja"
        private const val KOREAN_LANGUAGE_ISO = "ko"
        private const val GERMAN_LANGUAGE_ISO = "de"
        private const val FRENCH_LANGUAGE_ISO = "fr"

        /**
         * Language codes whose locale is replaced when layouts are inflated; a match turns on
         * isUnsupportedLanguage.
         */
        private val UNSUPPORTED_LANGUAGES = listOf(
                ARABIC_LANGUAGE_ISO,
                ITALIAN_LANGUAGE_ISO,
                JAPANESE_LANGUAGE_ISO,
                KOREAN_LANGUAGE_ISO,
                GERMAN_LANGUAGE_ISO,
                FRENCH_LANGUAGE_ISO
        )

        /**
         * View type ids returned by getItemViewType and switched on when creating, binding and
         * sizing rows, so each value must stay distinct.
         */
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

        /**
         * Matches only the English language code, ignoring case.
         */
        private fun isSupportedLanguage(language: String) = language.equals(Locale.ENGLISH.language, true)

        /**
         * Returns a new mutable list of nine categories in display order for English. For any
         * other language, FINE_JEWELRY_AND_WATCHES is removed, so "fr" gives eight categories.
         */
        fun getPorterCategories(language: String): MutableList<PorterCategory> {
            val unsupported = PorterCategory.FINE_JEWELRY_AND_WATCHES

            val filteredCategories = mutableListOf(
                    PorterCategory.LATEST,
                    PorterCategory.FASHION,
                    PorterCategory.BEAUTY,
                    unsupported,
                    PorterCategory.REPORTER,
                    PorterCategory.COVER_STORIES,
                    PorterCategory.INCREDIBLE_WOMEN,
                    PorterCategory.LIFESTYLE,
                    PorterCategory.VIDEO
            )

            if (!isSupportedLanguage(language)) {
                filteredCategories.remove(unsupported)
            }

            return filteredCategories
        }
    }
}
