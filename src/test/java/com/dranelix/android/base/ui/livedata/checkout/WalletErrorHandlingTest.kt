/*
 * Passes raw HTTP status and body pairs through InternalAddCardErrors.handleAddCardErrors and
 * checks the app error that comes back. For a 400, each validation error becomes an
 * extraParameters entry keyed by "CARD_" plus its code, and the top-level message is left empty. A
 * 401 gives the expired-session error and clears the token from the session store. Any other
 * status gives the generic wallet message and no extras.
 */
package com.dranelix.android.base.ui.livedata.checkout

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.wallet.addcard.InternalAddCardErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A card refused by the card service reaches the card form as one message per field at fault; an
 * expired session and any other failure become a single message.
 */
@RunWith(RobolectricTestRunner::class)
class WalletErrorHandlingTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Seeded with a token so the test can see the session being cleared.
     */
    private val sessionValues = HashMap<String, String?>().apply { put("token", "abc") }

    /**
     * A SessionStore over the map above. Booleans are stored as their string form and parsed back
     * on read.
     */
    private val sessionStore = object : SessionStore {
        override fun getBoolean(key: String): Boolean? = sessionValues[key]?.toBoolean()
        override fun getString(key: String): String? = sessionValues[key]
        override fun putBoolean(key: String, value: Boolean?) { sessionValues[key] = value?.toString() }
        override fun putString(key: String, value: String?) { sessionValues[key] = value }
        override fun remove(key: String) { sessionValues.remove(key) }
        override fun reset() = sessionValues.clear()
    }

    /**
     * Wraps the status and body in an ApiRawError emitter with the map-backed session store, so
     * each case starts from those two values alone.
     */
    private fun addCardErrors(status: Int, body: String) =
        InternalAddCardErrors(ApiRawErrorEmitter(ApiRawError(status, body)), sessionStore)

    @Test
    fun refusedFieldsGiveOneMessageEachUnderTheirCodes() {
        // Four field errors; the last one has a code the card form does not know.
        val body = """{"message":"refused","validationErrors":[
            {"field":"number","message":"BAD_FORMAT_NUMBER"},
            {"field":"expiryMonth","message":"INVALID_MONTH"},
            {"field":"cvv","message":"MISSING_CODE"},
            {"field":"other","message":"SOMETHING_ELSE"}]}"""

        val error = addCardErrors(400, body).handleAddCardErrors(context)

        assertEquals(ApiError.UNSPECIFIED, error.errorType)
        // The body's top-level "refused" is not used: the message is empty and the detail goes
        // into extraParameters.
        assertEquals("", error.message)
        // The field names never appear in the keys. SOMETHING_ELSE shows up under CARD_EMPTY_FIELD
        // with the empty-field message, not under CARD_SOMETHING_ELSE.
        assertEquals(
            mapOf(
                "CARD_BAD_FORMAT_NUMBER" to context.getString(R.string.card_error_bad_number_format),
                "CARD_INVALID_MONTH" to context.getString(R.string.card_error_invalid_month),
                "CARD_MISSING_CODE" to context.getString(R.string.card_error_missing_code),
                "CARD_EMPTY_FIELD" to context.getString(R.string.card_error_empty_field)
            ),
            error.extraParameters
        )
    }

    @Test
    fun expiredSessionEndsTheSessionAndOtherFailuresGiveTheWalletError() {
        val expired = addCardErrors(401, "").handleAddCardErrors(context)
        assertEquals(ApiError.EXPIRED_SESSION, expired.errorType)
        assertEquals(context.getString(R.string.session_expired_error), expired.message)
        // The token seeded into the session store is gone after the 401.
        assertNull(sessionStore.getString("token"))

        // The body's "down" is ignored. The message is the wallet's generic one, and no extras are
        // attached.
        val failed = addCardErrors(500, """{"message":"down"}""").handleAddCardErrors(context)
        assertEquals(ApiError.UNSPECIFIED, failed.errorType)
        assertEquals(context.getString(R.string.wallet_error_unknown), failed.message)
        assertNull(failed.extraParameters)
    }
}
