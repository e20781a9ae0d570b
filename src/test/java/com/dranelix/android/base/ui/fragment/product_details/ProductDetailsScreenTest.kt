package com.dranelix.android.base.ui.fragment.product_details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Paint
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.fragment.gallery.GalleryVideoItemViewHolder.Operation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.galleryview.model.Video
import com.example.galleryview.video.view.GalleryVideoView
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/**
 * The product page as a shop link opens it: the launcher hands the link to the shop, which shows
 * the stand-in's product (100100: Maison Velu's pleated silk midi dress).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsScreenTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun productLinkShowsNameDesignerAndPrice() {
        val shop = openProduct("100100")
        val texts = ShopScreens.texts(shop.window.decorView)

        assertTrue(texts.toString(), texts.containsAll(listOf("Maison Velu", "Pleated silk midi dress", "$1,639")))
    }

    /** A link to a product the shop does not hold shows the page's error, not an empty page. */
    @Test
    fun unknownProductShowsThePagesError() {
        val shop = linkToProduct("999999")
        fun texts() = ShopScreens.texts(shop.window.decorView)
        ShopScreens.idle { "We could not load this page" in texts() }

        assertTrue(texts().toString(), "We could not load this page" in texts())
    }

    @Test
    fun choosingASizeMarksIt() {
        val shop = openProduct("100100")
        shop.scrollTo("XS")

        shop.tapAndSettle("S")

        // The row is bound again with the choice: the sizes are read from the row on screen then.
        fun sizesShown() = ShopScreens.find(shop.window.decorView) { it.id == R.id.sizes } as RecyclerView
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); sizesShown().getChildAt(1)?.isSelected == true }
        val sizes = sizesShown()
        assertEquals(listOf("XS", "S", "M", "L"), ShopScreens.texts(sizes))
        assertEquals(listOf(false, true, false, false), (0 until sizes.childCount).map { sizes.getChildAt(it).isSelected })
    }

    @Test
    fun addToBagWithASizePutsItInTheBag() {
        val shop = openProduct("100100")
        shop.tapAndSettle("S")
        shop.scrollTo("Add to bag")

        shop.tapAndSettle("Add to bag")

        // The button tells of the bag the stand-in answered the add with, holding the chosen SKU.
        ShopScreens.idle { ShopScreens.texts(shop.window.decorView).contains("Added to bag") }
        assertTrue(ShopScreens.texts(shop.window.decorView).contains("Added to bag"))
    }

    @Test
    fun addToWishListAsksAGuestToSignInThenAddsTheProduct() {
        val shop = openProduct("100200")
        shop.tapAndSettle("S")
        shop.scrollTo("Add to wish list")

        shop.tapAndSettle("Add to wish list")
        assertTrue(ShopScreens.signIn(shopController).isFinishing)

        shop.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_wish_list
        ShopScreens.idle { "Wish list (3)" in ShopScreens.texts(shop.window.decorView) }
        // The product added last is the list's last row: the user scrolls down to it.
        val list = ShopScreens.find(shop.window.decorView) { it is RecyclerView && "Chelsea ankle boots" in ShopScreens.texts(it) } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShopScreens.idle { "Wrap jersey dress" in ShopScreens.texts(shop.window.decorView) }
        val texts = ShopScreens.texts(shop.window.decorView)
        assertTrue(texts.toString(), "Wish list (3)" in texts && "Wrap jersey dress" in texts)
    }

    @Test
    fun wearItWithAndYouMayAlsoLikeShowTheStandInsProducts() {
        val shop = openProduct("100100")
        val list = ShopScreens.find(shop.window.decorView) { it.id == R.id.product_details } as RecyclerView

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShopScreens.idle { ShopScreens.texts(list).contains("You may also like") }
        val youMayAlsoLike = ShopScreens.texts(list)
        // Each list runs across the page's width: the user scrolls back up to the one above.
        list.scrollToPosition(list.adapter!!.itemCount - 2)
        ShopScreens.idle { ShopScreens.texts(list).contains("Wear it with") }

        val texts = youMayAlsoLike + ShopScreens.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Wear it with", "Odalys", "Chelsea ankle boots", "You may also like", "Wrap jersey dress", "25% off")))
    }

    @Test
    fun tappingTheImageOpensTheFullScreenGalleryThatPagesOnAndBackTheInlineGalleryFollows() {
        val shop = openProduct("100100", atGallery = true)
        val gallery = ShopScreens.find(shop.window.decorView) { it.id == R.id.gallery_view }!!
        ShopScreens.idle { ShopScreens.find(gallery) { it.hasOnClickListeners() } != null }
        fun inline() = ShopScreens.find(ShopScreens.find(shop.window.decorView) { it.id == R.id.gallery_view }!!) { it is ViewPager2 } as ViewPager2

        ShopScreens.find(gallery) { it.hasOnClickListeners() }!!.performClick()

        // The page opens the gallery for its result, handing over the images and the position.
        val opened = shadowOf(shop).nextStartedActivityForResult
        assertEquals("com.example.galleryview.fullscreen.GalleryFullScreenActivity", opened.intent.component?.className)
        @Suppress("UNCHECKED_CAST")
        val fullScreen = Robolectric.buildActivity(Class.forName(opened.intent.component!!.className) as Class<Activity>, opened.intent).setup().get()
        val pager = ShopScreens.find(fullScreen.window.decorView) { it is ViewPager2 } as ViewPager2
        assertTrue(pager.adapter!!.itemCount > 1)
        val first = pager.currentItem
        // The user swipes on to the next image; the gallery takes the page once the swipe settles.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(first + 1, pager.currentItem)

        // Closed (back finishes it over the product page), the gallery hands its page back: the inline one shows it.
        fullScreen.finish()
        shadowOf(shop).receiveResult(opened.intent, shadowOf(fullScreen).resultCode, shadowOf(fullScreen).resultIntent)
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); inline().currentItem == first + 1 }
        assertEquals(first + 1, inline().currentItem)
    }

    @Test
    fun tappingTheColoursVideoOpensItFullScreenWithThePlayerAttached() {
        val shop = openProduct("100500", atGallery = true)
        fun gallery() = ShopScreens.find(shop.window.decorView) { it.id == R.id.gallery_view }!!
        val pager = ShopScreens.find(gallery()) { it is ViewPager2 } as ViewPager2
        ShopScreens.idle { pager.adapter != null }

        // Navy's video follows its images: the user swipes back from the first image to it and taps it.
        val swiped = pager.adapter
        pager.beginFakeDrag()
        pager.fakeDragBy(pager.width * 0.6f)
        pager.endFakeDrag()
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // The page change binds the row anew (a new pager adapter), on the page shown.
        ShopScreens.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            (ShopScreens.find(gallery()) { it is ViewPager2 } as ViewPager2?)?.adapter.let { it != null && it !== swiped } &&
                ShopScreens.find(gallery()) { it is GalleryVideoView } != null
        }
        ShopScreens.find(gallery()) { it is GalleryVideoView }!!.performClick()

        val opened = shadowOf(shop).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val fullScreen = Robolectric.buildActivity(Class.forName(opened.intent.component!!.className) as Class<Activity>, opened.intent).setup().get()
        fun video() = ShopScreens.find(fullScreen.window.decorView) { it is GalleryVideoView } as GalleryVideoView?
        ShopScreens.idle { video()?.videoView?.player != null }
        assertNotNull(video()?.videoView?.player)
    }

    @Test
    fun theFullScreenGalleryOpenedOnAVideoStartsPlayingIt() {
        val video = Video(server.baseUrl() + "/videos/products/100500/100500_cw.mp4", "")
        val intent = Intent().setClassName(app, "com.example.galleryview.fullscreen.GalleryFullScreenActivity")
            .putParcelableArrayListExtra("RESOURCES", arrayListOf(video))
        @Suppress("UNCHECKED_CAST")
        val fullScreen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        fun player() = (ShopScreens.find(fullScreen.window.decorView) { it is GalleryVideoView } as GalleryVideoView?)?.videoView?.player
        ShopScreens.idle { player() != null }
        assertTrue(player()!!.playWhenReady)
    }

    @Test
    fun stoppingAndResumingTheGallerysVideoSendItsRowTheStopAndResumeOperations() {
        val adapter = GalleryItemAdapter(false, false)
        val sent = mutableListOf<Any?>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { sent += payload }
        })
        adapter.stopVideo(0)
        adapter.resumeVideo(0)
        assertEquals(listOf(Operation.STOP, Operation.RESUME), sent)
    }

    @Test
    fun choosingAnotherColourMarksIt() {
        val shop = openProduct("100100")
        fun colour(label: String) = ShopScreens.find(shop.window.decorView) { it.contentDescription == label }!!
        ShopScreens.idle { colour("Black").isSelected }

        colour("Ivory").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        ShopScreens.idle { colour("Ivory").isSelected }
        assertEquals(listOf(false, true), listOf(colour("Black").isSelected, colour("Ivory").isSelected))
        // The sizes row shows Ivory's stock: its XS and L are sold out (struck through).
        shop.scrollTo("XS")
        val sizes = ShopScreens.find(shop.window.decorView) { it.id == R.id.sizes } as ViewGroup
        val soldOut = (0 until sizes.childCount).mapNotNull { i -> ShopScreens.find(sizes.getChildAt(i)) { it is TextView && it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 } as TextView? }
        assertEquals(listOf("XS", "L"), soldOut.map { it.text.toString() })
    }

    @Test
    fun sizeGuideOpensTheSizeChartWithTheProductsSizes() {
        val shop = openProduct("100100")
        shop.scrollTo("Size guide")

        shop.tapAndSettle("Size guide")

        val chart = shop.supportFragmentManager.findFragmentByTag("SIZE_CHART_FRAGMENT_TAG")!!
        ShopScreens.idle { chart.view != null }
        val texts = ShopScreens.texts(chart.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Maison Velu", "Pleated silk midi dress", "XS", "S", "M", "L")))
    }

    @Test
    fun theSizeChartsUnitIsPickedByItsWord() {
        val shop = openProduct("100100")
        shop.scrollTo("Size guide")
        shop.tapAndSettle("Size guide")
        val chart = shop.supportFragmentManager.findFragmentByTag("SIZE_CHART_FRAGMENT_TAG")!!
        ShopScreens.idle { chart.view != null }

        ShopScreens.tap(chart.requireView(), "in")

        val (centimetres, inches) = listOf("cm", "in").map { unit -> ShopScreens.find(chart.requireView()) { it is RadioButton && it.text == unit } as RadioButton }
        assertEquals(listOf(false, true), listOf(centimetres.isChecked, inches.isChecked))
    }

    @Test
    fun detailsAndCareOpensToTheProductsDetails() {
        val shop = openProduct("100100")
        shop.scrollTo("Details and care")

        shop.tapAndSettle("Details and care")

        val texts = ShopScreens.texts(shop.window.decorView)
        assertTrue(texts.toString(), texts.any { "Fluid silk with a pleated skirt" in it })
    }


    /** Scrolls the page down until [text] shows. */
    private fun BottomNavigationActivity.scrollTo(text: String) {
        val list = ShopScreens.find(window.decorView) { it.id == R.id.product_details } as RecyclerView
        repeat(20) {
            if (text in ShopScreens.texts(list)) return
            list.scrollBy(0, list.height / 2)
            ShopScreens.idle()
        }
    }

    private lateinit var shopController: ActivityController<BottomNavigationActivity>

    /** Taps [text] and lets the 200 ms pass after which the page applies the changed sections. */
    private fun BottomNavigationActivity.tapAndSettle(text: String) {
        ShopScreens.tap(window.decorView, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** The shop the product link opens, as the launcher hands it on. */
    private fun linkToProduct(partNumber: String): BottomNavigationActivity {
        ShopScreens.presetCountry("US", "en")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/product/$partNumber")).setClass(app, BootstrapActivity::class.java)
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup()
        shopController = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        return shopController.get()
    }

    /** The shop as the product link leaves it, with the product page in front (scrolled past its gallery unless [atGallery]). */
    private fun openProduct(partNumber: String, atGallery: Boolean = false): BottomNavigationActivity {
        val shop = linkToProduct(partNumber)
        // The sections are applied 200 ms after they load, so the clock is moved on while waiting.
        fun gallery() = ShopScreens.find(shop.window.decorView) { it.id == R.id.gallery_view }
        ShopScreens.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            (gallery()?.height ?: 0) > 0
        }
        // The user scrolls past the gallery, which fills the screen, to the sections under it.
        if (!atGallery) (ShopScreens.find(shop.window.decorView) { it.id == R.id.product_details } as RecyclerView).scrollBy(0, gallery()!!.height)
        ShopScreens.idle { ShopScreens.texts(shop.window.decorView).contains(if (atGallery) "Maison Velu" else "Select a size") }
        return shop
    }
}
