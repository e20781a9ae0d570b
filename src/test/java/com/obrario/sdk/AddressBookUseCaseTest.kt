/*
 * Checks GetAddressBookUseCase, built over GetAddressesFactory, before and after signing in within
 * one test. As a guest, the use case yields an ErrorResult whose ApiError type is EXPIRED_SESSION.
 * After LoginFactory stores a session in the shared session store, the same use case yields a
 * SuccessResult with the addresses. Each call runs inside runBlocking so the test thread waits for
 * the result.
 */
package com.obrario.sdk

import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.domain.account.addressbook.usecase.GetAddressBookUseCase
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The address book's load: the signed-in user's addresses, or an expired session told apart. */
class AddressBookUseCaseTest {

    private val standIn = StandIn()
    /**
     * The factory shares the StandIn's sessions and session store with the later login, which is
     * how the second call becomes authenticated.
     */
    private val getAddressBook = GetAddressBookUseCase(
        GetAddressesFactory(standIn.client<InternalAccountClient>(), standIn.sessions, standIn.storeInfo, standIn.sessionStore))

    @After
    fun stop() = standIn.close()

    @Test
    fun signedInUserGetsAddressesAndAGuestGetsTheExpiredSessionError() {
        // No login has happened yet, so this call runs as a guest.
        val asGuest = runBlocking { getAddressBook() }
        // The cast throws and fails the test if a success came back instead; a null apiError also
        // fails the comparison.
        assertEquals(ApiErrorType.EXPIRED_SESSION, (asGuest as UseCaseResult.ErrorResult).apiError?.apiErrorType)

        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
        // The cast fails the test unless the signed-in call succeeded.
        val signedIn = runBlocking { getAddressBook() } as UseCaseResult.SuccessResult
        // single also asserts that exactly one address is the primary shipping address.
        assertEquals("Jane", signedIn.value.single { it.primaryShipping }.firstName)
    }
}
