package com.dranelix.android.base.utils.deeplinking

import com.dranelix.persistence.database.room.entity.UrlScheme
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository
import javax.inject.Inject

/** Finds which of the shop's URL schemes (kept from the URL configuration) a URL is. */
class UrlParser @Inject constructor() {

    @Inject
    lateinit var urlSchemeRepository: UrlSchemeRepository

    /** The first stored scheme whose regex matches the whole URL; null when none does. */
    suspend fun parse(url: String): UrlScheme? =
        urlSchemeRepository.getAllFromDatabase().firstOrNull { scheme ->
            scheme.regex?.let { Regex(it).matches(url) } ?: false
        }
}
