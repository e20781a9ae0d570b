/*
 * Raw answer to one consent field: whether it was granted, with its document details.
 */
package com.obrario.gdpr.pojo.internal

data class InternalPreference(
    val isConsentGranted: Boolean,
    val lastConsentModified: String?,
    val docVersion: String?,
    val docDate: String?
)
