@file:JvmName("SchemaExtensions")

package com.dranelix.android.base.utils.extensions

import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.Preference
import com.obrario.gdpr.pojo.Schema

fun Schema.isConsentGranted(field: Field?, preference: Preference?): Boolean {

    // A null preference, or one without granted consent, never counts as consent for either field
    // type.
    return when (field) {
        is Field.DatedField -> {
            // Consent holds when the preference document is dated on or after the field's minimum
            // date (ISO-8601 dates, which order as text).
            if (preference?.isConsentGranted == true)
                (field.minDocDate == preference.docDate) || (preference.docDate?.let { it > field.minDocDate } == true)
            else false
        }

        is Field.VersionedField -> {
            // A missing version counts as 0, so a field with no minimum accepts any granted
            // preference.
            val minDocVersion = field.minDocVersion?.toFloatOrNull() ?: 0f
            val docVersion = preference?.docVersion?.toFloatOrNull() ?: 0f

            if (preference?.isConsentGranted == true)
                (docVersion >= minDocVersion)
            else false

        }

        else -> false
    }
}
