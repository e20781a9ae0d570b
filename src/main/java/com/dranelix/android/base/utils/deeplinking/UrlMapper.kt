package com.dranelix.android.base.utils.deeplinking

import com.dranelix.core.utils.Promotion
import javax.inject.Inject

/** Maps a shop URL to the page of the app it stands for. */
class UrlMapper @Inject constructor(private val urlParser: UrlParser) {

    /** The page the URL opens, or null for a URL of no known scheme. */
    suspend fun map(url: String): Promotion? = urlParser.parse(url)?.promotion
}
