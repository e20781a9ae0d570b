package com.dranelix.android.base.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import com.dranelix.android.base.injection.widget.WidgetEntryPoint
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.base.ui.widget.receiver.YnapWidgetReceiver
import com.dranelix.android.base.ui.widget.screens.YnapWidget
import com.dranelix.android.base.ui.widget.statedefinition.WidgetSerialiser
import com.dranelix.android.base.ui.widget.statedefinition.WidgetStateDefinition
import com.dranelix.persistence.GsonSerialiser
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The home-screen widget as the system drives it: a widget bound to the receiver gets its update
 * broadcast, and its view model (reached as YnapWidget reaches it) stores the stand-in's new
 * arrivals as the widget's state; a tap on a product opens that product's deep link in the app, which shows its page.
 * The Glance rendering itself is not checked: the build's resources stop at v29, and Glance's
 * layout tables need its v31+ layouts.
 */
@RunWith(RobolectricTestRunner::class)
class YnapWidgetReceiverTest {

    @Test
    fun widgetLoadsTheNewArrivalsAndATapOpensTheProduct() {
        val server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        try {
            val context = RuntimeEnvironment.getApplication()
            val manager = AppWidgetManager.getInstance(context)
            val provider = ComponentName(context, YnapWidgetReceiver::class.java)
            shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            shadowOf(manager).bindAppWidgetId(WIDGET_ID, provider)
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)),
            )
            val glanceId = await { GlanceAppWidgetManager(context).getGlanceIds(YnapWidget::class.java).single() }

            val viewModel = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).getWidgetViewModel()
            val stateDefinition = WidgetStateDefinition.getInstance(WidgetSerialiser(GsonSerialiser()))
            await { viewModel.getData(stateDefinition, IMAGE_WIDTH_IN_PX) }
            // The widget's own first composition fetches too (its Loading may land after this one's Content).
            val state = await {
                var state = getAppWidgetState<WidgetState>(context, stateDefinition, glanceId)
                while (state == WidgetState.Loading) state = getAppWidgetState(context, stateDefinition, glanceId).also { delay(50) }
                state
            } as WidgetState.Content
            assertEquals(18, state.numOfItems)
            assertEquals("100100", state.images.first().productId)

            val tap = YnapWidget().getProductDetailsIntent(viewModel, context, state.images.first().productId)
            assertEquals(BottomNavigationActivity::class.java.name, tap.component?.className)
            assertTrue(tap.dataString, tap.dataString!!.matches(Regex("shopapp://www\\.shop\\.example/[a-z]{2}-[a-z]{2}/shop/product/100100")))

            // The shop (its country set) opens that product's page for the tap.
            ShopScreens.presetCountry("GB", "en")
            val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, tap).setup().get()
            // The page heads its gallery with the product's designer.
            fun shown() = shop.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.simpleName == "ProductDetailsFragment" } &&
                "Maison Velu" in ShopScreens.texts(shop.window.decorView)
            ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); shown() }
            assertTrue(shop.supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(), shown())
        } finally {
            server.stop()
        }
    }

    /** Runs [block] off the main thread while the main looper turns, as Glance's sessions need it to. */
    private fun <T> await(block: suspend () -> T): T {
        val result: Deferred<T> = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (result.isCompleted) return result.getCompleted()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private companion object {
        const val WIDGET_ID = 1
        const val IMAGE_WIDTH_IN_PX = 200
    }
}
