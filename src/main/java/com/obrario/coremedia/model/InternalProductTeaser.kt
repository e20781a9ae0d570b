/*
 * Holds a product teaser as parsed data. Every field is optional, the two flags default to false,
 * and the image and badge lists default to empty rather than null.
 */
package com.obrario.coremedia.model

import com.obrario.wcs.product.pojo.InternalBadge
import com.obrario.wcs.product.pojo.InternalImage

data class InternalProductTeaser(
    val type: String? = null,
    val selected: Boolean? = false,
    val externalId: String? = null,
    val name: String? = null,
    val currency: String? = null,
    val visible: Boolean? = false,
    val listPrice: String? = null,
    val designerIdentifier: String? = null,
    val designerName: String? = null,
    val images: List<InternalImage>? = listOf(),
    val badges: List<InternalBadge>? = listOf()
)
