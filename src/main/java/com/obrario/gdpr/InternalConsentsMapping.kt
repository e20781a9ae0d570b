/*
 * Converts internal consent payloads into the public Schema and UserConsents models. Schemas and
 * consents both pass their field maps through mapField, which picks a dated or versioned field for
 * each entry and converts legal statements through mapLegalStatement. Preferences are copied value
 * by value. Map keys are kept as they are; only the values change.
 */
package com.obrario.gdpr

import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.LegalStatement
import com.obrario.gdpr.pojo.Preference
import com.obrario.gdpr.pojo.Schema
import com.obrario.gdpr.pojo.UserConsents
import com.obrario.gdpr.pojo.internal.InternalConsents
import com.obrario.gdpr.pojo.internal.InternalField
import com.obrario.gdpr.pojo.internal.InternalLegalStatement
import com.obrario.gdpr.pojo.internal.InternalPreference
import com.obrario.gdpr.pojo.internal.InternalPreferencesSchema
import com.obrario.gdpr.pojo.internal.InternalSchema

internal object InternalConsentsMapping {

    /**
     * Reads preferencesSchema without a null check, unlike mapPreferencesSchema below, so the
     * input must carry a schema.
     */
    fun mapSchema(internalSchema: InternalSchema): Schema {
        return Schema(
            fields = mapFields(internalSchema.preferencesSchema.fields)
        )
    }

    /**
     * A null schema yields a Schema with no fields.
     */
    fun mapPreferencesSchema(schema: InternalPreferencesSchema?): Schema {
        return Schema(mapFields(schema?.fields ?: emptyMap()))
    }

    /**
     * Null preferences become an empty map, so the result always has both parts.
     */
    fun mapUserConsents(internalConsents: InternalConsents): UserConsents {
        return UserConsents(
            preferencesSchema = mapPreferencesSchema(internalConsents.preferencesSchema),
            preferences = mapPreferences(internalConsents.preferences ?: emptyMap())
        )
    }

    private fun mapFields(fields: Map<String, InternalField>): Map<String, Field> {
        return fields.mapValues { tuple -> mapField(tuple.value) }
    }

    // A field with both document dates is dated; anything else is versioned.
    private fun mapField(field: InternalField): Field {
        // Example: a field with currentDocDate set but minDocDate null falls to the versioned
        // branch, and both dates are dropped.
        return if (field.currentDocDate != null && field.minDocDate != null) {
            Field.DatedField(
                type = field.type,
                currentDocDate = field.currentDocDate,
                minDocDate = field.minDocDate,
                format = field.format,
                required = field.required,
                writeAccess = field.writeAccess,
                legalStatements = field.legalStatements?.mapValues { tuple -> mapLegalStatement(tuple.value) }
            )
        } else {
            // In both branches a null legal-statement map stays null; otherwise each statement is
            // converted under its own key.
            Field.VersionedField(
                type = field.type,
                currentDocVersion = field.currentDocVersion,
                minDocVersion = field.minDocVersion,
                format = field.format,
                required = field.required,
                writeAccess = field.writeAccess,
                legalStatements = field.legalStatements?.mapValues { tuple -> mapLegalStatement(tuple.value) }
            )
        }
    }

    private fun mapLegalStatement(legalStatement: InternalLegalStatement): LegalStatement {
        return LegalStatement(
            purpose = legalStatement.purpose,
            documentUrl = legalStatement.documentUrl,
            url = legalStatement.url
        )
    }

    /**
     * Pairs each key with its converted preference and rebuilds the map; the keys come from a map,
     * so none collide and the size is unchanged.
     */
    private fun mapPreferences(preferences: Map<String, InternalPreference>): Map<String, Preference> {
        return preferences.map { tuple ->
            tuple.key to tuple.value.let { mapPreference(it) }
        }.toMap()
    }

    private fun mapPreference(preference: InternalPreference): Preference {
        return Preference(
            isConsentGranted = preference.isConsentGranted,
            lastConsentModified = preference.lastConsentModified,
            docVersion = preference.docVersion,
            docDate = preference.docDate
        )
    }
}
