package com.obrario.sdk.bag.model

import java.io.Serializable

/** A bag line taken out (or cut down) by the last recalculation, and why. */
data class RemovedItem(val partNumber: String = "", val quantity: Int = 0, val reason: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 1792830047710302317L
    }
}
