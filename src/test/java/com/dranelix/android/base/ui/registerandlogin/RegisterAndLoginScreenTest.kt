/*
 * Opens the account screen's login view under Robolectric against a local StubServer and checks
 * that a rejected password keeps the screen open with the error text shown. Each test starts the
 * server and publishes its base URL in the stubserver.url system property before any screen is
 * built, then stops the server afterwards.
 */
package com.dranelix.android.base.ui.registerandlogin

import android.app.Activity
import android.content.Intent
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.utils.ViewType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The newer sign-in form (a list of rows), opened as the product page opens it for a guest,
 * against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterAndLoginScreenTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        // Port 0 is passed, so the URL is read back from baseUrl() instead of being assumed.
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun aWrongPasswordShowsTheErrorOnThePasswordField() {
        ShopScreens.presetCountry("US", "en")
        // A plain caller activity is set up first so the account screen is started for a result,
        // the way a calling screen starts it.
        val caller = Robolectric.buildActivity(Activity::class.java).setup()
        val request = Intent(caller.get(), AccountActivity::class.java)
            .putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
            .putExtra("SIGN_IN_OPERATION", SignInOperation.SIGN_IN)
        // The request code is never checked later. What matters is that the screen is started for
        // a result.
        caller.get().startActivityForResult(request, 1)

        // Submits the form with a password the server rejects.
        val account = ShopScreens.signIn(caller, "Wrong1234")

        val texts = ShopScreens.texts(account.window.decorView)
        assertTrue(texts.toString(), "Incorrect password. You have one more try." in texts)
        // A failed sign-in must not finish the screen and hand a result back to the caller.
        assertFalse(account.isFinishing)
    }
}
