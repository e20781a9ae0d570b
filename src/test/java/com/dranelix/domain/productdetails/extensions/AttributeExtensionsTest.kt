/*
 * Checks the five page-type flags defined on a nullable Attribute. Which flag is set depends on
 * the attribute's value, but only when its identifier is the page type one, and the identifier is
 * matched regardless of case.
 */
package com.dranelix.domain.productdetails.extensions

import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import org.junit.Assert.assertEquals
import org.junit.Test

class AttributeExtensionsTest {

    /**
     * The flags in a fixed order: isStandardCategory, isSaleCategory, isJustIn,
     * isDesignerCategory, isEipPreview. Each expected list reads position by position.
     */
    private fun pageTypes(attribute: Attribute?) = listOf(attribute.isStandardCategory, attribute.isSaleCategory,
        attribute.isJustIn, attribute.isDesignerCategory, attribute.isEipPreview)

    @Test
    fun onlyThePageTypeAttributeTellsTheCategoryKind() {
        val sale = Attribute(identifier = "cat_attr_page_type", values = listOf(AttributeValue(identifier = "MARK_DOWN")))
        assertEquals(listOf(false, true, false, false, false), pageTypes(sale))

        val designer = Attribute(identifier = "CAT_ATTR_PAGE_TYPE", values = listOf(AttributeValue(identifier = "DESIGNER")))
        assertEquals(listOf(false, false, false, true, false), pageTypes(designer))

        // MARK_DOWN under any other identifier sets nothing, and a null attribute leaves all five
        // flags false.
        val other = Attribute(identifier = "Colour", values = listOf(AttributeValue(identifier = "MARK_DOWN")))
        assertEquals(List(5) { false }, pageTypes(other))
        assertEquals(List(5) { false }, pageTypes(null))
    }
}
