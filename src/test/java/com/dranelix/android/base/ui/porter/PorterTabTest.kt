/*
 * Drives the home tab's Porter page in a shop opened on a StubServer with a US English preset.
 * productCard opens the shop and returns it with a product card from the cover story. Two tests
 * open the product page, one with a direct tap and one with raw touch events through the card's
 * CardStackView. One shares a card and checks the landing page is left resumed, and one scrolls
 * the feed until its Instagram icon is laid out. A last test calls DateUtils directly to check
 * that a week-old story shows a formatted date.
 */
package com.dranelix.android.base.ui.porter

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.view.CardStackView
import com.dranelix.android.base.utils.DateUtils
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The home tab's Porter page as a guest: the cover story's product cards and the feed's follow-us footer. */
@RunWith(RobolectricTestRunner::class)
class PorterTabTest {

    /**
     * Assigned in startBackEnd, so each test gets its own server.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun aProductCardOfTheStoryOpensTheProductPage() {
        val (shop, card) = productCard()
        // The card's texts are captured before the tap, so the opened page can be matched to the
        // same product.
        val cardTexts = ShopScreens.texts(card)
        // A tap on the card (the bottom-navigation shell is the activity) opens the product's legacy page.
        ShopScreens.tapProductCard(card)
        // singleOrNull yields null both while no page is open and if more than one is, so the wait
        // keeps going in either case.
        fun page() = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().singleOrNull()
        fun shown() = page()?.view?.let { ShopScreens.texts(it) }.orEmpty()
        // The page counts as open once it shows "Add to bag" and at least one text from the tapped
        // card.
        ShopScreens.idle { "Add to bag" in shown() && cardTexts.any { it in shown() } }
        assertTrue("$cardTexts / ${shown()}", "Add to bag" in shown() && cardTexts.any { it in shown() })
    }

    @Test
    fun aProductCardTappedInItsStackOpensTheProductPage() {
        val (shop, card) = productCard()
        // The tap reaches the card through the card stack that holds it, as a finger's does.
        val stack = generateSequence(card.parent as View) { it.parent as? View }.filterIsInstance<CardStackView>().first()
        // The card's drawing rect is converted into the stack's coordinates, so its centre is
        // where the touch lands.
        val at = Rect().also { card.getDrawingRect(it); stack.offsetDescendantRectToMyCoords(card, it) }
        val time = SystemClock.uptimeMillis()
        // Down and up at the same point, 50 ms apart and sharing one down time, make a single tap.
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        // A tap is told from a double tap once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Looked up afresh on each call, because the details fragment appears only after the tap
        // is handled.
        fun page() = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().singleOrNull()
        fun shown() = page()?.view?.let { ShopScreens.texts(it) }.orEmpty()
        ShopScreens.idle { "Add to bag" in shown() }
        assertTrue("${shown()}", "Add to bag" in shown())
    }

    @Test
    fun sharingAProductWhoseImageDoesNotLoadLeavesThePageAsItIs() {
        val (shop, card) = productCard()
        // The !! fails the test if the card has no share icon.
        ShopScreens.find(card) { it.id == R.id.pid_card_share_icon }!!.performClick()
        // Four idles let the share action's chain of posted steps run.
        repeat(4) { ShopScreens.idle() }
        val porter = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<PorterLandingFragment>().single()
        // The landing fragment is still resumed with its list visible, so nothing replaced the
        // page.
        assertTrue(porter.isResumed && porter.recyclerView.isShown)
    }

    @Test
    fun theFootersInstagramIconOpensPortersInstagramPage() {
        val shop = ShopScreens.openShop().get()
        // Opens the landing tab whose title is the Porter string resource.
        ShopScreens.openLandingTab(shop, R.string.porter_digital_tab_title)
        val porter = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<PorterLandingFragment>().single()
        val stories = porter.recyclerView
        // A width above zero means the icon has been laid out, not just inflated in a row that is
        // off screen.
        fun icon(): View? = ShopScreens.find(porter.requireView()) { it.id == R.id.instagram_icon && it.width > 0 }
        // Each failed check scrolls the feed half a screen and then reports false, so every retry
        // looks further down.
        ShopScreens.idle { icon() != null || false.also { stories.scrollBy(0, stories.height / 2) } }
        icon()!!.performClick()
        // The click must start an activity whose data is Porter's Instagram address.
        assertEquals("https://instagram.example/porter", shadowOf(shop).nextStartedActivity.dataString)
    }

    @Test
    fun aStoryOfLastWeekShowsItsDateRatherThanHoursAgo() {
        // The date line of the feed's stories: one week and three hours back is no longer "hours ago".
        val date = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) - TimeUnit.HOURS.toMillis(3))
        // Worked example: now minus 7 days and 3 hours is past the "hours ago" range, so a date is
        // expected.
        val shown = DateUtils.getDisplayDate(RuntimeEnvironment.getApplication(), date, Locale.US)
        // The expected text uses the same localised format, so the check does not depend on the
        // format's pattern.
        assertEquals(DateUtils.getLocalisedDateFormat(Locale.US).format(date), shown)
    }

    /**
     * A fresh shop for each call, paired with a cover-story product card found in it.
     */
    private fun productCard(): Pair<BottomNavigationActivity, View> {
        val shop = ShopScreens.openShop().get()
        return shop to ShopScreens.porterProductCard(shop)
    }
}
