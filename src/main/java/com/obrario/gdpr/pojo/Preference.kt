package com.obrario.gdpr.pojo

/** The user's answer to one consent field. */
data class Preference(
    val isConsentGranted: Boolean,
    val lastConsentModified: String?,
    val docVersion: String?,
    val docDate: String?
)
