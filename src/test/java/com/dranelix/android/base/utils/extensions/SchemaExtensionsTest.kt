/*
 * Checks Schema.isConsentGranted for two kinds of consent field. A dated field compares the
 * answer's document date with a minimum date. A versioned field compares document versions as
 * numbers. A refused or missing answer is never consent.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.Preference
import com.obrario.gdpr.pojo.Schema
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SchemaExtensionsTest {

    /**
     * An empty schema map is enough, since each case here depends only on the field and the
     * answer.
     */
    private val schema = Schema(emptyMap())

    /**
     * Only the minimum document date varies; the other constructor arguments stay fixed.
     */
    private fun dated(minDocDate: String) = Field.DatedField("boolean", "2024-01-01", minDocDate, null, true, true, null)

    private fun versioned(minDocVersion: String?) = Field.VersionedField("boolean", "3", minDocVersion, null, true, true, null)

    /**
     * The positional order is granted flag, null, document version, then document date.
     */
    private fun answer(granted: Boolean, docDate: String? = null, docVersion: String? = null) =
        Preference(granted, null, docVersion, docDate)

    @Test
    fun datedConsentHoldsFromTheMinimumDateOn() {
        val field = dated("2023-06-01")
        // An answer dated exactly on the minimum date counts.
        assertTrue(schema.isConsentGranted(field, answer(true, docDate = "2023-06-01")))
        assertTrue(schema.isConsentGranted(field, answer(true, docDate = "2024-02-10")))
        // One day before the minimum fails even though consent was granted.
        assertFalse(schema.isConsentGranted(field, answer(true, docDate = "2023-05-31")))
        assertFalse(schema.isConsentGranted(field, answer(false, docDate = "2024-02-10")))
        assertFalse(schema.isConsentGranted(field, null))
    }

    @Test
    fun versionedConsentNeedsTheMinimumVersionAndMissingVersionsCountAsZero() {
        // "2.5" is compared as a number with a decimal and is at least 2.
        assertTrue(schema.isConsentGranted(versioned("2"), answer(true, docVersion = "2.5")))
        assertFalse(schema.isConsentGranted(versioned("2"), answer(true, docVersion = "1")))
        // An answer without a version counts as version 0, below the minimum 2.
        assertFalse(schema.isConsentGranted(versioned("2"), answer(true)))
        // With no minimum version, any granted answer passes. An answer not granted fails even at
        // version "9".
        assertTrue(schema.isConsentGranted(versioned(null), answer(true)))
        assertFalse(schema.isConsentGranted(versioned(null), answer(false, docVersion = "9")))
    }
}
