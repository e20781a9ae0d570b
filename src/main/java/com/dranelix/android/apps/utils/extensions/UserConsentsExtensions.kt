package com.dranelix.android.apps.utils.extensions

import com.obrario.gdpr.pojo.UserConsents

// True when some required field has no granted consent yet.
fun UserConsents.hasConsentsToShow(): Boolean {
    return this.schema.fields.filterValues { it.required }.filterNot {
        // A required field with no stored preference counts as not granted.
        this.schema.isConsentGranted(it.value, this.preferences.get(it.key))
    }.isNotEmpty()
}
