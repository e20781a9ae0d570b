package com.dranelix.android.base.ui.account

import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.utils.ViewType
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
 * A signed-in user whose session has lapsed at the shop is led back to the sign-in form when a
 * page asks the shop for the user's own data.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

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
    fun myDetailsAfterTheSessionLapsedLeadsToSignIn() = rowAfterTheSessionLapsedLeadsToSignIn("My details")

    @Test
    fun myOrdersAfterTheSessionLapsedLeadsToSignIn() = rowAfterTheSessionLapsedLeadsToSignIn("My orders")

    /** Signs the seed user in, ends the session at the stand-in, taps the account row: the screen it opens starts sign-in. */
    private fun rowAfterTheSessionLapsedLeadsToSignIn(row: String) {
        val page = ShopScreens.openAccountRow(row) { server.expireSignedInSessions() }
        ShopScreens.idle { shadowOf(page).peekNextStartedActivity() != null }

        val signIn = shadowOf(page).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, signIn.component?.className)
        assertEquals(ViewType.LOGIN, signIn.getSerializableExtra("ACCOUNT_ACTIVITY"))
        val form = Robolectric.buildActivity(AccountActivity::class.java, signIn).setup().get()
        ShopScreens.idle { "Sign in" in ShopScreens.texts(form.window.decorView) }
        assertTrue(ShopScreens.texts(form.window.decorView).toString(), "Sign in" in ShopScreens.texts(form.window.decorView))
    }
}
