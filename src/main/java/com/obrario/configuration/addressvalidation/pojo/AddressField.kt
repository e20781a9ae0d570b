package com.obrario.configuration.addressvalidation.pojo

import java.util.regex.Pattern

/** The rule of one address field: whether it must be given, its length bounds, its pattern and its fixed choices (e.g. person titles). */
data class AddressField(
    val type: AddressFieldType?,
    val mandatory: Boolean = false,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val regex: Pattern? = null,
    val values: List<AddressFieldValue>? = null
)

/** One fixed choice of a field, as named to the user. */
data class AddressFieldValue(val name: String)
