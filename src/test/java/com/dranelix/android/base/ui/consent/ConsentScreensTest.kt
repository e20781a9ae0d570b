package com.dranelix.android.base.ui.consent

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.UserConsentActivity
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * The consent screens as a signed-in user meets them: the consent screen the sign-in opens when the
 * stand-in's GDPR schema holds a consent the user has not answered, where ticking it and saving sends it to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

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
    fun signInOpensTheConsentScreenForAnUnansweredConsent() {
        val shop = ShopScreens.openShop(R.id.navigation_account)
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(shop.get().requireViewById(R.id.account_recycler_view), "Sign in")
        ShopScreens.signIn(shop)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val request = shadowOf(shop.get()).nextStartedActivityForResult.intent
        assertEquals(UserConsentActivity::class.java.name, request.component?.className)

        val consent = Robolectric.buildActivity(UserConsentActivity::class.java, request).setup().get()
        val screen = consent.window.decorView
        ShopScreens.idle { "Save my choices" in ShopScreens.texts(screen) }
        val texts = ShopScreens.texts(screen)
        listOf("Your privacy", "Welcome, Jane", "Personalise what we show you", "Consents marked as required are needed to keep using your account.", "Save my choices")
            .forEach { assertTrue("$it in $texts", it in texts) }

        ShopScreens.tap(screen, "Personalise what we show you")
        ShopScreens.tap(screen, "Save my choices")
        assertTrue(consent.isFinishing)
        ShopScreens.idle { "\"personalisation\":{\"isConsentGranted\":true" in consentsOf("jane.doe@mail.example") }
        assertTrue(consentsOf("jane.doe@mail.example").contains("\"personalisation\":{\"isConsentGranted\":true"))
    }

    /** The consents the stand-in holds for [email], as its GDPR service answers them. */
    private fun consentsOf(email: String): String =
        (URL("${server.baseUrl()}/gdpr/getConsents/nap_US").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"userEmail\":\"$email\"}".toByteArray()) }
            inputStream.bufferedReader().readText()
        }
}
