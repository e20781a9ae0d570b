/*
 * Placeholder Event whose start and end dates both equal its construction time; every string stays
 * empty.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable
import java.util.Date

class EmptyEvent : Event(startDate = Date(), endDate = Date()), Serializable {

    companion object {
        private const val serialVersionUID = 712201424425497776L
    }
}
