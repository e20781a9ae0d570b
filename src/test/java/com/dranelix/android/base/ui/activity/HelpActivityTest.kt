package com.dranelix.android.base.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.fragment.ViewFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The help sections as the menu and the `help` deep link open them (ViewFactory.openHelpFragment):
 * the back end's sections are listed, and a section leads through its group of questions to a
 * question's answer.
 */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sectionsLeadToTheirAnswers() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        ViewFactory.openHelpFragment(feedback)
        val next = shadowOf(feedback).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, next.component?.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, next).setup().get()
        val screen = help.window.decorView
        ShopScreens.idle { "Delivery" in ShopScreens.texts(screen) }
        assertEquals(listOf("Useful information", "Delivery", "Returns", "Payment"), ShopScreens.texts(screen))

        ShopScreens.tap(list(screen), "Delivery")
        ShopScreens.tap(list(screen), "Delivery")
        ShopScreens.tap(list(screen), "Do you deliver on weekends?")

        assertEquals(listOf("Do you deliver on weekends?", "Express orders placed before noon on Friday arrive on Saturday."),
            ShopScreens.texts(screen).map { it.trim() })
    }

    /** The list on screen: the topics, a topic's groups, or a group's questions. */
    private fun list(screen: View): View = ShopScreens.find(screen) { it is RecyclerView }!!
}
