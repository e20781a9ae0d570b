package com.dranelix.porterdigital

import java.io.Serializable

/** One row of the editorial feed; its type decides how it is drawn. */
sealed class Section(val type: SectionType) : Serializable {

    enum class SectionType {
        TITLE,
        HEADER,
        COVER,
        STORIES,
        DYNAMIC,
        CAROUSEL,
        PINNED,
        PIDS,
        GRID,
        FOOTER
    }
}

/** The feed's title row. */
class Title : Section(SectionType.TITLE)

/** The feed's closing row. */
class Footer : Section(SectionType.FOOTER)

/** The heading of a section of the given type; drawn as a header row. */
class Header(val sectionType: SectionType, val title: String, val subtitle: String) : Section(SectionType.HEADER)

/** A single story shown as its own section. */
class Story(val position: Int, type: SectionType, val title: String, val subtitle: String, val item: EditorialItem) : Section(type)

/** An article of a dynamic or grid section; a grid's padding cells have no item. */
class Article(type: SectionType, val item: EditorialItem?) : Section(type)

/** The products a section shows. */
class Products(val title: String, val subtitle: String, val summaries: List<Summary>) : Section(SectionType.PIDS)

/** Articles shown side by side. */
class Carousel(val title: String, val items: List<EditorialItem>) : Section(SectionType.CAROUSEL)
