package com.obrario.wcs.product.pojo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.obrario.sdk.product.model.Seo

/**
 * The JSON "attributes" field is ignored. String fields default to empty but stay nullable, so
 * null must still be handled; price and seo default to null.
 */
@JsonIgnoreProperties("attributes")
data class InternalProductsSummary(
        @JsonProperty("price")
        val price: InternalPrice? = null,

        @JsonProperty("imagePath")
        val imageTemplate: String? = "",

        @JsonProperty("image1")
        val imageViews: List<String> = emptyList(),

        @JsonProperty("designer")
        val designerName: String? = "",

        @JsonProperty("name")
        val name: String? = "",

        @JsonProperty("Designer_ntk")
        val designerIdentifier: String? = "",

        @JsonProperty("seo")
        val seo: Seo? = null,

        @JsonProperty("UniqueID")
        val productId: String? = "",

        @JsonProperty("partNumber")
        val partNumber: String? = ""
)
