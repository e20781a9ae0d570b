/*
 * Exercises a named wish list through its id after signing in: the list is created and filled,
 * then updated, read back, and has one item removed twice. The id returned by creation is the key
 * every later factory takes. The item id read back from the list is what the removal uses. The
 * second removal checks which error handler the SDK calls for an item that is already gone.
 */
package com.obrario.sdk

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import com.obrario.wcs.wishlist.createwishlist.CreateWishListFactory
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListByIdFactory
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdFactory
import com.obrario.wcs.wishlist.updatewishlistbyid.UpdateWishListByIdFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** A named wish list changed by its id: renamed and made public, and an item taken out by its item id. */
class NamedWishListChangesTest {

    private val standIn = StandIn()

    @Before
    fun signIn() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
    }

    @After
    fun stop() = standIn.close()

    @Test
    fun namedListIsRenamedAndMadePublicAndAnItemRemovedByItsIdIsGoneAndNotFoundTheSecondTime() {
        val client = standIn.client<InternalWishListClient>()
        // The created list's id is converted with toLong because the by-id factories take a Long.
        val id = CreateWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
            .createRequest("Travel", false).execute().body()!!.wishListId.toLong()
        AddToWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(id, listOf("100200-GRN-M"), true).execute()
        val getById = GetWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        val remove = RemoveFromWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        // Name and visibility are set through the builder; only success is checked here, and the
        // values are read back next.
        val updated = UpdateWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
            .createRequest(id).descriptionName("Weekend").isPublic(true).execute()
        assertTrue(updated.isSuccessful)
        val renamed = getById.createRequest(id, null, emptyMap()).execute().body()!!
        // Both fields are compared as one list, so a mismatch reports them together.
        assertEquals(listOf<Any>("Weekend", true), listOf<Any>(renamed.name, renamed.isPublic))

        // single() also asserts that the list holds exactly the one item added above.
        val itemId = renamed.itemList.single().wishListItemID
        assertTrue(remove.createRequest(itemId, id).execute().isSuccessful)
        assertTrue(getById.createRequest(id, null, emptyMap()).execute().body()!!.itemList.isEmpty())

        val calls = mutableListOf<String>()
        val other: (ApiError) -> Unit = { calls += "other" }
        // Removing the same item again must reach the first handler; the session handler and the
        // rest record something else, so any other branch fails the assertion.
        remove.createRequest(itemId, id).execute().errors()!!.handle({ calls += "notFound" }, other, other, other, other, { calls += "session" }, other)
        assertEquals(listOf("notFound"), calls)
    }
}
