/*
 * Maps one product entry from a JSON response into Kotlin fields, renaming keys such as UniqueID,
 * image1 and Designer_ntk and ignoring the attributes key.
 */
package com.obrario.wcs.product.pojo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.obrario.sdk.product.model.Seo

/**
 * String fields default to an empty string but stay nullable, so readers must handle both null and
 * empty; price and seo default to null.
 */
@JsonIgnoreProperties("attributes")
data class InternalProductsSummary(
        @field:JsonProperty("price")
        val price: InternalPrice? = null,

        @field:JsonProperty("imagePath")
        val imageTemplate: String? = "",

        @field:JsonProperty("image1")
        val imageViews: List<String> = emptyList(),

        @field:JsonProperty("designer")
        val designerName: String? = "",

        @field:JsonProperty("name")
        val name: String? = "",

        @field:JsonProperty("Designer_ntk")
        val designerIdentifier: String? = "",

        @field:JsonProperty("seo")
        val seo: Seo? = null,

        @field:JsonProperty("UniqueID")
        val productId: String? = "",

        @field:JsonProperty("partNumber")
        val partNumber: String? = ""
)
