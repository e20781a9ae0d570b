package com.obrario.gdpr.pojo

/**
 * One consent the user can give. The back end versions its legal texts either by date or by
 * version number.
 */
sealed class Field {
    abstract val type: String?
    abstract val format: String?
    abstract val required: Boolean?
    abstract val writeAccess: Boolean?
    abstract val legalStatements: Map<String, LegalStatement>?

    data class DatedField(
        override val type: String?,
        val currentDocDate: String,
        val minDocDate: String,
        override val format: String?,
        override val required: Boolean?,
        override val writeAccess: Boolean?,
        override val legalStatements: Map<String, LegalStatement>?
    ) : Field()

    data class VersionedField(
        override val type: String?,
        val currentDocVersion: String?,
        val minDocVersion: String?,
        override val format: String?,
        override val required: Boolean?,
        override val writeAccess: Boolean?,
        override val legalStatements: Map<String, LegalStatement>?
    ) : Field()
}
