package com.obrario.sdk.product.model

import java.io.Serializable

/** A product video: where it plays from and its still. */
data class Video(val url: String = "", val thumbnailUrl: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 5301228466019347201L
    }
}
