/*
 * Models one returned line. Returns keeps two lists of these, items and returnLines, and
 * serialVersionUID pins the serialized form.
 */
package com.obrario.sdk.account.order.model

import java.io.Serializable

/** One returned line of a return. */
data class ReturnLines(val orderItemId: String = "", val partNumber: String = "", val quantity: Int = 0, val reason: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 3384462075207310275L
    }
}
