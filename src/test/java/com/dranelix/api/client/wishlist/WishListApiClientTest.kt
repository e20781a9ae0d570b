/*
 * Drives WishListApiClient over HTTP against a StubServer, with one OkHttpClient shared by the
 * client and the sign-in request. signIn must run before any wish list call. It posts the login
 * through that same client, so the server's session cookie lands in the jar the client's requests
 * reuse. The test then reads the list, syncs three transactions, removes one item and reads again.
 * Each step sees the state the previous one left on the server.
 */
package com.dranelix.api.client.wishlist

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.wishlist.client.InternalClient
import com.dranelix.api.client.wishlist.client.WishListApiClient
import com.dranelix.api.client.wishlist.pojo.WishListTransaction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

/** The legacy wish list client against the back-end stand-in, signed in as the seed account. */
class WishListApiClientTest {

    private val server = StubServer.start(0)
    /**
     * The wish list calls carry the session only because they go through this same OkHttpClient
     * and its cookie jar.
     */
    private val http = OkHttpClient.Builder().cookieJar(Cookies()).build()
    /**
     * InternalClient is built over the same http instance, so its requests send whatever cookies
     * Cookies has stored.
     */
    private val client = WishListApiClient(SessionHandlingClient(),
        ApiClientFactory(http, Gson()).create(server.baseUrl(), InternalClient::class.java), Brand.NAP)

    /**
     * Each test instance starts its own server, and this shuts it down after the test.
     */
    @After
    fun stop() = server.stop()

    private fun signIn() {
        val body = """{"email":"jane.doe@mail.example","password":"Secret123"}""".toRequestBody("application/json".toMediaType())
        // trimEnd('/') avoids a double slash whether or not baseUrl ends in one. The response is
        // closed at once because only its Set-Cookie headers matter, and OkHttp hands those to the
        // jar.
        http.newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/webapi/auth/login.json").post(body).build()).execute().close()
    }

    /**
     * apply sets action and sku on a fresh WishListTransaction; its other fields keep their
     * defaults.
     */
    private fun transaction(action: WishListTransactionAction, sku: String) = WishListTransaction().apply {
        this.action = action
        this.sku = sku
    }

    @Test
    fun syncAppliesEachTransactionInOrderThenReadsAndRemovesByItemNumber() {
        signIn()
        // The seed account starts with these two SKUs in this order. The final read repeats the
        // same arguments, so both reads ask for the same list.
        assertEquals(listOf("100100-BLK-S", "100900-BRN-38"),
            client.getWishList(emptyList(), true, "jane", "GB", Channel.INTL, Language.EN, 0, 60).items.map { it.sku })

        // The second ADD names a SKU already on the list and the REMOVE names the other seeded
        // SKU, so the three cases cover a new add, a duplicate add and a removal.
        val sync = client.syncWishList(listOf(transaction(WishListTransactionAction.ADD, "100100-BLK-M"),
            transaction(WishListTransactionAction.ADD, "100100-BLK-S"),
            transaction(WishListTransactionAction.REMOVE, "100900-BRN-38")),
            emptyList(), true, "jane", "GB", Channel.INTL, Language.EN, 0, 60, null)

        // One result per transaction, in the order sent; the duplicate add comes back FAILED.
        assertEquals(listOf(WishListTransactionResult.PRODUCT_ADDED, WishListTransactionResult.FAILED, WishListTransactionResult.PRODUCT_REMOVED),
            sync.transactionList.map { it.result })
        // The surviving seeded SKU stays first and the newly added one is appended after it.
        assertEquals(listOf("100100-BLK-S", "100100-BLK-M"), sync.wishListItemList.map { it.sku })
        // The product id matches the numeric prefix of the SKU, 100100 for 100100-BLK-S.
        assertEquals(100100, sync.wishListItemList[0].summaries.productId)

        // removeItem takes the itemId from the sync response, not the SKU, and answers with the
        // list left after the removal.
        val afterRemove = client.removeItem(sync.wishListItemList[0].itemId, Channel.INTL)
        assertEquals(listOf("100100-BLK-M"), afterRemove.wishListItemList.map { it.sku })
        // A fresh read shows the removal held on the server, not only in removeItem's response.
        assertEquals(listOf("100100-BLK-M"),
            client.getWishList(emptyList(), true, "jane", "GB", Channel.INTL, Language.EN, 0, 60).items.map { it.sku })
    }
}

/** Keeps the stand-in's session cookie, as the app's cookie store does. */
private class Cookies : CookieJar {
    /**
     * Keyed by cookie name only, so a later cookie with the same name replaces the earlier one
     * whatever its domain or path.
     */
    private val cookies = mutableMapOf<String, Cookie>()
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
    /**
     * Every stored cookie is sent with every request, whatever the URL.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.values.toList()
}
