/*
 * Builds a GetContentByPageRequest for a key; options are then set by chaining its setters.
 */
package com.obrario.sdk.coremedia.contentbypage.request

interface GetContentByPageRequestFactory {
    fun createRequest(key: String): GetContentByPageRequest
}
