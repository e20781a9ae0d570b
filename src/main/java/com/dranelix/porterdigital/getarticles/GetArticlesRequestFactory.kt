package com.dranelix.porterdigital.getarticles

import com.dranelix.porterdigital.Sections
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

/** Builds the request for the brand's editorial landing feed in a language. */
interface GetArticlesRequestFactory {
    fun createRequest(iso: String): ApiCall<Sections, GenericErrorEmitter>
}
