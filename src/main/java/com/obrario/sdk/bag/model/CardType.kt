package com.obrario.sdk.bag.model

import java.io.Serializable

/** A card brand a payment method takes: its name, the pattern of its numbers and of its security code. */
data class CardType(val type: String = "", val typeRegex: String? = null, val cvvRegex: String? = null) : Serializable {

    /** The brand's name ([type]). */
    val cardType: String get() = type

    companion object {
        private const val serialVersionUID = 3170512648470926853L
    }
}
