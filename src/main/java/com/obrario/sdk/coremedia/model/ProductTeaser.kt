package com.obrario.sdk.coremedia.model

import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Image
import java.io.Serializable

/**
 * This class represents a generic Product teaser
 *
 * @property productLink The principal link for the product
 * @property externalId The external ID of this product
 * @property selected Defines whether this product is marked as "selected" or not
 * @property designerId The unique ID of the designer of this product
 * @property visible Defines whether this product is marked as "visible" or not
 * @property listPrice The base price for this product
 * @property currency The base currency for this product
 * @property images List of Images (object representation of a single image role) linked with this Product
 */
data class ProductTeaser(
        override val title: String = "",
        override val layoutVariant: String = "",
        override val callToActionEnabled: Boolean = false,
        val productLink: String = "",
        val externalId: String = "",
        val selected: Boolean = false,
        val designerId: String = "",
        val designerName: String = "",
        val visible: Boolean = false,
        val listPrice: String = "",
        val currency: String = "",
        val images: List<Image> = emptyList(),
        val badges: List<Badge> = emptyList()
) : Teaser(title, layoutVariant, callToActionEnabled), Serializable {

    companion object {
        /**
         * Fixed version ID, so serialized ProductTeaser instances stay readable after compatible
         * field changes. Changing it makes earlier serialized instances fail with
         * InvalidClassException. Serializing also fails if any Image or Badge in the lists is not
         * Serializable.
         */
        private const val serialVersionUID = 760701424425497776L
    }
}
