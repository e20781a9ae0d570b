package com.obrario.configuration.pojo

import java.io.Serializable

/** The countries whose shop moves, with when, and the messages (by language) shown meanwhile. */
data class Migration(
    val countries: List<MigrationCountry> = emptyList(),
    val messagePrimary: Map<String, String>? = null,
    val messageSecondary: Map<String, String>? = null
) : Serializable
