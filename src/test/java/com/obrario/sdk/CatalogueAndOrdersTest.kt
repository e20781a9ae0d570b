/*
 * Checks catalogue reads and the order and return flow against a new StandIn per test. The
 * catalogue part covers summaries by part number, details with stock per size, e-spot
 * recommendations, and listings by page type, by category with facets and by search term, plus
 * size charts. Only the order test signs in, since order history, details and returns take the
 * session store that LoginFactory writes to. None of the catalogue factories here receives a
 * session store.
 */
package com.obrario.sdk

import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.dranelix.android.base.utils.Recommendations
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import com.obrario.wcs.account.order.getreturnorderdetails.GetReturnOrderDetailsFactory
import com.obrario.wcs.account.order.returnorder.ReturnOrderFactory
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.espot.GetESpotByNameFactory
import com.obrario.wcs.espot.InternalESpotClient
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.product.details.GetProductDetailsFactory
import com.obrario.wcs.product.sizechart.GetSizesChartFactory
import com.obrario.wcs.product.summaries.GetProductSummariesByJustIn
import com.obrario.wcs.product.summaries.GetProductSummariesByPageType
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import com.obrario.wcs.product.summary.GetProductSummaryByPartNumbersFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogueAndOrdersTest {

    private val standIn = StandIn()

    @After
    fun stop() = standIn.close()

    @Test
    fun summariesOfSeveralPartNumbersAreReadUnderTheWireNamesAndDetailsCarrySizesWithStock() {
        val factory = GetProductSummaryByPartNumbersFactory(standIn.client<InternalProductClient>(), standIn.sessions, standIn.storeInfo)

        // "9999" matches no product and is dropped; the two known ones come back in the order they
        // were requested.
        val summaries = factory.createRequest(listOf("100100", "100200", "9999")).execute().body()!!

        assertEquals(2, summaries.count)
        assertEquals(listOf("100100", "100200"), summaries.products.map { it.partNumber })
        val dress = summaries.products.first()
        assertEquals("Pleated silk midi dress", dress.name)
        assertEquals("100100", dress.id)
        assertTrue(dress.designerName!!.isNotEmpty() && dress.imageTemplate!!.isNotEmpty())
        assertEquals("GBP", dress.pricing!!.currency)
        // The price is compared as an exact Long amount beside its currency code.
        assertEquals(129000L, dress.pricing!!.amount)

        val details = GetProductDetailsFactory(standIn.client<InternalProductClient>(), standIn.sessions, standIn.storeInfo).createRequest("100100")
            .execute().body()!!
        assertEquals(listOf("Black", "Ivory"), details.colours.map { it.label })
        // colours[1] is Ivory per the label check above; associate maps each SKU to its buyable
        // flag, so XS and L must be out of stock.
        val ivory = details.colours[1].skus.associate { it.partNumber to it.isBuyable }
        assertEquals(mapOf("100100-IVR-XS" to false, "100100-IVR-S" to true, "100100-IVR-M" to true, "100100-IVR-L" to false), ivory)
        val alsoLike = GetESpotByNameFactory(standIn.client<InternalESpotClient>(), standIn.sessions, standIn.storeInfo)
            .createRequest("pdp-recommendations", "100100").execute().body()!!
        // The recommendations must not include the product they were asked about.
        assertTrue(alsoLike.isNotEmpty() && alsoLike.none { it.partNumber == "100100" })
    }

    @Test
    fun listingsByPageTypeCategoryFacetAndSearchTerm() {
        val products = standIn.client<InternalProductClient>()
        val categories = standIn.client<InternalCategoryClient>()

        // Sorted by ascending price and paged at 3, so the total may exceed the page while the
        // page holds exactly 3 items.
        val justIn = GetProductSummariesByJustIn(products, categories, standIn.sessions, "nap_GB").orderBy("price-asc").pageSize(3).execute().body()!!
        assertEquals(3, justIn.productSummaries.size)
        assertTrue(justIn.totalSize >= 3)
        val prices = justIn.productSummaries.map { it.pricing!!.amount }
        // A list equal to its own sorted copy shows that the server applied the ascending order.
        assertEquals(prices.sorted(), prices)

        val sale = GetProductSummariesByPageType(products, categories, standIn.sessions, "nap_GB", "MARK_DOWN").execute().body()!!
        // Every markdown product must carry a former price.
        assertTrue(sale.productSummaries.isNotEmpty() && sale.productSummaries.all { it.pricing!!.wasAmount != null })

        // An unknown page type gives a successful empty listing with a total of 0, not an error.
        val none = GetProductSummariesByPageType(products, categories, standIn.sessions, "nap_GB", "NO_SUCH_PAGE").execute()
        assertTrue(none.isSuccessful)
        assertEquals(0, none.body()!!.totalSize)

        val listings = GetProductSummariesFactory(products, categories, standIn.sessions, standIn.storeInfo)
        // Results are sorted before comparing because only membership is under test, not the
        // server's order.
        val clothing = listings.createRequestByCategory("clothing").facets(mapOf("designer" to listOf("maison_velu"))).execute().body()!!
        assertEquals(listOf("100100", "100101", "100102", "100500", "100501", "100502"), clothing.productSummaries.map { it.partNumber }.sorted())
        // The designer facet itself is marked selected, and only the filtered designer entry
        // within it is selected.
        val designers = clothing.facets.filterIsInstance<Facet.BrandFacet>().single()
        assertTrue(designers.isSelected)
        assertEquals(listOf("maison_velu"), designers.entries.filter { it.isSelected }.map { it.identifier })
        val priceFacet = clothing.facets.filterIsInstance<Facet.PriceFacet>().single().entries
        // Price buckets run from a lower bound of "0" up to an open "*" upper bound; the entries
        // are the failure message.
        assertTrue(priceFacet.toString(), priceFacet.size > 1 && priceFacet.first().lower == "0" && priceFacet.last().upper == "*")
        // The search results keep the server's order, unlike the category check above.
        assertEquals(listOf("100100", "100101", "100102"), listings.createRequestBySearchTerm("pleated").execute().body()!!.productSummaries.map { it.partNumber })
    }

    @Test
    fun orderHistoryLeadsToDetailsAndAReturnedLineCannotBeReturnedTwice() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
        val client = standIn.client<InternalAccountClient>()
        val orders = GetOrderHistoryFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore).createRequest().execute().body()!!
        // History lists 8000002 before 8000001, so orders[1] is the 8000001 order used below.
        assertEquals(listOf("8000002", "8000001"), orders.map { it.orderId })
        val details = GetOrderDetailsFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)
        // Details are fetched by externalOrderID, and only one line of the delivered order is
        // returnable.
        val delivered = details.createRequest(orders[1].externalOrderID).execute().body()!!
        assertEquals(listOf("100500-NAV-M"), delivered.orderDetailsItem.filter { it.isReturnable }.map { it.partNumber })
        val returnOrder = ReturnOrderFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)
        val lines = listOf(ReturnOrderLines("100500-NAV-M", 1, "TOO_BIG"))

        // The return is keyed by the plain order id, unlike the details request above.
        val created = returnOrder.createRequest("8000001", lines).execute().body()!!
        assertEquals("8000001", created.orderId)

        assertTrue(created.refundAmount!!.amount > 0)
        val forReturn = GetReturnOrderDetailsFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)
            .createRequest(orders[1].externalOrderID, true).execute().body()!!
        // Once its line is returned, no line of the order is returnable, whether read for a return
        // by externalOrderID or through plain details by order id.
        assertTrue(forReturn.orderDetailsItem.none { it.isReturnable })
        assertTrue(details.createRequest("8000001").execute().body()!!.orderDetailsItem.none { it.isReturnable })

        var refused: ApiError? = null
        // Returning the same line again must reach the first listener with a 400; the second
        // throws so that a session error fails the test.
        returnOrder.createRequest("8000001", lines).execute().errors()!!.handle({ refused = it }, { throw AssertionError("session") })
        assertEquals(400, refused!!.statusCode)
    }

    @Test
    fun sizeChartHasTheMeasurementsOfEachSizeOfTheProduct() {
        val chart = GetSizesChartFactory(standIn.client<InternalProductClient>(), standIn.sessions, standIn.storeInfo).createRequest("100100").execute().body()!!

        // Columns keep their order, and each row's values line up with them by position.
        assertEquals(listOf("UK", "US", "FR", "IT"), chart.columns)
        assertEquals(listOf("XS", "S", "M", "L"), chart.rows.map { it.size })
        // Row M reads 10, 6, 38 and 42 under UK, US, FR and IT.
        assertEquals(listOf("10", "6", "38", "42"), chart.rows.single { it.size == "M" }.values)
    }

    @Test
    fun wearItWithSpotListsTheProductsStyledWithIt() {
        // The spot name comes from Recommendations.WEAR_IT_WITH, so the request follows whatever
        // name that constant holds.
        val styled = GetESpotByNameFactory(standIn.client<InternalESpotClient>(), standIn.sessions, standIn.storeInfo)
            .createRequest(Recommendations.WEAR_IT_WITH.eSpot, "100100").execute().body()!!

        // The products come back in the order the spot lists them.
        assertEquals(listOf("100900", "101500", "101200"), styled.map { it.partNumber })
        // Every listed product must be displayable and must have a non-empty name.
        assertTrue(styled.all { it.displayable && !it.name.isNullOrEmpty() })
    }
}
