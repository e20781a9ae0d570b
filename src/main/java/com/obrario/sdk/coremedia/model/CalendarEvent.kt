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
data class CalendarEvent(
    override val title: String = "",
    override val successMsg: String = "",
    override val eventURL: String = "",
    override val timezone: String = "",
    override val startDate: Date,
    override val endDate: Date,
    override val notes: String = ""
) : Event(title, successMsg, eventURL, timezone, startDate, endDate, notes), Serializable {

    companion object {
        /**
         * Keep this value fixed: changing it makes events serialized earlier fail to deserialize
         * with InvalidClassException.
         */
        private const val serialVersionUID = 712201421425497776L
    }
}
