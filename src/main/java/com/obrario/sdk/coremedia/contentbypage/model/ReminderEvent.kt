/*
 * Carries reminder event data and passes every field to Event's constructor. Only startDate and
 * endDate lack defaults, so each instance needs both dates, while text fields default to empty
 * strings.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable
import java.util.Date

data class ReminderEvent(
    override val title: String = "",
    override val successMsg: String = "",
    override val eventURL: String = "",
    override val timezone: String = "",
    override val startDate: Date,
    override val endDate: Date,
    override val notes: String = ""
): Event(title, successMsg, eventURL, timezone,startDate, endDate,notes),Serializable {
    companion object {
        private const val serialVersionUID = 712201421425497776L
    }
}
