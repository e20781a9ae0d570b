/*
 * Decides whether a stored preference grants consent for a schema field by comparing the document
 * date or version it was given with the field's minimum.
 */
package com.dranelix.android.apps.utils.extensions

import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.Preference
import com.obrario.gdpr.pojo.Schema

fun Schema.isConsentGranted(field: Field?, preference: Preference?) : Boolean {
    return if (field is Field.DatedField) {
        // A dated field needs granted consent on a document dated at or after its minimum date; a
        // null docDate fails.
        preference != null && preference.isConsentGranted &&
                (field.minDocDate == preference.docDate
                        || preference.docDate?.after(field.minDocDate) ?: false)
    } else if (field is Field.VersionedField) {
        // Missing versions count as 0, so a field without minDocVersion accepts any granted
        // preference.
        preference != null && preference.isConsentGranted &&
                (preference.docVersion ?: 0f) >= (field.minDocVersion ?: 0f)
    } else false
}
