package com.dranelix.android.base.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The system's locale-changed broadcast reaches the manifest's receiver, which names the app's two
 * notification channels again from the app's strings; other channels keep their names.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleChangedTest {

    private val server = StubServer.start(0)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aDeviceLanguageChangeRenamesTheAppsNotificationChannels() {
        ShopScreens.openShop()
        // The channels as they were named while the device spoke another language.
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val ids = listOf(app.getString(R.string.notifications_channel_swrve), app.getString(R.string.notifications_channel_abba), "other")
        ids.zip(listOf("Général", "Panier", "Autre")).forEach { (id, name) ->
            manager.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT))
        }

        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        ShopScreens.idle()

        assertEquals(listOf("General", "Abba", "Autre"), ids.map { manager.getNotificationChannel(it).name.toString() })
    }
}
