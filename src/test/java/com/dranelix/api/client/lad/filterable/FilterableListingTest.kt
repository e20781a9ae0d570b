/*
 * Runs SummariesAndFilterMetadataRequestBuilder over a clothing listing from a LadApiClient backed
 * by a StubServer. One FilterState is used throughout the test. The first load reads the filters
 * on offer, and then designer and sale filters are put into the state for the later loads.
 * clothing is a RequestBuilderProvider, so each factory.create gets a new request for category 1
 * with 60 items per page. Later loads still report the filters offered on the first load.
 */
package com.dranelix.api.client.lad.filterable

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.client.InternalClient
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder
import com.dranelix.api.client.lad.client.builder.filterable.ListType
import com.dranelix.api.client.lad.client.builder.filterable.RequestBuilderProvider
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** A filterable category listing against the back-end stand-in: filters offered, then applied. */
class FilterableListingTest {

    private val server = StubServer.start(0)
    private val client: LadApiClient = run {
        val internal = ApiClientFactory(OkHttpClient(), Gson()).create(server.baseUrl(), InternalClient::class.java)
        val ok = SessionHandlingClient()
        LadApiClient(internal, ok, Brand.NAP, LadProductSummariesRequestBuilder.Factory(internal, ok, Brand.NAP),
            LadProductDetailsRequestBuilder.Factory(internal, ok, Brand.NAP), ImageUrlFactory(Brand.NAP))
    }
    /**
     * The filter metadata is converted with the same LadApiClient that serves the listings.
     */
    private val factory = SummariesAndFilterMetadataRequestBuilder.Factory(FilterConverter(client))
    /**
     * A provider rather than a single builder, so each load can build its own request.
     */
    private val clothing = RequestBuilderProvider {
        client.ladProductSummariesRequestBuilderFactory.createByCategory("GB", Language.EN, listOf(1), 60, 0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun firstPageOffersItsDesignersAndCategoriesAndSelectedFiltersNarrowLaterLoads() {
        // The state holds the selected filters between loads, and the list type is CATEGORY.
        val state = FilterState(ListType.CATEGORY)

        // Only this first create is given the country and language; the later calls pass only the
        // provider and the state.
        val first = factory.create(clothing, state, "GB", Language.EN).getProductSummariesAndFilterMetadata("GB", Language.EN)
        val offered = first.filterMetadata.originalAvailableFilters
        val designers = offered[Filter.FilterType.DESIGNER]!!
        // The designer counts add up to the page size, so each summary is counted under exactly
        // one designer.
        assertEquals(first.summaries.size, designers.sumOf { it.count })
        assertTrue(offered[Filter.FilterType.CATEGORY]!!.any { it.name != null && it.count > 0 })

        val chosen = designers.first()
        // The linked collections keep insertion order for the chosen filter types and values.
        state.addFilters(linkedMapOf(Filter.FilterType.DESIGNER to linkedSetOf(chosen)))
        val byDesigner = factory.create(clothing, state).getProductSummariesAndFilterMetadata("GB", Language.EN)
        // The count the chosen designer was offered with must equal the size of the narrowed page.
        assertEquals(chosen.count, byDesigner.summaries.size)
        assertTrue(byDesigner.summaries.all { it.brandDesigner.brandDesignerId == chosen.id })
        // originalAvailableFilters stay as they were first offered, not narrowed by the designer
        // choice.
        assertEquals(offered, byDesigner.filterMetadata.originalAvailableFilters)

        // reset is called before the sale filter is added. The expected ids are the same six that
        // the LAD client test gets from setOnSale(true).
        state.reset()
        state.addFilters(linkedMapOf(Filter.FilterType.ON_SALE to linkedSetOf<Filter>(SaleFilter(true))))
        val onSale = factory.create(clothing, state).getProductSummariesAndFilterMetadata("GB", Language.EN)
        assertEquals(listOf(100200, 100600, 100201, 100601, 100202, 100602), onSale.summaries.map { it.productId })
    }
}
