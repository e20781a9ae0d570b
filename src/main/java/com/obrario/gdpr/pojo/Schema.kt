package com.obrario.gdpr.pojo

/** The consents a store asks for, by field name. */
data class Schema(val fields: Map<String, Field>) : UserConsentResponse
