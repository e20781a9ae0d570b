/*
 * Checks how a product's derived readings come out of extension functions and utilities. The
 * summary and the analytics item take their badges, id, colour and price from the colour flagged
 * as selected. The category checks look below the root of the master-category chain. Size labels
 * are prefixed with the size schema's label, and part-number links are built from a country plus
 * an optional language. One shared product feeds the first two tests; the other tests build their
 * own inputs.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor

import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.getSizeLabel
import com.dranelix.android.base.utils.extensions.isLuxuryCategory
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.toProductSummary
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.MasterCategory
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Size
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product page's readings of a product: its selected colour, its sizes, its category, its links. */
@RunWith(RobolectricTestRunner::class)
class ProductPageModelTest {

    /**
     * Navy is the only colour with isSelected set, and its price (120000) differs from both the
     * product's and black's, so any value read from it shows that the selected colour was used.
     * The name carries HTML bold tags, and the category chain nests LuxuryWatches under
     * Accessories.
     */
    private val product = ProductDetails(
        partNumber = "1000",
        name = "<b>Wool</b> coat",
        designerName = "Designer",
        pricing = Price(currency = "gbp", divisor = 100, amount = 100000),
        colours = listOf(
            Colour(partNumber = "1000-black", identifier = "black", badges = listOf(Badge(key = "A")), price = Price(currency = "gbp", divisor = 100, amount = 50000, wasAmount = 100000)),
            Colour(partNumber = "1000-navy", identifier = "navy", isSelected = true, badges = listOf(Badge(key = "B")), price = Price(currency = "gbp", divisor = 100, amount = 120000))
        ),
        masterCategory = MasterCategory(identifier = "Accessories", labelEn = "Accessories", child = MasterCategory(identifier = "LuxuryWatches", labelEn = "Luxury watches"))
    )

    @Test
    fun theSelectedColourSpeaksForTheProduct() {
        // The badges come from navy (B, not black's A), but the part number stays the product's
        // "1000", not the colour's "1000-navy".
        val summary = product.toProductSummary()
        assertEquals(listOf(Badge(key = "B")), summary.badges)
        assertEquals("1000", summary.partNumber)

        // Expected values: position 2 is reported as 3, one higher. The price is 120000 / divisor
        // 100 = 1200.00, with two decimal places, because BigDecimal equality compares scale.
        // "gbp" is upper-cased, the name's tags are stripped, and category2 is the child
        // category's label.
        val item = product.convertToAnalyticsItem(position = 2, brand = Brand.NAP)
        assertEquals("1000-navy", item.id)
        assertEquals("navy", item.colourVariant)
        assertEquals(BigDecimal("1200.00"), item.price)
        assertEquals("GBP", item.currency)
        assertEquals(3, item.position)
        assertEquals("Wool coat", item.name)
        assertEquals("Luxury watches", item.category2)
    }

    @Test
    fun luxuryLinesAreFoundAnywhereOnTheCategoryPath() {
        // The root is Accessories, so this passes only if the watch check also looks at the child
        // category.
        assertTrue(product.masterCategory.isLuxuryWatch())
        assertTrue(product.masterCategory.isLuxuryCategory())
        // FineJewelry counts as a luxury category on its own, but not as a watch.
        assertTrue(MasterCategory(identifier = "FineJewelry").isLuxuryCategory())
        assertFalse(MasterCategory(identifier = "FineJewelry").isLuxuryWatch())
        // The check is an extension on a nullable receiver: a null category gives false instead of
        // throwing.
        assertFalse((null as MasterCategory?).isLuxuryCategory())
    }

    @Test
    fun sizesAndCodesReadAsTheShopShowsThem() {
        val context = RuntimeEnvironment.getApplication()
        val schema = Attribute(identifier = "SIZE_SCHEMA", values = listOf(AttributeValue(label = "IT")))
        // With a schema, the label is the schema value's label, a space, then the size: "IT" +
        // "40".
        assertEquals("IT 40", Size("40").getSizeLabel(context, schema))
        assertEquals("40", Size("40").getSizeLabel(context, null))
        // An empty size gives the one_size string even when a schema is present.
        assertEquals(context.getString(com.dranelix.android.base.R.string.one_size), Size("").getSizeLabel(context, schema))

        // The UK locale makes the grouping separator a comma, so the expected strings do not
        // depend on the machine's locale.
        Locale.setDefault(Locale.UK)
        assertEquals("1,234,567", StringUtils.formatLargeNumber("1234567"))
        // A leading zero and non-digit characters both leave the input unchanged instead of
        // grouping it.
        assertEquals("0123456", StringUtils.formatLargeNumber("0123456"))
        assertEquals("AB-12", StringUtils.formatLargeNumber("AB-12"))
    }

    @Test
    fun productLinksCarryTheUsersLocale() {
        // The language and country are lower-cased and joined with a hyphen ("EN" + "GB" gives
        // "en-gb"), and the base's trailing slash is not doubled.
        assertEquals(
            "https://www.shop.example/en-gb/shop/product/1000",
            UrlUtils.generatePartNumberUrl("1000", "GB", "https://www.shop.example/", "EN")
        )
        // Without a language only the country ("gb") is used, and a base with no trailing slash
        // still gets exactly one slash.
        assertEquals(
            "https://www.shop.example/gb/shop/product/1000",
            UrlUtils.generatePartNumberUrl("1000", "GB", "https://www.shop.example")
        )
    }
}
