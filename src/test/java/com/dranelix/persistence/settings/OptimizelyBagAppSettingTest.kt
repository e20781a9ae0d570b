/*
 * Turns a Bag into the form OptimizelyBagAppSetting stores, using convertToOptimizelyBag, then
 * saves it and reads it back. The stored form keeps the order id, the unique item count and the
 * grand total. For each order item it keeps the part number, quantity and item price. Saving null
 * removes the stored bag.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.OptimizelyBagAppSetting.Companion.convertToOptimizelyBag
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bag kept from opening checkout until the order is confirmed. */
@RunWith(RobolectricTestRunner::class)
class OptimizelyBagAppSettingTest {

    private val setting = OptimizelyBagAppSetting(SharedPreferenceStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("optimizely-bag-test", Context.MODE_PRIVATE)))

    @Test
    fun theBagsOrderTotalAndLinesAreKeptUntilNoBagIsSaved() {
        // Two lines: the first has a price and the second has none, so both cases of the item
        // mapping are read back.
        val bag = Bag(
            orderId = "o-1", totalUniqueItems = 2, grandTotal = Amount("GBP", 100, 25000),
            orderItems = listOf(OrderItem(partNumber = "p-1", quantity = 2, orderItemPrice = Amount("GBP", 100, 20000)),
                OrderItem(partNumber = "p-2", quantity = 1))
        )

        // convertToOptimizelyBag is the companion's extension on Bag, imported by name above.
        setting.save(bag.convertToOptimizelyBag())
        val kept = setting.get()!!
        assertEquals("o-1", kept.orderId)
        assertEquals(2, kept.totalUniqueItems)
        assertEquals(Amount("GBP", 100, 25000), kept.grandTotal)
        // Items keep the bag's order, and the missing price of p-2 comes back as null rather than
        // as some amount.
        assertEquals(listOf(OptimizelyBagAppSetting.OptimizelyBagItem("p-1", 2, Amount("GBP", 100, 20000)),
            OptimizelyBagAppSetting.OptimizelyBagItem("p-2", 1, null)), kept.items)

        // Saving null leaves nothing to read, so get returns null, not an empty bag.
        setting.save(null)
        assertNull(setting.get())
    }
}
