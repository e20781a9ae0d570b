package com.dranelix.android.base.ui.consent

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.UserConsentActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The consent screens as a signed-in user meets them: the consent screen the sign-in opens when the
 * stand-in's GDPR schema holds a consent the user has not answered, where ticking it and saving sends it to the stand-in;
 * the account menu's privacy settings with the stand-in's CMS page and the account deletion it offers; the e-mailed
 * link to the email preferences, whose switches are saved at the stand-in.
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
        // The save button is in the layout from the start; the consents come with the stand-in's answer, later under load.
        ShopScreens.idle { "Personalise what we show you" in ShopScreens.texts(screen) }
        val texts = ShopScreens.texts(screen)
        listOf("Your privacy", "Welcome, Jane", "Personalise what we show you", "Consents marked as required are needed to keep using your account.", "Save my choices")
            .forEach { assertTrue("$it in $texts", it in texts) }

        ShopScreens.tap(screen, "Personalise what we show you")
        ShopScreens.tap(screen, "Save my choices")
        assertTrue(consent.isFinishing)
        ShopScreens.idle { "\"personalisation\":{\"isConsentGranted\":true" in consentsOf("jane.doe@mail.example") }
        assertTrue(consentsOf("jane.doe@mail.example").contains("\"personalisation\":{\"isConsentGranted\":true"))
    }

    @Test
    fun privacyRowShowsTheCmsPrivacySettings() {
        val screen = openPrivacySettings(signedInShop()).window.decorView
        val texts = ShopScreens.texts(screen)
        listOf("How we use your data, and what you have agreed to.", "Your data", "Privacy policy",
            "Our privacy policy tells you how we look after your personal data.", "Delete account")
            .forEach { assertTrue("$it in $texts", it in texts) }
    }

    @Test
    fun deleteAccountDeletesItAtTheStandInAndSignsOut() {
        val shop = signedInShop()
        val privacy = openPrivacySettings(shop)
        ShopScreens.tap(privacy.window.decorView, "Delete account")
        val dialog = (privacy.supportFragmentManager.findFragmentByTag("DELETE_ACCOUNT_DIALOG_FRAGMENT") as DialogFragment).requireDialog().window!!.decorView
        listOf("Delete account", "Cancel", "Continue").forEach { assertTrue(it, it in ShopScreens.texts(dialog)) }
        ShopScreens.tap(dialog, "Continue")
        ShopScreens.idle { "Your account has been deleted" in ShopScreens.texts(dialog) }
        assertTrue(ShopScreens.texts(dialog).toString(), "Your account has been deleted" in ShopScreens.texts(dialog))
        assertEquals(401, signInStatus("jane.doe@mail.example", "Secret123"))

        shop.pause().resume()
        val menu = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        // The menu was left scrolled down at the privacy row: the user goes back up to its top.
        ShopScreens.idle()
        menu.scrollToPosition(0)
        ShopScreens.idle { "Sign in" in ShopScreens.texts(menu) }
        assertTrue(ShopScreens.texts(menu).toString(), "Sign in" in ShopScreens.texts(menu))
    }

    @Test
    fun emailPreferencesLinkShowsTheSubscriptionsAndSavesAChange() {
        signedInShop()
        val screen = openEmailPreferences().window.decorView
        assertEquals(mapOf("NEWSLETTER" to true, "SALE_ALERTS" to false, "NEW_ARRIVALS" to true), switches(screen))
        (ShopScreens.find(screen) { it is SwitchCompat && it.text == "SALE_ALERTS" } as SwitchCompat).performClick()
        ShopScreens.tap(screen, "Save preferences")
        ShopScreens.idle { ShadowToast.getTextOfLatestToast() == "Your email preferences are saved" }
        assertEquals("Your email preferences are saved", ShadowToast.getTextOfLatestToast())
        assertEquals(true, switches(openEmailPreferences().window.decorView)["SALE_ALERTS"])
    }

    /** The account tab with the seed user signed in (the consent screen the sign-in opens is left unanswered). */
    private fun signedInShop(): ActivityController<BottomNavigationActivity> {
        val shop = ShopScreens.openShop(R.id.navigation_account)
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(shop.get().requireViewById(R.id.account_recycler_view), "Sign in")
        ShopScreens.signIn(shop)
        val menu = shop.get().requireViewById<View>(R.id.account_recycler_view)
        ShopScreens.idle { "My orders" in ShopScreens.texts(menu) }
        return shop
    }

    /** The account menu's privacy row, as the user taps it, and the screen it opens once the CMS page is shown. */
    private fun openPrivacySettings(shop: ActivityController<BottomNavigationActivity>): AccountActivity {
        val menu = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        repeat(20) { if ("Privacy settings" !in ShopScreens.texts(menu)) menu.scrollBy(0, 200).also { ShopScreens.idle() } }
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(menu, "Privacy settings")
        val privacy = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shop.get()).nextStartedActivity).setup().get()
        ShopScreens.idle { "Delete account" in ShopScreens.texts(privacy.window.decorView) }
        return privacy
    }

    /** The e-mailed email preferences link, handed to the app as Android does, and the screen it opens once loaded. */
    private fun openEmailPreferences(): AccountActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/account/marketing-preferences"))
        val answers = app.packageManager.resolveActivity(Intent(link).setPackage(app.packageName), 0)!!.activityInfo
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link.setClassName(app, answers.name)).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        ShopScreens.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val prefs = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shop).nextStartedActivity).setup().get()
        ShopScreens.idle { switches(prefs.window.decorView).size == 3 }
        return prefs
    }

    private fun switches(screen: View): Map<String, Boolean> =
        (ShopScreens.find(screen) { it.id == R.id.email_preferences_list } as? ViewGroup)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as SwitchCompat }.associate { it.text.toString() to it.isChecked }
        }.orEmpty()

    /** The HTTP status the stand-in answers a sign-in with. */
    private fun signInStatus(email: String, password: String): Int =
        (URL("${server.baseUrl()}/wcs/resources/store/nap_US/loginidentity").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"logonId\":\"$email\",\"logonPassword\":\"$password\"}".toByteArray()) }
            responseCode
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
