/*
 * Builds BagApiClient over an InternalClient that points at the StubServer. The OkHttpClient
 * behind it carries a cookie jar, so the stub's session survives from one call to the next.
 * syncBasket sends the transactions and reads back a result for each one along with the resulting
 * basket, and getBag reads the stored basket again. Each test instance starts its own server, and
 * the server stops after the test.
 */
package com.dranelix.api.client.bag

import com.dranelix.api.client.bag.client.BagApiClient
import com.dranelix.api.client.bag.client.InternalClient
import com.dranelix.api.client.bag.pojo.BagTransactionAction
import com.dranelix.api.client.bag.pojo.BagTransactionResult
import com.dranelix.api.client.bag.pojo.BasketTransaction
import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The legacy bag client against the back-end stand-in: a sync sends the pending transactions and reads back the bag. */
class BagApiClientTest {

    private val server = StubServer.start(0)
    private val client = BagApiClient(SessionHandlingClient(),
        ApiClientFactory(OkHttpClient.Builder().cookieJar(SessionCookies()).build(), Gson())
            .create(server.baseUrl(), InternalClient::class.java), Brand.NAP)

    @After
    fun stop() = server.stop()

    /**
     * Builds a BasketTransaction with only its action and SKU set.
     */
    private fun transaction(action: BagTransactionAction, sku: String) = BasketTransaction().apply {
        this.action = action
        this.sku = sku
    }

    @Test
    fun syncAppliesEachTransactionInOrderAndTheBagKeepsTheAddedItem() {
        // The second ADD of another size is expected to fail, and so is the REMOVE of an SKU that
        // is not in the bag. The results come back in request order.
        val sync = client.syncBasket(listOf(transaction(BagTransactionAction.ADD, "100100-BLK-S"),
            transaction(BagTransactionAction.ADD, "100100-BLK-M"),
            transaction(BagTransactionAction.REMOVE, "100900-XXX-S")), "GB", Language.EN, Channel.INTL, emptyMap())

        assertEquals(listOf(BagTransactionResult.PRODUCT_ADDED, BagTransactionResult.FAILED, BagTransactionResult.FAILED),
            sync.transactionList.map { it.result })
        assertEquals(listOf("100100-BLK-S"), sync.basketItemList.map { it.sku })
        // The product id 100100 matches the numeric prefix of the added SKU.
        assertEquals(100100, sync.basketItemList[0].summaries.productId)

        val bag = client.getBag("GB", Language.EN, Channel.INTL)
        assertEquals(listOf("100100-BLK-S"), bag.basketItemList.map { it.sku })
        // getBag sends no transactions, so none come back with it.
        assertTrue(bag.transactionList.isEmpty())

        // The last argument is null here and emptyMap() above, so the test covers both.
        val removed = client.syncBasket(listOf(transaction(BagTransactionAction.REMOVE, "100100-BLK-S")),
            "GB", Language.EN, Channel.INTL, null)
        assertEquals(BagTransactionResult.PRODUCT_REMOVED, removed.transactionList.single().result)
        assertTrue(removed.basketItemList.isEmpty())
    }
}

/** Keeps the stand-in's session cookie, as the app's cookie store does. */
private class SessionCookies : CookieJar {
    /**
     * Cookies are keyed by name, so a newer cookie replaces an older one of the same name. All
     * kept cookies are sent on every request, whatever its host or path, and their expiry is not
     * checked.
     */
    private val cookies = mutableMapOf<String, Cookie>()
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.values.toList()
}
