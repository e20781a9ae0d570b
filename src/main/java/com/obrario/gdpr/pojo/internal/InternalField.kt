/*
 * Raw consent field that holds both the date and the version fields, any of them possibly null,
 * plus its legal texts by key.
 */
package com.obrario.gdpr.pojo.internal

data class InternalField(
    val type: String?,
    val currentDocDate: String?,
    val minDocDate: String?,
    val currentDocVersion: String?,
    val minDocVersion: String?,
    val format: String?,
    val required: Boolean?,
    val writeAccess: Boolean?,
    val legalStatements: Map<String, InternalLegalStatement>?
)
