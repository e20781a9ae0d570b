package com.obrario.coremedia

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The CMS (CoreMedia) pages the app reads. */
interface InternalCoreMediaClient {

    @GET("coremedia/v1/{locale}/page/{key}")
    fun getContentByPage(@Path("locale") locale: String, @Path("key", encoded = true) key: String, @Query("forwardDate") forwardDate: String?,
                         @Query("filter") filter: String?, @Query("page") page: Int?): ComposableApiCall<InternalContentPage, ApiRawErrorEmitter>

    /** The page the CMS keeps for a shop URL (e.g. a product list's path). */
    @GET("coremedia/v1/{locale}/url")
    fun getContentByUrl(@Path("locale") locale: String, @Query("url") url: String, @Query("forwardDate") forwardDate: String?,
                        @Query("filter") filter: String?, @Query("page") page: Int?): ComposableApiCall<InternalContentPage, ApiRawErrorEmitter>
}

/** A CMS page on the wire: its main items, each told apart by [InternalContentItem.type]. */
data class InternalContentPage(val title: String? = null, val layoutVariant: String? = null, val main: List<InternalContentItem>? = null)

data class InternalContentItem(
    val type: String? = null,
    val title: String? = null,
    val teaserTitle: String? = null,
    val preTitlePlain: String? = null,
    val subTitlePlain: String? = null,
    val teaserTextPlain: String? = null,
    val callToActionEnabled: Boolean = false,
    val promoSize: String? = null,
    val imageUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val productLink: String? = null,
    val product: List<InternalTeaserProduct>? = null,
    val items: List<InternalContentItem>? = null,
    val layoutVariant: String? = null,
    val target: InternalContentTarget? = null,
    val pictures: List<InternalContentItem>? = null
)

/** Where a teaser leads; an `augmentedCategory` is a shop category with its product count, a `page` another CMS page. */
data class InternalContentTarget(val type: String? = null, val title: String? = null, val name: String? = null, val id: String? = null,
                                 val externalId: String? = null, val seoSegment: String? = null, val categoryLink: String? = null,
                                 val hasStock: Boolean = false, val numberOfVisibleProducts: Int = 0, val key: String? = null,
                                 @SerializedName("pageURL") val pageUrl: String? = null, val callToActionEnabled: Boolean = false)

data class InternalTeaserProduct(val externalId: String? = null, val designerName: String? = null, val listPrice: String? = null,
                                 val currency: String? = null, val visible: Boolean = false)
