/*
 * Builds a CatalogAppSetting on its own preferences file and observes its LiveData through
 * skipInitialValue. Robolectric's main looper is idled after observing and again after saving, so
 * anything posted to the main thread is delivered before the list is checked.
 */
package com.dranelix.persistence.settings

import android.content.Context
import android.os.Looper
import com.dranelix.persistence.SharedPreferenceStore
import com.obrario.sdk.product.model.Catalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A setting's LiveData without its initial value tells only of the changes made after observing starts. */
@RunWith(RobolectricTestRunner::class)
class AppSettingLiveDataTest {

    @Test
    fun skippingTheInitialValueReportsOnlyLaterChanges() {
        val setting = CatalogAppSetting(
            SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("live-data-test", Context.MODE_PRIVATE))
        )
        // Saved before observing, so there is an initial value, WOMEN, for skipInitialValue to
        // drop.
        setting.save(Catalog.WOMEN)
        val seen = mutableListOf<Catalog?>()

        // observeForever needs no lifecycle owner. liveData is nullable, and !! makes the test
        // fail at once if it is absent.
        setting.liveData!!.skipInitialValue().observeForever { seen += it }
        // Had the initial value not been skipped, WOMEN would reach seen here.
        shadowOf(Looper.getMainLooper()).idle()
        setting.save(Catalog.MEN)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Catalog?>(Catalog.MEN), seen)
    }
}
