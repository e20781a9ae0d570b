package com.dranelix.domain.common

/**
 * A piece of CMS (CoreMedia) content: a consent text, a teaser or a collection of them. Callers
 * pick items by their layout variant (e.g. [com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr]).
 */
interface CoreMediaContent {
    /** The item's layout variant, one of the CMS layout-variant enums; null when the CMS sent none or an unknown one. */
    val layoutVariant: Enum<*>?
}
