/*
 * Holds one product teaser's display data and hands only title and callToActionEnabled up to
 * Teaser. Every field has an empty or false default, so a no-argument instance is valid.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Image

import java.io.Serializable

/**
 * Images and badges default to empty lists rather than null, so callers can iterate without null
 * checks.
 */
data class ProductTeaser(
    override val title: String = "",
    val productLink:String = "",
    val externalId:String = "",
    val selected:Boolean = false,
    val designerIdentifier:String = "",
    val designerName:String = "",
    val visible:Boolean = false,
    val listPrice:String = "",
    val currency:String = "",
    val images:List<Image> = emptyList(),
    val badges: List<Badge> = emptyList(),
    override val callToActionEnabled:Boolean = false
): Teaser(title, callToActionEnabled),Serializable {
    companion object {
        /**
         * A fixed id is used instead of one computed from the class shape, so serialized data
         * keeps matching it.
         */
        private const val serialVersionUID = 760701424425497776L
    }
}
