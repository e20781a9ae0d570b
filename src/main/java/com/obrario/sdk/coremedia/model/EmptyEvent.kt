package com.obrario.sdk.coremedia.model

import java.io.Serializable
import java.util.Date

/**
 * Default entity that contains empty information about an event
 */
class EmptyEvent : Event(startDate = Date(), endDate = Date()), Serializable {

    companion object {
        /**
         * Keep fixed so serialized empty events still deserialize.
         */
        private const val serialVersionUID = 712201424425497776L
    }
}
