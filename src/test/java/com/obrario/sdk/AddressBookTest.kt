/*
 * Tests changing and deleting entries in the signed-in user's address book through factories that
 * share the StandIn's sessions and session store. It checks which positional callback of each
 * errors() handler receives a refusal. The home helper re-reads the list every time, so after a
 * change it shows the server's current state.
 */
package com.obrario.sdk

import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The signed-in user's address book: changing and removing a saved address, and how refusals reach their listeners. */
class AddressBookTest {

    /**
     * A new StandIn per test instance keeps address changes from one test out of the other.
     */
    private val standIn = StandIn()
    private val client = standIn.client<InternalAccountClient>()
    private val getAddresses = GetAddressesFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)
    private val update = UpdateAddressFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)
    private val remove = RemoveAddressFactory(client, standIn.sessions, standIn.storeInfo, standIn.sessionStore)

    @Before
    fun signIn() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
    }

    @After
    fun stop() = standIn.close()

    /**
     * single throws unless exactly one saved address is the primary shipping address.
     */
    private fun home() = getAddresses.createRequest().execute().body()!!.single { it.primaryShipping }

    @Test
    fun changedAddressIsReadBackAndARefusedChangeGoesToTheKeyedListenerWithItsMessage() {
        val home = home()
        // The update returns the id of the address it changed in its body, which must match the
        // one sent.
        val changed = update.createRequest(home.id, "Jane", "Doe", "GB", AddressType.SHIPPING_AND_BILLING, "2 Mill Lane", "")
            .city("Bath").zipCode("BA1 1AA").primaryShipping(true).execute()
        assertEquals(home.id, changed.body())
        // The new city and first address line must be read back from the server, not echoed from
        // the request.
        assertEquals(listOf("Bath", "2 Mill Lane"), home().let { listOf(it.city, it.addressLine.first()) })

        val calls = mutableListOf<String>()
        // An empty last name is refused; the handler takes fourteen callbacks, and the fourth gets
        // keyed errors with an errorCode and developerMessage, while every other tested slot
        // records a different label.
        update.createRequest(home.id, "Jane", "", "GB", AddressType.SHIPPING_AND_BILLING, "2 Mill Lane", "").execute().errors()!!
            .handle({ calls += "noKey" }, { calls += "unreadable" }, { calls += "status" },
                { calls += "keyed ${it.errorCode} ${it.developerMessage}" }, {}, {}, {}, {}, { calls += "fields" }, {}, {}, {}, {}, {})
        assertEquals(1, calls.size)
        // The recorded text is the failure message; it must start with code 400 and name the
        // lastName field.
        assertTrue(calls.single(), calls.single().startsWith("keyed 400 ") && "lastName" in calls.single())
    }

    @Test
    fun removedAddressIsGoneAndRemovingItAgainIsAnAddressNotTheUsers() {
        val id = home().id
        // After a successful removal, the id must be absent from a fresh read of the list.
        assertTrue(remove.createRequest(id).execute().isSuccessful)
        assertTrue(getAddresses.createRequest().execute().body()!!.none { it.id == id })

        val calls = mutableListOf<String>()
        // Removing the same id again takes the third of the three callbacks, with a 404 status.
        remove.createRequest(id).execute().errors()!!.handle({ calls += "any" }, { calls += "second" }, { calls += "notTheUsers ${it.statusCode}" })
        assertEquals(listOf("notTheUsers 404"), calls)
    }
}
