/*
 * Raw consents data: the schema and the answers, each of which may be absent.
 */
package com.obrario.gdpr.pojo.internal

data class InternalConsents(
    val preferencesSchema: InternalPreferencesSchema?,
    val preferences: Map<String, InternalPreference>?
)
