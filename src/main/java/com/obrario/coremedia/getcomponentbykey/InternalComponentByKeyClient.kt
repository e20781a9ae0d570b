/*
 * Retrofit interface for reading one CMS component, together with its wire model. The items have
 * the form of page items so the page mapping can read them.
 */
package com.obrario.coremedia.getcomponentbykey

import com.obrario.coremedia.InternalContentItem
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The CMS component endpoint: one component, found by its key. */
interface InternalComponentByKeyClient {

    /**
     * With encoded = true, the key goes into the path as given, so "home/hero" stays two path
     * segments instead of having its slash escaped.
     */
    @GET("coremedia/v1/{locale}/component/{key}")
    fun getComponentByKey(@Path("locale") locale: String, @Path("key", encoded = true) key: String, @Query("forwardDate") forwardDate: String?,
                          @Query("filter") filter: String?, @Query("page") page: Int?): ComposableApiCall<InternalComponentByKey, ApiRawErrorEmitter>
}

/** A CMS component on the wire. */
data class InternalComponentByKey(val key: String? = null, val items: List<InternalContentItem>? = null)
