package com.dranelix.android.base.ui.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The account tab as a signed-out user meets it: the menu the account factories build, with its
 * rows opening their screens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() = server.stop()

    @Test
    fun signedOutMenuShowsAndItsRowsOpenTheirScreens() {
        val shop = openAccountTab()
        val list = shop.requireViewById<View>(R.id.account_recycler_view)
        val texts = ShopScreens.texts(list)
        listOf("Sign in", "Register", "Forgotten password", "Track your order", "Create a return").forEach {
            assertTrue("$it in $texts", it in texts)
        }

        while (shadowOf(shop).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(list, "Sign in")
        val signIn = shadowOf(shop).nextStartedActivityForResult
        assertEquals(AccountActivity::class.java.name, signIn.intent.component?.className)

        scrollTo(list, "Country")
        ShopScreens.tap(list, "Country")
        assertEquals(SettingsActivity::class.java.name, shadowOf(shop).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun signInWithTheSeedAccountAfterAWrongPassword() {
        val shop = openAccountTab()
        val list = shop.requireViewById<View>(R.id.account_recycler_view)
        while (shadowOf(shop).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(list, "Sign in")
        val request = shadowOf(shop).nextStartedActivityForResult
        val account = Robolectric.buildActivity(AccountActivity::class.java, request.intent).setup().get()
        ShopScreens.idle()
        val form = account.window.decorView
        account.requireViewById<TextView>(R.id.email).text = "jane.doe@mail.example"
        account.requireViewById<TextView>(R.id.password).text = "Wrong1234"
        ShopScreens.idle()
        ShopScreens.tap(account.requireViewById(R.id.registerAndLoginButton), "Sign in")
        ShopScreens.idle()
        assertTrue(ShopScreens.texts(form).any { it.contains("attempt") || it.contains("password") })
        assertEquals(false, account.isFinishing)
        account.requireViewById<TextView>(R.id.password).text = "Secret123"
        ShopScreens.idle()
        ShopScreens.tap(account.requireViewById(R.id.registerAndLoginButton), "Sign in")
        ShopScreens.idle()
        assertTrue(account.isFinishing)
    }

    /** The launcher (country stored) opens the shop, where the user picks the account tab. */
    private fun openAccountTab(): Activity {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup().get()
        ShopScreens.idle()
        shop.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account
        ShopScreens.idle()
        return shop
    }

    private fun scrollTo(list: View, text: String) {
        val recycler = list as androidx.recyclerview.widget.RecyclerView
        repeat(20) {
            if (text in ShopScreens.texts(recycler)) return
            recycler.scrollBy(0, 200)
            ShopScreens.idle()
        }
    }
}
