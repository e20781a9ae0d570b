/*
 * Checks many AppSetting types against one SharedPreferences file. A new SharedPreferenceStore is
 * built for nearly every read and write, which shows each value lives in the preferences rather
 * than in a store object. The first test covers defaults, round trips, exists and drop. The second
 * covers settings with their own rules: generated ids, counters, merged maps and defaults given by
 * a module. The third covers flow, both with the current value and with changes only.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.obrario.sdk.product.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    /**
     * Created once per test instance; every store in a test reads and writes this same file.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", Context.MODE_PRIVATE)

    /** A store on the same preferences, as after a restart of the app. */
    private fun newStore() = SharedPreferenceStore(prefs)

    @Test
    fun valuesOutliveTheStoreAndDropBringsBackTheDefault() {
        // With nothing saved, the bag count reads 0 and the last-synced value reads null.
        assertEquals(0, BagCountAppSetting(newStore()).get())
        assertNull(BagLastSyncedAppSetting(newStore()).get())

        BagCountAppSetting(newStore()).save(3)
        CountryOldAppSetting(newStore()).save(Country("US", "USD", Channel.AM))
        LanguageOldAppSetting(newStore()).save(Language.ZH)
        WishListSortOptionAppSetting(newStore()).save(WishListSortOption(WishListSortId.LOW_TO_HIGH))
        SessionAppSetting(newStore()).save(SessionTokens("token-1"))
        // The value has a millisecond part, 123, so the equality below also checks that
        // milliseconds survive saving.
        val modified = java.util.Date(1_700_000_000_123L)
        BagLastModifiedAppSetting(newStore()).save(modified)

        assertEquals(3, BagCountAppSetting(newStore()).get())
        assertEquals(Country("US", "USD", Channel.AM), CountryOldAppSetting(newStore()).get())
        assertEquals(Language.ZH, LanguageOldAppSetting(newStore()).get())
        // Only the sort id is compared; other fields of WishListSortOption are not checked.
        assertEquals(WishListSortId.LOW_TO_HIGH, WishListSortOptionAppSetting(newStore()).get().sortId)
        assertEquals(SessionTokens("token-1"), SessionAppSetting(newStore()).get())
        assertEquals(modified, BagLastModifiedAppSetting(newStore()).get())

        val bagCount = BagCountAppSetting(newStore())
        // exists turns false after drop, and a later read from a new store gets the default 0
        // back.
        assertTrue(bagCount.exists())
        bagCount.drop()
        assertFalse(bagCount.exists())
        assertEquals(0, BagCountAppSetting(newStore()).get())
        // Dropping the legacy country gives back a default country whose ISO code is GB.
        assertEquals("GB", CountryOldAppSetting(newStore()).apply { drop() }.get().countryIso)
    }

    @Test
    fun settingsWithRulesKeepTheirRules() {
        // The id is made on the first get and stored, so a second store reads the same non-blank
        // value.
        val installId = AppInstallUIdAppSetting(newStore()).get()
        assertTrue(installId.isNotBlank())
        assertEquals(installId, AppInstallUIdAppSetting(newStore()).get())

        val counter = SessionCounterAppSetting(newStore())
        // Each increment is stored, so two calls read back as 2 from a new store.
        counter.increment()
        counter.increment()
        assertEquals(2, SessionCounterAppSetting(newStore()).get())

        val affiliate = AffiliateTrackingAppSetting(newStore())
        affiliate.addAll(mapOf("siteID" to "a1"))
        // The second addAll adds its entry to the stored map instead of replacing the map, and an
        // entry with an empty value is kept.
        affiliate.addAll(mapOf("linkshare_time_entered" to ""))
        assertEquals(mapOf("siteID" to "a1", "linkshare_time_entered" to ""), AffiliateTrackingAppSetting(newStore()).get())
        // After clear, a new store reads an empty map, not a missing one.
        affiliate.clear()
        assertTrue(AffiliateTrackingAppSetting(newStore()).get().isEmpty())

        val languageManagement = LanguageManagementSetting(newStore())
        // The device flag and isAppLanguageChanged are stored separately: setting the device flag
        // back to false leaves the app flag true.
        languageManagement.setIsDeviceLanguageChanged(true)
        languageManagement.isAppLanguageChanged = true
        languageManagement.setIsDeviceLanguageChanged(false)
        assertTrue(LanguageManagementSetting(newStore()).isAppLanguageChanged)
        assertFalse(LanguageManagementSetting(newStore()).get().isDeviceLanguageChanged)

        val favourites = UserFavouriteCategoriesAppSetting(newStore())
        // No categories are stored yet, so the list starts empty; after update, a new store reads
        // the saved label.
        assertTrue(favourites.categories.isEmpty())
        favourites.update(listOf(Category(identifier = "shoes", label = "Shoes")))
        assertEquals("Shoes", UserFavouriteCategoriesAppSetting(newStore()).categories.single().label)

        // A setting given a default by its module answers it until a value is saved.
        assertEquals(3, HttpLoggingAppSetting(newStore(), 3).get())
        assertEquals("en", LanguageManagementSetting(newStore(), "en").apply { drop() }.get().language)

        val loyaltyDebug = DebugLoyaltyTierExpansionAppSetting(newStore())
        // The debug flag reads false until true is saved.
        assertFalse(loyaltyDebug.get())
        loyaltyDebug.save(true)
        assertTrue(DebugLoyaltyTierExpansionAppSetting(newStore()).get())
    }

    @Test
    fun flowGivesTheValueAndEachChange() = runBlocking {
        val bagCount = BagCountAppSetting(newStore())
        bagCount.save(1)
        // flow() starts with the value stored now, so first() returns 1 without waiting for a
        // change.
        assertEquals(1, bagCount.flow().first())

        // Dispatchers.Unconfined runs the collector on this thread at once until it suspends, so
        // it is listening before save(5). flow(true) leaves out the current value 1, and take(1)
        // ends collection after the first change.
        val changes = async(Dispatchers.Unconfined) { bagCount.flow(true).take(1).toList() }
        bagCount.save(5)
        // Idling the main looper runs anything posted to the main thread, so the change can reach
        // the waiting collector before await.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(5), changes.await())
    }
}
