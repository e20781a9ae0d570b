package com.obrario.sdk.product.model

import java.io.Serializable

/** One view of a product picture and its size. */
data class Image(val url: String = "", val view: String = "", val width: Int = 0, val height: Int = 0) : Serializable
