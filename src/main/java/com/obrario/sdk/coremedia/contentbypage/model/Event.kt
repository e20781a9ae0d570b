/*
 * Sealed event model with string details and required start and end dates. EMPTY_EVENT is built
 * once, when the companion initializes, so its dates record that moment rather than each use.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable
import java.util.Date

sealed class Event (
        open val title: String = "",
        open val successMsg: String = "",
        open val eventURL: String = "",
        open val timezone: String = "",
        open val startDate: Date,
        open val endDate: Date,
        open val notes: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 2016894083913831094L
        val EMPTY_EVENT = EmptyEvent()
    }
}
