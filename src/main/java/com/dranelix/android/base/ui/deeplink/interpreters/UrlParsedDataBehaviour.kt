package com.dranelix.android.base.ui.deeplink.interpreters

/**
 * A url matched against a pattern gallery: what it resolved to and the data read from it.
 */
interface UrlParsedDataBehaviour {
    val result: UrlPatternResult
    val url: String
    /** The pattern's non-blank groups, the whole match first. */
    val arguments: List<String>
    val isSale: Boolean
    val facets: Map<String, List<String>>
    val orderBy: String?

    fun needsAuthentication(): Boolean
}
