package com.dranelix.porterdigital.getstories

import com.dranelix.porterdigital.Section
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

/** Builds the request for the stories of one editorial category in a language. */
interface GetStoriesByCategoryRequestFactory {
    fun createRequest(categoryId: String, iso: String): ApiCall<List<Section>, GenericErrorEmitter>
}
