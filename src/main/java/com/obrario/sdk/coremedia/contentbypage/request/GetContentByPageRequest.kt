/*
 * Describes a request that yields ContentByPage and reports errors through GenericErrorEmitter;
 * each setter takes one string option and returns a GetContentByPageRequest, so options can be
 * chained in a single expression.
 */
package com.obrario.sdk.coremedia.contentbypage.request

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.coremedia.contentbypage.model.ContentByPage

interface GetContentByPageRequest : ApiCall<ContentByPage, GenericErrorEmitter> {
    fun salesCategory(salesCategory: String): GetContentByPageRequest
    fun filter(filter: String): GetContentByPageRequest
    fun customerAttribute(customerAttribute: String): GetContentByPageRequest
    fun currency(currency: String): GetContentByPageRequest
    fun partNumber(partNumber: String): GetContentByPageRequest
}
