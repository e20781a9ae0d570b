/*
 * Checks the category helpers on the SDK's Category model. Finding the sale category and the
 * standard test both read the page-type attribute, with the standard test also checking the label.
 * Visibility depends on a start and end date window around the current time.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.Visibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class CategoryExtensionsTest {

    /**
     * A page-type attribute with a single value, the value these helpers compare against.
     */
    private fun pageType(type: String) = listOf(Attribute("CAT_ATTR_PAGE_TYPE", values = listOf(AttributeValue(type))))

    /**
     * Milliseconds in a day, as a Long to match System.currentTimeMillis().
     */
    private val dayMillis = 24 * 60 * 60 * 1000L

    @Test
    fun theSaleCategoryIsFoundAmongTopLevelCategoriesOnly() {
        val sale = Category(urlKeyword = "/sale", attributes = pageType("MARK_DOWN"))
        val clothing = Category(urlKeyword = "/clothing", attributes = pageType("STANDARD"))
        // The MARK_DOWN category is found even though it comes second in the list.
        assertEquals("/sale", listOf(clothing, sale).getSale()?.urlKeyword)
        // A sale child under a standard parent is not looked at.
        assertNull(listOf(clothing.copy(children = listOf(sale))).getSale())
    }

    @Test
    fun aStandardCategoryWithABlacklistedLabelIsNotStandard() {
        assertTrue(Category(label = "Dresses", attributes = pageType("STANDARD")).isStandardCategory)
        // The page type is still STANDARD, yet this label makes the category not standard.
        assertFalse(Category(label = "Wish list picks", attributes = pageType("STANDARD")).isStandardCategory)
        // A MARK_DOWN page type is not standard, whatever the label.
        assertFalse(Category(label = "Dresses", attributes = pageType("MARK_DOWN")).isStandardCategory)
    }

    @Test
    fun aCategoryIsHiddenOnlyOutsideAWindowWithBothDates() {
        val now = System.currentTimeMillis()
        // A window that ended a day ago, with both dates set.
        val past = Visibility(Date(now - 2 * dayMillis), Date(now - dayMillis))
        // A window from a day ago to a day ahead, which contains now.
        val current = Visibility(Date(now - dayMillis), Date(now + dayMillis))
        assertFalse(Category(visibility = past).isVisible)
        assertTrue(Category(visibility = current).isVisible)
        // An open-ended window (one date only) or none at all keeps the category shown.
        assertTrue(Category(visibility = Visibility(endDate = Date(now - dayMillis))).isVisible)
        assertTrue(Category().isVisible)
    }
}
