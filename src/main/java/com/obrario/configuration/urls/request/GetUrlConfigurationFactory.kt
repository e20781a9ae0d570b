/*
 * Fetches a store's shop URL patterns through InternalUrlConfigurationClient and returns them as
 * lists free of nulls, wrapping any error in GenericErrorEmitterImpl.
 */
package com.obrario.configuration.urls.request

import javax.inject.Inject
import com.obrario.configuration.error.GenericErrorEmitterImpl
import com.obrario.configuration.urls.InternalUrlConfigurationClient
import com.obrario.configuration.urls.pojo.UrlType
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

/**
 * Gson sets an enum value it does not know to null and ignores Kotlin's non-null types, so each
 * pattern's groups are filtered again after the copy.
 */
class GetUrlConfigurationFactory @Inject constructor(private val internalUrlConfigurationClient: InternalUrlConfigurationClient) {

    /** Patterns the service could not describe (empty entries, unknown groups) are left out. */
    fun createRequest(store: String): ApiCall<List<UrlType>, GenericErrorEmitter> =
        internalUrlConfigurationClient.getUrlConfiguration(store)
            .mapBody { urls -> urls.filterNotNull().map { it.copy(groups = it.groups.filterNotNull()) } }
            .mapError { GenericErrorEmitterImpl(it) }
}
