/*
 * Groups Attribute values under one label and identifier; every field has a default, so it can be
 * built without arguments.
 */
package com.obrario.sdk.product.model

data class GroupedAttribute(
        val values: List<Attribute> = listOf(),
        val label: String? = "",
        val identifier:String? = ""
)
