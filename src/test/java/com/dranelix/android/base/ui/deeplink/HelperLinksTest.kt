package com.dranelix.android.base.ui.deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Mail and phone links handed to the shop as a push or the widget hands a link over (the shop
 * with the link as its data): each leaves the app for the device's mail or phone app.
 */
@RunWith(RobolectricTestRunner::class)
class HelperLinksTest {

    private val server = StubServer.start(0)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
        // The device's mail and phone apps, which answer these actions on a phone.
        device("mail", Intent.ACTION_SENDTO, "mailto")
        device("dialer", Intent.ACTION_DIAL, "tel")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun mailAndPhoneLinksOpenTheMailAndPhoneApps() {
        val started = listOf("mailto:care@shop.example", "tel:+18005550100").map { link ->
            val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, BottomNavigationActivity::class.java)).setup().get()
            ShopScreens.idle()
            shadowOf(shop).nextStartedActivity.let { "${it.action} ${it.data}" }
        }
        assertEquals(listOf("${Intent.ACTION_SENDTO} mailto:care@shop.example", "${Intent.ACTION_DIAL} tel:+18005550100"), started)
    }

    private fun device(app: String, action: String, scheme: String) {
        val component = ComponentName("com.example.$app", "com.example.$app.Main")
        shadowOf(this.app.packageManager).run {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(action).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }
}
