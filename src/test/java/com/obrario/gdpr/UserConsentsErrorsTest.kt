/*
 * Feeds raw error responses through InternalGetUserConsentsErrors and records which of its two
 * callbacks fires. One callback is for a missing consent and carries the parsed preferences
 * schema; the other receives a generic ApiError. Each case expects exactly one of the two to be
 * called.
 */
package com.obrario.gdpr

import com.obrario.gdpr.getuserconsents.error.ConsentNeededError
import com.obrario.gdpr.getuserconsents.error.InternalGetUserConsentsErrors
import com.obrario.gdpr.pojo.Field
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserConsentsErrorsTest {

    /**
     * Wraps the status and body in an ApiRawErrorEmitter, gives the handler one capturing lambda
     * per outcome and returns both captures, one of which should stay null.
     */
    private fun handle(status: Int, body: String): Pair<ConsentNeededError?, ApiError?> {
        var needed: ConsentNeededError? = null
        var generic: ApiError? = null
        InternalGetUserConsentsErrors(ApiRawErrorEmitter(ApiRawError(status, body))).handle({ needed = it }, { generic = it })
        return needed to generic
    }

    @Test
    fun missingConsentCarriesTheSchemaToAskFor() {
        // The marketing field carries document dates and legal statements, and the terms field
        // carries document versions; the assertions show that dates parse to Field.DatedField and
        // versions to Field.VersionedField.
        val body = """
            {"errorCode":412,"errorDetails":"consent","errorMessage":"Consent needed",
             "preferencesSchema":{"fields":{
               "marketing":{"type":"boolean","currentDocDate":"2024-01-01","minDocDate":"2023-06-01","required":false,
                            "legalStatements":{"en":{"purpose":"News by e-mail","documentUrl":"https://shop.example/privacy","url":"https://shop.example"}}},
               "terms":{"type":"boolean","currentDocVersion":"3","minDocVersion":"2","required":true}}}}
        """.trimIndent()

        // A 412 with this body reaches the consent callback, keeping the status code, the message
        // and the schema.
        val (needed, generic) = handle(412, body)
        assertNull(generic)
        assertEquals(412, needed!!.statusCode)
        assertEquals("Consent needed", needed.errorMessage)
        val marketing = needed.schema.fields.getValue("marketing") as Field.DatedField
        assertEquals("2023-06-01", marketing.minDocDate)
        assertEquals("News by e-mail", marketing.legalStatements!!.getValue("en").purpose)
        val terms = needed.schema.fields.getValue("terms")
        assertTrue(terms is Field.VersionedField)
        assertEquals("2", (terms as Field.VersionedField).minDocVersion)
    }

    @Test
    fun otherErrorsGoToTheGenericHandler() {
        // A well-formed 500 body reaches the generic callback with its own code and message.
        val (needed, generic) = handle(500, """{"errorCode":500,"errorDetails":"x","errorMessage":"Server down"}""")
        assertNull(needed)
        assertEquals(500, generic!!.statusCode)
        assertEquals("Server down", generic.errorMessage)

        // A body that is not JSON still reaches the generic callback, but as ApiError.EMPTY_ERROR
        // rather than an error built from the 502 status.
        val (neededForGarbage, genericForGarbage) = handle(502, "<html/>")
        assertNull(neededForGarbage)
        assertEquals(ApiError.EMPTY_ERROR, genericForGarbage)
    }
}
