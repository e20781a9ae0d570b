/*
 * Signs in twice to open two server sessions, lists them, ends the other one and checks that
 * ending it again is refused.
 */
package com.obrario.sdk

import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.usersessions.UserSessionsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The signed-in user's open sessions: the asking one is CURRENT, another can be ended, an unknown one can't. */
class UserSessionsTest {

    private val standIn = StandIn()
    private val sessions = UserSessionsFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.storeInfo, standIn.sessionStore)
    private val login = LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)

    @After
    fun stop() = standIn.close()

    private fun signIn() = login.createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!

    @Test
    fun otherSessionIsListedAndCanBeEndedWhileAnUnknownOneIsRefused() {
        signIn()
        // Clearing the stored session makes the next signIn open a second session instead of
        // reusing the first.
        standIn.sessionStore.reset()
        signIn()
        val listed = sessions.createRequest().execute().body()!!
        // Sorted, so the order in which the stub lists sessions does not matter.
        assertEquals(listOf("ACTIVE", "CURRENT"), listed.map { it.status }.sorted())

        val other = listed.single { it.status == "ACTIVE" }
        // Passing a session id ends that session instead of listing sessions.
        assertEquals(true, sessions.createRequest(other.sessionId).execute().isSuccessful)
        assertEquals(listOf("CURRENT"), sessions.createRequest().execute().body()!!.map { it.status })

        // Ending the same session a second time fails.
        assertFalse(sessions.createRequest(other.sessionId).execute().isSuccessful)
    }
}
