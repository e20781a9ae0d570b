package com.dranelix.domain.content.model.coremedia

import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import java.io.Serializable

/*
 * The pieces of a CMS consent or privacy page: a teaser, a collection of pieces, a link, an image
 * or a placeholder; the layout variant tells how a teaser or placeholder is shown.
 */

/** A text block: its title, sub-title and body. */
open class Teaser(
    val title: String = "",
    val subTitle: String = "",
    val teaserText: String = "",
    override val layoutVariant: LayoutVariantGdpr? = null
) : CoreMediaContent, Serializable

/** Pieces shown together (e.g. the row of links under a consent). */
class TeaserCollection(val items: List<CoreMediaContent> = emptyList()) : CoreMediaContent, Serializable {
    override val layoutVariant: LayoutVariantGdpr? get() = null
}

/** A link: its text and where it leads. */
class Link(val title: String = "", val url: String = "") : CoreMediaContent, Serializable {
    override val layoutVariant: LayoutVariantGdpr? get() = null
}

/** An image by its url. */
class Image(val url: String = "") : CoreMediaContent, Serializable {
    override val layoutVariant: LayoutVariantGdpr? get() = null
}

/** A piece the app draws itself (e.g. the delete-account button), by its title and layout variant. */
class Placeholder(
    val title: String = "",
    override val layoutVariant: LayoutVariantGdpr? = null
) : CoreMediaContent, Serializable
