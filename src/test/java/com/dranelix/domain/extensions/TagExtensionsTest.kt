/*
 * Checks isSegmentationTag and getTagSegmentationValues on Tags; in these tags a tag's children
 * carry the values.
 */
package com.dranelix.domain.extensions

import com.obrario.sdk.coremedia.model.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TagExtensionsTest {

    @Test
    fun segmentsAreTheValuesOfTheSegmentationTagsOnly() {
        val tags = listOf(
            Tag("Segmentation", listOf(Tag("LOS_EIP"), Tag(""), Tag("VIP"))),
            Tag("Campaign", listOf(Tag("SUMMER"))),
            Tag("segmentation", listOf(Tag("NEW_CUSTOMER")))
        )

        // The type test ignores case, so "segmentation" counts as well as "Segmentation".
        assertTrue(tags[2].isSegmentationTag)
        assertFalse(tags[1].isSegmentationTag)
        // Values come in tag order, blank values left out, other tag types ignored.
        assertEquals(listOf("LOS_EIP", "VIP", "NEW_CUSTOMER"), tags.getTagSegmentationValues())
        // Without a segmentation tag the result is an empty list, not null.
        assertEquals(emptyList<String>(), listOf(Tag("Campaign", listOf(Tag("SUMMER")))).getTagSegmentationValues())
    }
}
