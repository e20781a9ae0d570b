package com.dranelix.android.base.ui.fragment.changecountry

import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryConfirmationDialogFragment
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import android.os.Looper
import android.content.Context
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Change country, opened from the account menu: the stand-in's countries are listed, the search
 * narrows them (saying when nothing matches), and a picked country asks for confirmation; with an empty bag it is stored at once
 * and the shop restarts in it, the country the user was redirected to forgotten.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCountryTest {

    private val server = stubserver.StubServer.start(0)

    private companion object {
        /** More than the confirmation's loading pause before it saves the country. */
        const val CHANGE_COUNTRY_PAUSE_MS = 500L
    }

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theStandInsCountriesAreListedSearchedAndAPickAsksForConfirmation() {
        // The user had been redirected here, as the app setup records it.
        val app = RuntimeEnvironment.getApplication()
        val redirect = UserRedirectCountryAppSetting(SharedPreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)))
        redirect.save("US")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(ViewType.CHANGE_COUNTRY)).setup().get()
        ShopScreens.idle()
        val screen = settings.supportFragmentManager.fragments.filterIsInstance<ChangeCountryFragment>().single()

        val shown = ShopScreens.texts(screen.binding.searchRecyclerView)
        assertEquals(listOf("Australia", "France", "Italy", "Japan", "United Kingdom", "United States"), shown)

        // A search that matches nothing says so; one that matches takes the message away.
        screen.binding.searchBarWrapper.searchField.setText("xyz")
        ShopScreens.idle()
        assertEquals(emptyList<String>(), ShopScreens.texts(screen.binding.searchRecyclerView))
        assertEquals(listOf("No countries found"), ShopScreens.texts(screen.binding.searchNoResults))

        screen.binding.searchBarWrapper.searchField.setText("fra")
        ShopScreens.idle()
        assertEquals(listOf("France"), ShopScreens.texts(screen.binding.searchRecyclerView))
        assertFalse(screen.binding.searchNoResults.isShown)

        val rv = screen.binding.searchRecyclerView
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        ShopScreens.idle()
        val confirmation = settings.supportFragmentManager.fragments.filterIsInstance<ChangeCountryConfirmationDialogFragment>().singleOrNull()
        assertTrue(confirmation?.dialog?.isShowing == true || settings.isFinishing)

        // An empty bag changes the country at once (after the dialog's short loading pause): France is
        // stored and the app restarts from its launcher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CHANGE_COUNTRY_PAUSE_MS))
        ShopScreens.idle { settings.isFinishing }
        assertEquals("FR", CountryUtils.getInstance().getCountryIso())
        assertNull(redirect.get())
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(BootstrapActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra("COUNTRY_CHANGED", false))
    }
}
