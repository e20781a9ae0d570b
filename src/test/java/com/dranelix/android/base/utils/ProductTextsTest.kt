/*
 * Checks the text builders for the product page and checkout. ProductUtils joins description and
 * size-and-fit parts with <br> for HTML display. AddressUtils joins address, payment and shipping
 * parts with \n. The SKU checks cover which badge is shown beside a size and which size schema
 * counts as the user's.
 */
package com.dranelix.android.base.utils

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.BadgeType
import com.obrario.sdk.product.model.Size
import com.obrario.sdk.product.model.SizeSchema
import com.obrario.sdk.product.model.Sku
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import org.junit.Assert.assertEquals
import org.junit.Test

/** The product page's description and size-and-fit texts, and the checkout's address texts. */
class ProductTextsTest {

    @Test
    fun descriptionsDropEmptyLinesPutMadeInLastAndBecomeListItems() {
        // The input splits into "Cotton", an empty part, " Machine wash " and a trailing empty
        // part. Empty parts are dropped, the rest trimmed, and the made-in text appended last.
        val formatted = ProductUtils.formatProductDescription("Cotton<br><br> Machine wash <br/>", "Made in Italy")
        assertEquals("Cotton<br>Machine wash<br>Made in Italy", formatted)
        // Every <br>-separated line gets a "- " prefix.
        assertEquals("- Cotton<br>- Machine wash<br>- Made in Italy", ProductUtils.prefixProductDescriptions(formatted))
        // Text already starting with "- " is not prefixed again.
        assertEquals("- Already", ProductUtils.prefixProductDescriptions("- Already"))
    }

    @Test
    fun sizeAndFitTakesTheSizesOwnDetailsOverTheColours() {
        // Builds an Attribute whose values each carry one of the given labels.
        fun attribute(label: String, vararg values: String) = Attribute(label = label, values = values.map { AttributeValue(label = it) })
        val colourFit = listOf(attribute("Fit", "Regular"))
        val colourMeasures = listOf(attribute("Length", "70cm"))
        val skuMeasures = listOf(attribute("Length", "72cm", "sleeve 60cm"))

        // The SKU's measurements replace the colour's: 72cm appears, 70cm does not. Several values
        // are joined with ", " after the label and a colon, and the leading text comes first.
        assertEquals("True to size<br>Fit: Regular<br>Length: 72cm, sleeve 60cm",
            ProductUtils.combineSizeAndFit("True to size", colourFit, colourMeasures, null, skuMeasures))
        // With empty SKU lists the colour's measurements are used, and a null leading text adds no
        // line.
        assertEquals("Fit: Regular<br>Length: 70cm",
            ProductUtils.combineSizeAndFit(null, colourFit, colourMeasures, emptyList(), emptyList()))
    }

    @Test
    fun addressesAndShippingMethodsAreShownOnePartALine() {
        // The second address line is empty, and the expected output shows no line for it.
        val address = Address(firstName = "Ada", lastName = "Lovelace", addressLine = listOf("1 Main St", ""),
            city = "London", zipCode = "N1 9GU", country = "GB")
        // The city and zip code share a line joined by ", ", and the country ends the text.
        assertEquals("Ada Lovelace\n1 Main St\nLondon, N1 9GU\nGB", AddressUtils.generateAddress(address))
        // The payment text becomes the first line, above the same address.
        assertEquals("Card ending 1234\nAda Lovelace\n1 Main St\nLondon, N1 9GU\nGB",
            AddressUtils.generatePaymentMethod("Card ending 1234", address))

        // The upper snake-case type becomes sentence case, with underscores turned into spaces.
        assertEquals("Express delivery", AddressUtils.formatShippingMethodType("EXPRESS_DELIVERY"))
        // A description is added on its own line under the formatted type.
        assertEquals("Express delivery\nNext working day",
            AddressUtils.generateShippingMethod(ShippingMethod(type = "EXPRESS_DELIVERY", description = "Next working day")))
        // A method with a name shows that name instead of the formatted type.
        assertEquals("Premier", AddressUtils.generateShippingMethod(ShippingMethod(type = "PREMIER_DELIVERY", name = "Premier")))
    }

    @Test
    fun aSkuSizeShowsItsStockBadgeAndTheSchemaTheUserShopsIn() {
        val sku = Sku(
            size = Size(labelSize = "40", schemas = listOf(SizeSchema("UK", listOf("8")), SizeSchema("IT", listOf("40"), selected = true))),
            badges = listOf(Badge(key = "NEW", label = "New season", type = BadgeType.MERCHANDISING), Badge(key = "LOW_STOCK", label = "Low stock", type = BadgeType.STOCK)),
        )
        // Only the STOCK badge's label is appended, after " - ". The merchandising badge listed
        // first is ignored.
        assertEquals("IT 40 - Low stock", ProductUtils.formatSkuSizeWithBadge(sku, "IT 40"))
        // With no stock badge left, the size label stands alone.
        assertEquals("IT 40", ProductUtils.formatSkuSizeWithBadge(sku.copy(badges = sku.badges.take(1)), "IT 40"))
        // The schema flagged selected is returned, not the first in the list.
        assertEquals("IT", ProductUtils.selectedSizeSchema(sku)?.country)
        // A SKU with no size gives null.
        assertEquals(null, ProductUtils.selectedSizeSchema(Sku()))
    }
}
