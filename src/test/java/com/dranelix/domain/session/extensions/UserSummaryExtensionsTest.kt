/*
 * Checks withDetails, which merges a fresh UserSummary with the user kept in storage. The
 * summary's profile fields win over the stored ones, while userId and preferredLanguage are taken
 * from the stored user.
 */
package com.dranelix.domain.session.extensions

import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSummary
import org.junit.Assert.assertEquals
import org.junit.Test

class UserSummaryExtensionsTest {

    @Test
    fun profileComesFromTheSummaryAndAccountFieldsFromTheStoredUser() {
        val stored = User(userId = "u-1", firstName = "Old", email = "old@shop.example", preferredLanguage = "fr")
        // The summary has no userId or preferredLanguage of its own here, so those values can only
        // come from the stored user.
        val merged = UserSummary(firstName = "Jane", email = "jane@shop.example").withDetails(stored)
        assertEquals("Jane", merged.firstName)
        assertEquals("jane@shop.example", merged.email)
        assertEquals("u-1", merged.userId)
        assertEquals("fr", merged.preferredLanguage)

        // Without a stored user, the account fields stay empty and missing names become "".
        val fresh = UserSummary(firstName = "Jane").withDetails(null)
        assertEquals("Jane", fresh.firstName)
        assertEquals("", fresh.userId)
        assertEquals("", fresh.lastName)
    }
}
