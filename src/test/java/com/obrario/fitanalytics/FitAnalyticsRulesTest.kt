/*
 * Checks three parts of the fit analytics layer without any network. UserMapper converts a profile
 * between the service's network model and the SDK model in both directions. RecommendationsMapper
 * filters recommended sizes. AuthHeaderProviderImpl picks a bearer token from the kind of user and
 * the guest id held in a DiskStore. The header test drives one provider through the guest,
 * migration and signed-in states in order over one in-memory DiskStore, so each step depends on
 * what the step before it stored.
 */
package com.obrario.fitanalytics

import com.obrario.fitanalytics.internal.jwt.JWTHelper
import com.obrario.fitanalytics.internal.network.model.RecommendedSizeAttributesNetworkModel
import com.obrario.fitanalytics.internal.network.model.RecommendedSizeNetworkModel
import com.obrario.fitanalytics.internal.network.model.UserAttributesNetworkModel
import com.obrario.fitanalytics.internal.network.model.UserDataNetworkModel
import com.obrario.fitanalytics.internal.repository.AuthHeaderProviderImpl
import com.obrario.fitanalytics.internal.repository.mapper.RecommendationsMapper
import com.obrario.fitanalytics.internal.repository.mapper.UserMapper
import com.obrario.fitanalytics.internal.sharedprefs.DiskStore
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.BodyFitPreference
import com.obrario.fitanalytics.sdk.model.Gender
import com.obrario.fitanalytics.sdk.model.MeasurementUnit
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class FitAnalyticsRulesTest {

    @Test
    fun profileMapsToAndFromTheServiceForm() {
        val mapper = UserMapper()
        // The assertions below read these positional attributes: "M" becomes Gender.MAN, the
        // second unit string "imperial" becomes the IMPERIAL weight unit, -1 becomes TIGHT, and 7
        // gives a null lower preference; the !! fails the test if the mapper returns null for a
        // non-null model.
        val profile = mapper.map(UserDataNetworkModel("p1", attributes = UserAttributesNetworkModel(
            "M", true, 180.0, "metric", 154.0, "imperial", -1, 7)))!!

        assertEquals(Gender.MAN, profile.gender)
        assertEquals(MeasurementUnit.IMPERIAL, profile.weightUnit)
        assertEquals(BodyFitPreference.TIGHT, profile.upperPreference)
        assertNull(profile.lowerPreference)

        // Mapping back is not a mirror of the input's case: WOMAN is sent as lower-case "w"
        // although "M" was read, TIGHT goes back to -1, and the imperial weight unit survives the
        // round trip.
        val sent = mapper.map(profile.copy(gender = Gender.WOMAN)).data!!.attributes!!
        assertEquals("w", sent.gender)
        assertEquals(-1, sent.upperPreference)
        assertEquals("imperial", sent.weightDisplayUnits)
        // The cast selects the network-model overload, and a null model must give a null profile
        // rather than throw.
        assertNull(mapper.map(null as UserDataNetworkModel?))
    }

    @Test
    fun onlyNamedRecommendedSizesAreKept() {
        // Only the type, name and score vary, so each entry tests one filtering rule.
        fun size(type: String, name: String?, score: Int?) =
            RecommendedSizeNetworkModel("id", type, RecommendedSizeAttributesNetworkModel(name, score, null, null))
        // Traced: ("recommended-sizes","M",82) is kept, type "products" is dropped, the empty name
        // is dropped, "S" with a null score is kept with score 0, and the null entry is skipped,
        // leaving two entries in input order.
        val recommendations = RecommendationsMapper().map(listOf(
            size("recommended-sizes", "M", 82), size("products", "L", 10), size("recommended-sizes", "", 5),
            size("recommended-sizes", "S", null), null))
        assertEquals(listOf(SizeRecommendation("M", 82, false, true), SizeRecommendation("S", 0, false, true)), recommendations)
    }

    @Test
    fun signedInUserTakesOverTheGuestProfileUntilItIsCleared() {
        // clearData only resets the guest id, which is the only state the provider reads here.
        val disk = object : DiskStore {
            override var guestUserId: String? = null
            override fun clearData() { guestUserId = null }
        }
        // Each fake token spells out its inputs, so a header shows which token kind was built and
        // from which guest id or hash.
        val jwt = object : JWTHelper {
            override fun createGuestToken(sessionId: String) = "guest:$sessionId"
            override fun createMigrationToken(sessionId: String, hashedEmail: String) = "migrate:$sessionId:$hashedEmail"
            override fun createUserToken(hashedEmail: String) = "user:$hashedEmail"
        }
        val provider = AuthHeaderProviderImpl(jwt, disk)

        // The first guest call must create a guest id, store it on disk and use it as the session
        // id of the guest token.
        val guestHeader = provider.getAuthorisationHeader(FitAnalyticsUser.Guest)
        val guestId = disk.guestUserId
        assertNotNull(guestId)
        assertEquals("Bearer guest:$guestId", guestHeader)
        // A second guest call reuses the stored id, so the header is identical rather than a new
        // guest.
        assertEquals(guestHeader, provider.getAuthorisationHeader(FitAnalyticsUser.Guest))

        // SHA-256 of the trimmed, lower-case address.
        val hash = "973dfe463ec85785f5f95af5ba3906eedb2d931c24e69824a89ea65dba4e813b"
        // While a guest id is still stored, signing in yields a migration token that joins that
        // guest id to the e-mail hash; the leading space and capitals give the same hash as the
        // plain address used below.
        assertEquals("Bearer migrate:$guestId:$hash", provider.getAuthorisationHeader(FitAnalyticsUser.LoggedIn(" Test@Example.com")))
        // The id is reset directly rather than through clearData, to reach the state with no guest
        // to migrate.
        disk.guestUserId = null
        // With no guest id stored, a signed-in user gets a plain user token built from the hash
        // alone.
        assertEquals("Bearer user:$hash", provider.getAuthorisationHeader(FitAnalyticsUser.LoggedIn("test@example.com")))
    }
}
