package com.obrario.sdk.product.model

import java.io.Serializable

/** The product's keyword in shop URLs. */
data class Seo(val seoURLKeyword: String = "") : Serializable
