/*
 * Turns a sections response into one flat feed list of display items. The list has a Title first.
 * Each section follows in input order, with an optional Header and then its type-specific items. A
 * Footer ends the list when at least one item came from the sections. Sections without an items
 * list become a single Story. All other sections are dispatched on their type string to products,
 * carousel, dynamic or padded grid articles. The mutable gridColumns value is shared by every call
 * and sets how grid sections are padded.
 */
package com.dranelix.porterdigital

import com.dranelix.porterdigital.Section.SectionType
import com.dranelix.porterdigital.pojo.InternalArticles
import com.dranelix.porterdigital.pojo.InternalCategory
import com.dranelix.porterdigital.pojo.InternalFranchise
import com.dranelix.porterdigital.pojo.InternalImageTypes
import com.dranelix.porterdigital.pojo.InternalSection
import com.dranelix.porterdigital.pojo.InternalSectionsResponse
import com.dranelix.porterdigital.pojo.InternalSponsor
import com.dranelix.porterdigital.pojo.InternalStory
import com.obrario.sdk.core.functions.Function

object InternalSectionsMapping {

    /**
     * These strings are matched exactly, case included, against each section's sectionType in both
     * the article dispatch and the section type mapping.
     */
    private val TYPE_COVER = "cover"
    private val TYPE_STORIES = "stories"
    private val TYPE_DYNAMIC = "dynamic"
    private val TYPE_CAROUSEL = "carousel"
    private val TYPE_PINNED = "pinned"
    private val TYPE_PIDS = "pids"
    private val TYPE_GRID = "grid"

    /**
     * A regex character class that matches any single underscore, asterisk or tilde.
     */
    private val MARKDOWN_SYMBOLS_REGEX = "[_*~]"

    /**
     * Grid sections are padded to a multiple of this value, and the padding takes a modulo by it,
     * so it must stay positive. Because it is a var on a singleton, changing it affects every
     * later mapping call.
     */
    var gridColumns = 2

    /**
     * Public entry point: it copies the response's identity and metadata fields and builds the
     * feed from the nested section list.
     */
    val MAP_INTERNAL_SECTIONS_FUNCTION = Function<InternalSectionsResponse, Sections> { sections ->
        Sections(
            sections.id,
            sections.name,
            sections.brand,
            sections.date,
            sections.metadata.title,
            sections.metadata.description,
            sections.metadata.keywords,
            MAP_INTERNAL_ARTICLE_SECTION_FUNCTION.apply(sections.sections)
        )
    }

    private val MAP_INTERNAL_ARTICLE_SECTION_FUNCTION =
        Function<List<InternalSection>, List<Section>> { sections ->
            mutableListOf<Section>().apply {
                // Sections are processed in order, and each one appends its own items, so the feed
                // order follows the input order.
                sections.forEach { internalSection ->
                    val items =
                        when (internalSection.items) {
                            // A missing items list means the section holds one story, so it yields
                            // exactly one Story and no separate Header.
                            null -> {
                                mutableListOf(
                                    MAP_INTERNAL_STORY_FUNCTION.apply(internalSection)
                                )
                            }
                            else -> {
                                // The article mapper only runs here, where items is known to be
                                // non-null. The header goes in at index 0, ahead of the section's
                                // articles. For an unknown type the article list is empty, so only
                                // the header, if any, is added.
                                MAP_INTERNAL_ARTICLES_FUNCTION.apply(internalSection).toMutableList().apply {
                                    INTERNAL_ARTICLES_HEADER_FUNCTION.apply(internalSection)?.let {
                                        this.add(0, it)
                                    }
                                }
                            }
                        }

                    this.addAll(items)
                }
            }.toMutableList().apply {
                // Add the footer to the end of the feed when it isn't empty
                if (this.isNotEmpty()) {
                    // With empty input, or with sections that produce nothing, no Footer is added
                    // and the result is just the Title. In every case the Title is inserted at
                    // index 0 after the footer check, so it always comes first.
                    add(Footer())
                }
                // Add the title in the beginning of the list
                add(0, Title())
            }
        }

    private val INTERNAL_ARTICLES_HEADER_FUNCTION =
        Function<InternalSection, Header?> { internalSection ->
            if (internalSection.sectionTitle.isNotEmpty()) {
                Header(
                    MAP_ARTICLE_SECTION_TYPE.apply(internalSection.sectionType),
                    internalSection.sectionTitle,
                    internalSection.sectionSubtitle
                )
            } else {
                null
            }
        }

    private val MAP_INTERNAL_STORY_FUNCTION =
        Function<InternalSection, Story> { internalSection ->
            Story(
                internalSection.position,
                MAP_ARTICLE_SECTION_TYPE.apply(internalSection.sectionType),
                internalSection.sectionTitle,
                internalSection.sectionSubtitle,
                MAP_INTERNAL_STORY_ITEM_FUNCTION.apply(internalSection.story)
            )
        }

    private val MAP_INTERNAL_ARTICLES_FUNCTION =
        Function<InternalSection, List<Section>> { internalSection ->
            when (internalSection.sectionType) {
                // A products section becomes one Products item, whose summaries come from the pids
                // of the first article only.
                TYPE_PIDS -> {
                    mutableListOf(
                        Products(
                            internalSection.sectionTitle,
                            internalSection.sectionSubtitle,
                            MAP_INTERNAL_PIDS_LIST_FUNCTION.apply(internalSection.items)
                        )
                    )
                }
                TYPE_CAROUSEL -> {
                    mutableListOf(
                        Carousel(
                            internalSection.sectionTitle,
                            MAP_INTERNAL_EDITORIAL_ITEM_FUNCTION.apply(internalSection.items)
                        )
                    )
                }
                // Each item becomes a DYNAMIC Article, one for one, with no header or padding of
                // its own.
                TYPE_DYNAMIC -> {
                    internalSection.items?.map { item ->
                        Article(
                            SectionType.DYNAMIC,
                            buildEditorialItem(item)
                        )
                    }
                }
                TYPE_GRID -> {
                    // The item count is taken before mapping and is later reused to hold the
                    // number of padding cells.
                    var itemsCount = internalSection.items?.count() ?: 0

                    internalSection.items?.map { item ->
                        Article(
                            SectionType.GRID,
                            buildEditorialItem(item)
                        )
                        // Complete the section with the remainder empty grid elements to render the last row of the grid
                    }?.let { articles ->
                        if (itemsCount % gridColumns != 0) {
                            // Example: 5 items with 2 columns gives 5 % 2 = 1, so 2 - 1 = 1 empty
                            // cell is added, for 6 in total. With 3 columns, 5 % 3 = 2 gives 1
                            // cell, also 6 in total. Counts that are already exact multiples get
                            // no padding.
                            itemsCount = gridColumns - itemsCount % gridColumns

                            articles.toMutableList().apply {
                                repeat(itemsCount) {
                                    // Padding cells are GRID Articles with a null editorial item,
                                    // so they fill out the last row without any content.
                                    this.add(
                                        Article(
                                            SectionType.GRID,
                                            null
                                        )
                                    )
                                }
                            }
                        } else {
                            articles
                        }
                    }
                }
                else -> {
                    // Types other than pids, carousel, dynamic and grid produce no items here,
                    // including cover, stories and pinned.
                    mutableListOf()
                }
            }
        }

    /**
     * The result is empty when there are no articles or the first article has null pids. Any pid
     * that does not parse as an Int becomes 0, and the three text fields are left as empty
     * strings.
     */
    private val MAP_INTERNAL_PIDS_LIST_FUNCTION = Function<List<InternalArticles>, List<Summary>> { internalArticles ->
        internalArticles.firstOrNull()?.pids?.map { pid ->
            Summary(pid.toIntOrNull() ?: 0, "", "", "")
        } ?: emptyList<Summary>()
    }

    private val MAP_INTERNAL_STORY_ITEM_FUNCTION = Function<InternalStory, EditorialItem> { internalStory ->
        buildEditorialItem(internalStory)
    }

    private val MAP_INTERNAL_EDITORIAL_ITEM_FUNCTION = Function<List<InternalArticles>, List<EditorialItem>> { internalArticles ->
        internalArticles.map { item ->
            buildEditorialItem(item)
        }
    }

    /**
     * This builds an EditorialItem from a story. It strips markdown symbols from the headline and
     * bodysell, and maps the category, franchise, sponsor and images through the shared mappers.
     */
    private fun buildEditorialItem(item: InternalStory) =
        EditorialItem(
            item.id,
            item.brand,
            item.name,
            MAP_INTERNAL_CLEAN_MARKDOWN_FUNCTION.apply(item.headline),
            MAP_INTERNAL_CLEAN_MARKDOWN_FUNCTION.apply(item.bodysell),
            item.metadata.title,
            item.metadata.description,
            item.metadata.date,
            item.metadata.articleId,
            item.metadata.slug,
            item.metadata.heroImage,
            item.metadata.feature,
            MAP_INTERNAL_CATEGORY_FUNCTION.apply(item.metadata.category),
            MAP_INTERNAL_FRANCHISE_FUNCTION.apply(item.metadata.franchise),
            MAP_INTERNAL_SPONSOR_FUNCTION.apply(item.metadata.sponsor),
            item.tags,
            MAP_INTERNAL_IMAGES_FUNCTION.apply(item.metadata.images)
        )

    /**
     * This matches the story overload field for field, but reads from an article, whose body field
     * is named bodySell.
     */
    private fun buildEditorialItem(item: InternalArticles) =
        EditorialItem(
            item.id,
            item.brand,
            item.name,
            MAP_INTERNAL_CLEAN_MARKDOWN_FUNCTION.apply(item.headline),
            MAP_INTERNAL_CLEAN_MARKDOWN_FUNCTION.apply(item.bodySell),
            item.metadata.title,
            item.metadata.description,
            item.metadata.date,
            item.metadata.articleId,
            item.metadata.slug,
            item.metadata.heroImage,
            item.metadata.feature,
            MAP_INTERNAL_CATEGORY_FUNCTION.apply(item.metadata.category),
            MAP_INTERNAL_FRANCHISE_FUNCTION.apply(item.metadata.franchise),
            MAP_INTERNAL_SPONSOR_FUNCTION.apply(item.metadata.sponsor),
            item.tags,
            MAP_INTERNAL_IMAGES_FUNCTION.apply(item.metadata.images)
        )

    /**
     * Any unrecognised type string falls back to DYNAMIC rather than failing.
     */
    val MAP_ARTICLE_SECTION_TYPE = Function<String, SectionType> { sectionType ->
        when (sectionType) {
            TYPE_COVER -> SectionType.COVER
            TYPE_STORIES -> SectionType.STORIES
            TYPE_DYNAMIC -> SectionType.DYNAMIC
            TYPE_CAROUSEL -> SectionType.CAROUSEL
            TYPE_PINNED -> SectionType.PINNED
            TYPE_PIDS -> SectionType.PIDS
            TYPE_GRID -> SectionType.GRID
            else -> SectionType.DYNAMIC
        }
    }

    val MAP_INTERNAL_CATEGORY_FUNCTION: Function<InternalCategory, Category> = MapInternalCategoryFunction

    val MAP_INTERNAL_FRANCHISE_FUNCTION: Function<InternalFranchise, Franchise> = MapInternalFranchiseFunction

    /**
     * This removes every underscore, asterisk and tilde wherever it appears, so "*Hot* _news_"
     * becomes "Hot news". The regex is compiled again on each call.
     */
    val MAP_INTERNAL_CLEAN_MARKDOWN_FUNCTION =
        Function<String, String> { markdownString ->
            markdownString.replace(Regex(MARKDOWN_SYMBOLS_REGEX), "")
        }

    val MAP_INTERNAL_SPONSOR_FUNCTION: Function<InternalSponsor?, Sponsor?> = MapInternalSponsorFunction

    /**
     * Each image keeps its list of variants, and every variant is mapped to a Type carrying its
     * device, url, width and height. An empty input gives an empty list.
     */
    val MAP_INTERNAL_IMAGES_FUNCTION = Function<List<InternalImageTypes>, List<Image>> { item ->
        item.map { image ->
            Image(
                image.types.map {
                    Type(it.device, it.url, it.width, it.height)
                }
            )
        }
    }
}
