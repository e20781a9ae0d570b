package com.obrario.sdk

import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The favourite designers sent with the user's details replace the kept list; other details stay. */
class FavouriteDesignersTest {

    private val standIn = StandIn()

    @Before
    fun signIn() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
    }

    @After
    fun stop() = standIn.close()

    @Test
    fun designerPreferencesSentWithTheDetailsAreWhatTheUserHoldsAfterwards() {
        val client = standIn.client<InternalUserClient>()
        // The update factory is built without the session store, unlike the read factory beside
        // it.
        val update = UpdateUserDetailsFactory(client, standIn.sessions, standIn.storeInfo)
        val read = GetUserDetailsFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        // Two updates run in a row; the second, shorter list must leave only its own entry, not
        // the union of both.
        update.createRequest().designerPreferences(listOf("gucci", "toteme")).execute()
        update.createRequest().designerPreferences(listOf("toteme")).execute()

        val user = read.createRequest().execute().body()!!
        assertEquals(listOf("toteme"), user.designerPreferences)
        assertEquals("Jane", user.firstName)
    }
}
