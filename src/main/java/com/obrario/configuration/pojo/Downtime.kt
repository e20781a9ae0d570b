package com.obrario.configuration.pojo

import java.io.Serializable

/**
 * A closure of the shop for the listed countries (or all, when global): its messages by language,
 * what the customer may do instead and where to shop from meanwhile.
 */
data class Downtime(
    val messagePrimary: Map<String, String>? = null,
    val messageSecondary: Map<String, String>? = null,
    val countryCodes: List<String> = emptyList(),
    val global: Boolean? = null,
    val canCustomerCare: Boolean = false,
    val canChangeCountry: Boolean = false,
    val imageUrl: String? = null,
    val redirect: DowntimeRedirect? = null,
    val shopFrom: String? = null
) : Serializable
