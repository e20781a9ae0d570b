package com.obrario.gdpr.pojo

/** A legal text a consent field refers to. */
data class LegalStatement(val purpose: String?, val documentUrl: String?, val url: String?)
