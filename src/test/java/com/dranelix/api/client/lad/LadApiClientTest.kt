/*
 * Exercises LadApiClient for NAP against a StubServer. It covers paged category and what's-new
 * listings, the category tree split into levels, designer sale ids, and product details. The
 * client and both request builder factories share one internal interface and one
 * SessionHandlingClient. Listings are read through builders from the client's own factories, and
 * the expected id lists fix the order the server returns.
 */
package com.dranelix.api.client.lad

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.env.StockLevel
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.client.InternalClient
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder
import com.dranelix.api.client.lad.client.builder.WhatsNew
import com.dranelix.api.client.lad.manager.LeveledCategory.CategoryLevel
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The LAD catalogue client against the back-end stand-in: listings, the category tree, details. */
class LadApiClientTest {

    private val server = StubServer.start(0)
    /**
     * run keeps internal and ok local, so the very same objects go to the client and to both
     * factories.
     */
    private val client: LadApiClient = run {
        val internal = ApiClientFactory(OkHttpClient(), Gson()).create(server.baseUrl(), InternalClient::class.java)
        val ok = SessionHandlingClient()
        LadApiClient(internal, ok, Brand.NAP, LadProductSummariesRequestBuilder.Factory(internal, ok, Brand.NAP),
            LadProductDetailsRequestBuilder.Factory(internal, ok, Brand.NAP), ImageUrlFactory(Brand.NAP))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listingsNarrowByCategorySaleAndNewnessAndPageByOffset() {
        val factory = client.ladProductSummariesRequestBuilderFactory

        // The arguments are country, language, category ids, page size and offset. A size of 60 at
        // offset 0 returns all six dresses.
        val dresses = factory.createByCategory("GB", Language.EN, listOf(11), 60, 0).productSummaries.summaries
        assertEquals(listOf(100100, 100200, 100101, 100201, 100102, 100202), dresses.map { it.productId })

        // setOnSale is applied to the builder before productSummaries is read, so it narrows the
        // request.
        val clothingOnSale = factory.createByCategory("GB", Language.EN, listOf(1), 60, 0).apply { setOnSale(true) }
            .productSummaries.summaries
        assertEquals(listOf(100200, 100600, 100201, 100601, 100202, 100602), clothingOnSale.map { it.productId })
        // Every sale item must have an original price above its current one.
        assertTrue(clothingOnSale.all { it.isOnSale && it.price.originalAmount > it.price.amount })

        // Page size 2 at offset 2 gives the third and fourth clothing products.
        val secondPage = factory.createByCategory("GB", Language.EN, listOf(1), 2, 2).productSummaries.summaries
        assertEquals(listOf(100300, 100400), secondPage.map { it.productId })

        // The NOW listing spans categories and is expected to return eighteen ids in this order.
        val justIn = factory.createByWhatsNew("GB", Language.EN, WhatsNew.NOW, 60, 0).productSummaries.summaries
        assertEquals(listOf(100100, 100400, 100700, 101100, 101500, 101900, 100101, 100401, 100701, 101101, 101501, 101901,
            100102, 100402, 100702, 101102, 101502, 101902), justIn.map { it.productId })
    }

    @Test
    fun categoriesAreLeveledFromTheTopAndDesignerSalesListOnlyReducedProducts() {
        val categories = client.getCategories("GB", Language.EN)
        // Groups the categories fetched just before into levels, starting from the top.
        val levels = client.getCategoryMap("GB", Language.EN, categories)

        assertEquals(listOf("clothing", "shoes", "bags", "accessories"), levels[CategoryLevel.FIRST]!!.map { it.urlKey })
        val dresses = levels[CategoryLevel.SECOND]!!.single { it.urlKey == "dresses" }
        assertEquals(1, dresses.parentId)
        // This tree has no third level, so that key is absent rather than mapped to an empty list.
        assertEquals(null, levels[CategoryLevel.THIRD])

        // The designer id is passed as a string, and only reduced products are expected back.
        assertEquals(listOf(101000, 101400, 101001, 101401, 101002, 101402), client.getDesignerSalePids("GB", "102").pids)
    }

    @Test
    fun detailsCarryEverySizeWithItsStockAndTheCategoryTree() {
        // Details for one product are expected to carry eight SKUs, and the first four stock
        // levels are checked in order.
        val details = client.ladProductDetailsRequestBuilderFactory.createByPid("GB", Language.EN, 100100).productDetailsData

        assertEquals(100100, details.productId)
        assertEquals(8, details.skuList.size)
        assertEquals(listOf(StockLevel.LOW_STOCK, StockLevel.IN_STOCK, StockLevel.OUT_OF_STOCK, StockLevel.LOW_STOCK),
            details.skuList.take(4).map { it.stockLevel })
        assertEquals("clothing", details.categoryList.single().urlKey)
        // categoryList nests: a single top category with dresses as its only child.
        assertEquals(listOf("dresses"), details.categoryList.single().children.map { it.urlKey })
    }
}
