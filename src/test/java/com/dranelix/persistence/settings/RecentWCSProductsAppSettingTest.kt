/*
 * Adds twenty products and then one of them again, and reads the stored list back through
 * products.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.persistence.SharedPreferenceStore
import com.obrario.sdk.product.model.ProductSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The products opened from lists: newest first, each once, at most sixteen, kept across reads. */
@RunWith(RobolectricTestRunner::class)
class RecentWCSProductsAppSettingTest {

    private val setting = RecentWCSProductsAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("recent-wcs-test", Context.MODE_PRIVATE))
    )

    @Test
    fun aProductOpenedAgainMovesToTheFrontAndTheListIsCapped() {
        (1..20).forEach { setting.add(ProductSummary(partNumber = "p$it", name = "Product $it")) }
        // Traced: after p1 to p20 the list is p20 down to p5, sixteen items. Adding p10 again
        // takes it out of the middle and puts it first, giving p10, p20, p19 and so on, still
        // sixteen items with one p10.
        setting.add(ProductSummary(partNumber = "p10", name = "Product 10"))

        val partNumbers = setting.products.map { it.partNumber }
        assertEquals(16, partNumbers.size)
        assertEquals(listOf("p10", "p20", "p19"), partNumbers.take(3))
        assertEquals(1, partNumbers.count { it == "p10" })
        // The entry in front carries the name from the newly added summary.
        assertEquals("Product 10", setting.products.first().name)
    }
}
