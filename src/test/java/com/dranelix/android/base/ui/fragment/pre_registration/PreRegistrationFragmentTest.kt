/*
 * Opens the shop against a StubServer with the country preset to GB and English, pushes a
 * PreRegistrationFragment built from details that carry no background image URL, and waits for its
 * brand button text. Clicking that button is then expected to start AccountActivity, which the
 * shadow records as the started intent.
 */
package com.dranelix.android.base.ui.fragment.pre_registration

import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.api.client.event.pojo.DesignerPreRegDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The designer pre-registration screen, opened in the shop as a pre-registration event opens it.
 */
@RunWith(RobolectricTestRunner::class)
class PreRegistrationFragmentTest {

    /**
     * A fresh server is made for each test instance, and setUp points stubserver.url at it before
     * the shop opens.
     */
    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("GB", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anEventWithNoBackgroundImageOpensAndItsSignUpButtonSendsAGuestToSignIn() {
        val shop = ShopScreens.openShop().get()
        // The events' converter leaves the background URL null when the event has no background image.
        val details = DesignerPreRegDetails().apply {
            brandUrlKey = "odalys"
            brandDescription = "Register for early access"
            shareUrl = "${server.baseUrl()}/shop/designers/odalys"
        }
        val screen = PreRegistrationFragment.newInstance(details)
        shop.newFragmentTransaction(screen, PreRegistrationFragment.PRE_REGISTRATION_FRAGMENT_TAG, true, true)
        // The safe calls keep the wait false until the button and its text view exist.
        ShopScreens.idle { screen.brandButton?.buttonText?.text?.isNotEmpty() == true }
        assertEquals("Sign up", screen.brandButton.buttonText.text.toString())

        screen.brandButton.click()
        // Lets the click's work run before the started intent is read.
        ShopScreens.idle()
        val next = shadowOf(shop).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, next.component?.className)
    }
}
