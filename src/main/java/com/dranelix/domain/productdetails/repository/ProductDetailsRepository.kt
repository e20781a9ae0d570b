package com.dranelix.domain.productdetails.repository

import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary

/** The product page's data: the product, its recommendation lists, and adding one of its SKUs. */
interface ProductDetailsRepository {

    suspend fun getProductDetails(partNumber: String): RepositoryResult<ProductDetails>

    /** The products of the marketing spot [eSpot] for the product [partNumber]. */
    suspend fun getRecommendations(eSpot: String, partNumber: String): RepositoryResult<List<SkuSummary>>

    suspend fun addItemToBag(partNumber: String): RepositoryResult<Bag>

    /** Adds several SKUs at once; the answer holds the whole bag only when [includeFullCart]. */
    suspend fun addItemsToBag(items: List<BagTransactionItem>, includeFullCart: Boolean): RepositoryResult<Bag>

    /** Adds to the wish list [wishListId], or to the default one when it is null. */
    suspend fun addItemToWishList(partNumber: String, wishListId: Long?): RepositoryResult<List<String>>
}
