/*
 * Raw legal text of a consent field; every value may be null.
 */
package com.obrario.gdpr.pojo.internal

data class InternalLegalStatement(val purpose: String?, val documentUrl: String?, val url: String?)
