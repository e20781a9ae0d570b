/*
 * Drives the message centre with raw touch events under Robolectric. It opens the account tab,
 * scrolls the account list until a Messages row is on screen and taps it. It then drags a campaign
 * row a quarter of the list's width and holds still before lifting. Setup points the app at a
 * freshly started StubServer, presets a US shop in English and marks the application debuggable,
 * so the analytics events can be read back from the FIREBASE log tag. The test passes only when a
 * cancel-swipe event is logged and the campaign row can still be found afterwards.
 */
package com.dranelix.android.base.ui.messageCentre

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.NewNapApp
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.time.Duration

/**
 * The message centre's swipe let go before it goes through: the campaign stays listed and the
 * cancelled swipe is tracked (a debug build logs each analytics event it sends).
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreSwipeTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server. That server is
     * stopped in tearDown.
     */
    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
        // OR-ing adds the debuggable flag without clearing the flags the application already has.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSwipeLetGoHalfwayKeepsTheCampaignAndIsTrackedAsCancelled() {
        (RuntimeEnvironment.getApplication() as NewNapApp).swrveSdkManager.get().init()
        val shop = ShopScreens.openShop(R.id.navigation_account).get()
        val list = shop.requireViewById<RecyclerView>(R.id.account_recycler_view)
        // This makes at most ten scrolls of 400 px. A scroll only happens while "Messages" is
        // missing from the list's texts, and each one is followed by idling so that newly bound
        // rows show up before the next check.
        repeat(10) { if ("Messages" !in ShopScreens.texts(list)) list.scrollBy(0, 400).also { ShopScreens.idle() } }
        ShopScreens.tap(list, "Messages")
        val centre = shop.requireViewById<RecyclerView>(R.id.message_centre_recycler_view)
        // This is a function rather than a value, so every call searches the list afresh and finds
        // whichever view is bound to the campaign at that moment.
        fun row() = ShopScreens.find(centre) { it is TextView && it.text.toString() == "Free express delivery" }
        ShopScreens.idle { row() != null }

        // Climbs from the matching TextView to the ancestor that is a direct child of the recycler
        // view, which is the item whose bounds give the touch height. It throws if there is no
        // such ancestor.
        val item = generateSequence(row()) { it.parent as? View }.first { it.parent == centre }
        // top is relative to the recycler view, so y is the row's vertical middle in the
        // coordinates the list receives events in.
        val y = item.top + item.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the same down time and is stamped at start plus the given offset.
        // Each event is recycled once dispatched.
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).let { centre.dispatchTouchEvent(it); it.recycle() }
        // Worked example for a list 1000 px wide: the moves reach x = 60, 110, 160, 210, 260 over
        // 100 to 500 ms. The finger then stays at 260 until 900 ms and lifts at 1000 ms, a quarter
        // of the width from the start.
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        (1..5).forEach { send(MotionEvent.ACTION_MOVE, 10f + it * centre.width / 20f, it * 100L) }
        // Held still before letting go, so it is no fling either.
        (6..9).forEach { send(MotionEvent.ACTION_MOVE, 10f + centre.width / 4f, it * 100L) }
        send(MotionEvent.ACTION_UP, 10f + centre.width / 4f, 1000)
        // Advancing the main looper's clock by one second lets delayed work posted on release run,
        // such as the row settling back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Reads the captured log on each call, so the wait below sees events logged after it
        // started.
        fun cancelled() = ShadowLog.getLogsForTag("FIREBASE").any { it.msg.startsWith("Event: cancel_swipe_notification_message") }
        ShopScreens.idle { cancelled() }
        assertTrue(cancelled())
        // The row is still found after the swipe was let go, so the campaign was not removed.
        assertNotNull(row())
    }
}
