/*
 * Raw schema response; unlike InternalConsents, its preferences schema is non-null.
 */
package com.obrario.gdpr.pojo.internal

data class InternalSchema(val preferencesSchema: InternalPreferencesSchema)
