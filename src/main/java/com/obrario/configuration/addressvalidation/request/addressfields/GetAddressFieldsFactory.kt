/*
 * Builds the call for a store's address rules and turns the raw answer into app models. Null
 * countries, countries with a blank code, and null or untyped fields are dropped. Codes are
 * upper-cased, and pattern text is compiled here once. Raw errors are wrapped for the generic
 * handler.
 */
package com.obrario.configuration.addressvalidation.request.addressfields

import com.obrario.configuration.addressvalidation.InternalAddressValidationClient
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.configuration.addressvalidation.pojo.internal.InternalAddressField
import com.obrario.configuration.error.GenericErrorEmitterImpl
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import javax.inject.Inject

/**
 * The address rules of the store's countries. A field of a kind the app does not know, or a
 * country without its code, is left out; a pattern that does not compile checks nothing.
 */
class GetAddressFieldsFactory @Inject constructor(private val client: InternalAddressValidationClient) {

    /**
     * Each call builds a fresh request. A list holding only null entries maps to an empty list,
     * not an error. The !! holds because blank or null codes are filtered first; "fr" becomes
     * "FR".
     */
    fun createRequest(store: String): ApiCall<List<CountryAddressFields>, GenericErrorEmitter> =
        client.getAddressFields(store)
            .mapBody { countries ->
                countries.filterNotNull().filter { !it.countryIso.isNullOrBlank() }.map { country ->
                    CountryAddressFields(country.countryIso!!.uppercase(),
                        country.fields.orEmpty().filterNotNull().filter { it.type != null }.map { toField(it) })
                }
            }
            .mapError { GenericErrorEmitterImpl(it) }

    private fun toField(field: InternalAddressField) = AddressField(
        type = field.type,
        mandatory = field.mandatory,
        minLength = field.minLength,
        maxLength = field.maxLength,
        regex = field.regex?.let { regex ->
            try {
                Pattern.compile(regex)
            } catch (e: PatternSyntaxException) {
                // A malformed pattern gives a field with no regex rather than failing the whole
                // list.
                null
            }
        },
        values = field.values
    )
}
