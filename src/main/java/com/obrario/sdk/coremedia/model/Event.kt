package com.obrario.sdk.coremedia.model

import java.io.Serializable
import java.util.Date

/**
 * Entity that contains information about an event
 *
 * @property title Event title
 * @property successMsg Event success message
 * @property eventURL Event URL
 * @property timezone Event time zone
 * @property startDate Event start date
 * @property endDate Event end date
 * @property notes Additional information
 */
sealed class Event(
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
        /**
         * Built once, when the companion is first initialised, so both of its dates hold that
         * moment rather than the time of each use.
         */
        val EMPTY_EVENT = EmptyEvent()
    }
}
