/*
 * Raw consent fields of a store, keyed by field name.
 */
package com.obrario.gdpr.pojo.internal

data class InternalPreferencesSchema(val fields: Map<String, InternalField>)
