package com.dranelix.android.base.core.notifications

import android.app.Notification
import android.app.NotificationManager
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsViewModel
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import stubserver.StubServer

/**
 * The abandoned-bag reminder: a guest puts an item in the bag through the product page's add, the
 * shop goes to the background, and the reminder's check (what its scheduled job runs) posts the
 * bag reminder once the bag has been left longer than the threshold, and nothing before.
 */
@RunWith(RobolectricTestRunner::class)
class AbandonedBagReminderTest {

    private val server = StubServer.start(0)
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    /** The legacy API switch lives in an app-wide singleton that outlasts the test's application. */
    @After
    fun tearDown() {
        LegacyApiUtils.setUseLegacyApi(false)
        server.stop()
    }

    /** The shop opened, one item added as the product page adds it, then the shop left in the background. */
    private fun leaveAnItemInTheBag() {
        val shop = ShopScreens.openShop()
        val add = EntryPointAccessors.fromApplication(app, ProductDetailsViewModel.Dependencies::class.java).addItemToBagUseCase()
        assertTrue(runBlocking { add("100500-NAV-M") } is UseCaseResult.SuccessResult)
        shop.pause().stop()
    }

    /** The reminder's service as its job starts it. */
    private fun reminder() = Robolectric.buildService(AbandonedBagNotificationService::class.java).create().get()

    @Test
    fun aBagLeftLongerThanTheThresholdGetsTheReminder() {
        leaveAnItemInTheBag()
        val reminder = reminder()
        // Four hours on: the bag was last changed that long before the check runs.
        reminder.bagLastModifiedAppSetting.save(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4)))

        reminder.checkForAbandonedBag()
        ShopScreens.idle { notifications.isNotEmpty() }

        val shown = notifications.single()
        assertEquals("Your bag is waiting for you", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aBagChangedWithinTheThresholdGetsNoReminderYet() {
        leaveAnItemInTheBag()

        reminder().checkForAbandonedBag()
        ShopScreens.idle()

        assertTrue(notifications.toString(), notifications.isEmpty())
    }

    @Test
    fun aLegacyBagWithAnItemAddedJustNowGetsNoReminderYet() {
        val reminder = reminder()
        LegacyApiUtils.setUseLegacyApi(true)
        // The legacy bag's history as its database hands it back, newest first: one item added a
        // minute ago, one four hours ago.
        val history = listOf(TimeUnit.MINUTES.toMillis(1), TimeUnit.HOURS.toMillis(4)).map { ago ->
            LocalBagTransaction().apply { creationDate = Date(System.currentTimeMillis() - ago) }
        }
        reminder.itemSyncManager = object : ItemSyncManager(null, null, null, null, null, null) {
            override fun getBagTransactions(unSynced: Boolean) = history
        }

        reminder.checkForAbandonedBag()
        ShopScreens.idle()

        assertTrue(notifications.toString(), notifications.isEmpty())
    }
}
