package com.obrario.sdk.product.model

import java.io.Serializable

/** A sort order a listing offers, and whether it is the one applied. */
data class OrderBy(val key: String = "", val label: String = "", val selected: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = -3922170385120497735L
    }
}
