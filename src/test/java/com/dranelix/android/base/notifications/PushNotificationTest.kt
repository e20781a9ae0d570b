/*
 * Sends pushes straight to NotificationBroadcastReceiver and follows what the app does with them.
 * It checks the posted notification's text, then the tap's chain of activities:
 * PushIOActivityLauncher, then BootstrapActivity, then BottomNavigationActivity. Robolectric
 * builds each one from the intent the one before it started. The link can come in the custom-URL
 * extra or as the intent's data. A push whose image cannot be loaded still gets its notification.
 */
package com.dranelix.android.base.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.dranelix.android.base.ui.NotificationBroadcastReceiver
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.wishlist.fragment.WishListFragment
import com.pushio.manager.PushIOActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A push as the push vendor's SDK hands it to the manifest's receiver (an ordered broadcast with the
 * payload's keys) shows a notification; its tap goes through the vendor's launcher to the app's
 * launcher, which opens the push's link in the shop.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /**
     * Started when the class is constructed, which JUnit 4 does for each test method, so each test
     * has its own server.
     */
    private val server = StubServer.start(0)
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pushShowsANotificationWhoseTapOpensItsLink() {
        val link = "https://www.shop.example/en-us/wishlist"
        // Explicit by class, so only this receiver gets it; the null means no permission is
        // required of receivers.
        app.sendOrderedBroadcast(Intent(app, NotificationBroadcastReceiver::class.java)
            .putExtra(NotificationBroadcastReceiver.PUSHIO_ALERT_KEY, "New arrivals are in")
            .putExtra(NotificationBroadcastReceiver.PUSHIO_CUSTOM_URL_KEY, link), null)
        // Waits until the notification manager's shadow lists a posted notification, since posting
        // can happen after the broadcast call returns.
        ShopScreens.idle { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }

        // single() also checks that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New arrivals are in", shown.extras.getString(Notification.EXTRA_TEXT))

        // savedIntent is the intent wrapped by the notification's PendingIntent; it opens the
        // vendor's activity first.
        val vendor = Robolectric.buildActivity(PushIOActivityLauncher::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The vendor's activity starts the app's launcher, and the launcher in turn starts the
        // shop.
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, shadowOf(vendor).nextStartedActivity).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The wishlist link must end up as a visible WishListFragment in the shop.
        ShopScreens.idle { shop.supportFragmentManager.fragments.any { it is WishListFragment && it.isVisible } }
        assertTrue(shop.supportFragmentManager.fragments.any { it is WishListFragment && it.isVisible })
    }

    @Test
    fun pushCarryingItsLinkAsDataOpensThatLink() {
        val link = "https://www.shop.example/en-us/wishlist"
        // Here the link is the intent's data, not the custom-URL extra.
        app.sendOrderedBroadcast(Intent(app, NotificationBroadcastReceiver::class.java).setData(android.net.Uri.parse(link))
            .putExtra(NotificationBroadcastReceiver.PUSHIO_ALERT_KEY, "New arrivals are in"), null)
        ShopScreens.idle { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val vendor = Robolectric.buildActivity(PushIOActivityLauncher::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The vendor's activity still forwards the link, as the data of the activity it starts.
        assertEquals(link, shadowOf(vendor).nextStartedActivity.dataString)
    }

    @Test
    fun pushWhoseImageFailsToLoadStillShowsItsNotification() {
        app.sendOrderedBroadcast(Intent(app, NotificationBroadcastReceiver::class.java)
            .putExtra(NotificationBroadcastReceiver.PUSHIO_ALERT_KEY, "New arrivals are in")
            .putExtra(NotificationBroadcastReceiver.PUSHIO_IMG_KEY, server.baseUrl().trimEnd('/') + "/no-such-image.png"), null)
        ShopScreens.idle { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The text still arrives, so the failed image load did not drop the notification.
        assertEquals("New arrivals are in", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
