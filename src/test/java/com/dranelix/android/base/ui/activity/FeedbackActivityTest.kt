package com.dranelix.android.base.ui.activity

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
 * The feedback screen, opened by its own starter as the account menu and the drawer open it: its topics are listed, and choosing one sends
 * an e-mail to the shop's feedback address through the user's choice of app, with the topic in
 * the subject and the shop country in the body.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private lateinit var server: StubServer

    /** The shop country is preset as the app setup saves it, from the stand-in's countries. */
    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun choosingATopicSendsTheFeedbackEmail() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        FeedbackActivity.startNewInstance(help)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(help).nextStartedActivity).setup().get()
        ShopScreens.idle()
        val screen = feedback.window.decorView
        assertTrue(ShopScreens.texts(screen).containsAll(listOf("Give feedback", "A problem with the app")))

        ShopScreens.tap(screen, "A problem with the app")

        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertArrayEquals(arrayOf("feedback@shop.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" - A problem with the app"))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(": US\n"))
    }
}
