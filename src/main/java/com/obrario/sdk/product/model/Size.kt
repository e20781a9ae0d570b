package com.obrario.sdk.product.model

import java.io.Serializable

/** The size of a sku as the shop labels it, and its labels in each sizing scheme. */
data class Size(val labelSize: String = "", val schemas: List<SizeSchema> = emptyList()) : Serializable {
    companion object {
        private const val serialVersionUID = -1687301220470919432L
    }
}
