/*
 * Holds a reminder's texts, link, timezone and date range as a serializable data class, passing
 * every value on to Event; startDate and endDate have no defaults, so callers must supply both.
 */
package com.obrario.sdk.coremedia.model

import java.io.Serializable
import java.util.Date

/**
 * This class represents a Reminder Event
 */
data class ReminderEvent(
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
         * A fixed ID lets Java serialization read stored instances while the class stays
         * compatible.
         */
        private const val serialVersionUID = 712201421425497776L
    }
}
