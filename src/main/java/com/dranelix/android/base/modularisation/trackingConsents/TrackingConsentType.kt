/*
 * Maps numeric tracking consent ids to consent categories.
 */
package com.dranelix.android.base.modularisation.trackingConsents

enum class TrackingConsentType(val id: Int) {
    PROFILING(1),
    ANALYTICAL(2),
    FUNCTIONAL(3),
    TECHNICAL(4),
    UNKNOWN(-1);

    companion object {

        /**
         * Scans all entries for a matching id; an unmatched id, such as 0, yields UNKNOWN.
         */
        fun fromId(id: Int): TrackingConsentType {
            return values().find {
                it.id == id
            } ?: UNKNOWN
        }

    }

}
