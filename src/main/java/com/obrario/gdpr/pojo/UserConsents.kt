package com.obrario.gdpr.pojo

/** The consent schema of the store with the user's answers, by field name. */
data class UserConsents(val preferencesSchema: Schema, val preferences: Map<String, Preference>) : UserConsentResponse
