/*
 * Holds a product teaser's display data, with every field defaulting to empty or false.
 */
package com.fentetra.coremedia.contentbypage.pojo

import com.obrario.wcs.product.pojo.InternalBadge
import com.obrario.wcs.product.pojo.InternalImage

/**
 * Since badges is a constructor property, equals, hashCode and copy use the stored value, so null
 * and an empty list compare unequal even though getBadges returns the same result.
 */
data class InternalProductTeaser(
        val type: String = "",
        val selected: Boolean = false,
        val externalId: String = "",
        val name: String = "",
        val currency: String = "",
        val visible: Boolean = false,
        val listPrice: String = "",
        val designerIdentifier: String = "",
        val designerName: String = "",
        val images: List<InternalImage> = emptyList(),
        private val badges: List<InternalBadge>? = emptyList()
) {
    // Badges may be missing from the payload; callers always get a list.
    fun getBadges(): List<InternalBadge> = badges ?: emptyList()
}
