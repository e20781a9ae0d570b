package com.obrario.sdk.bag.model

import java.io.Serializable

/** A message the shop attaches to the bag, e.g. a line short of stock ([partNumber]), with its short texts. */
data class OrderMessage(val severity: String = "", val shortMessage: List<String> = emptyList(), val code: String = "",
                        val partNumber: String? = null, val message: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -5317690201734580035L
    }
}
