package com.obrario.configuration.pojo

import java.io.Serializable

/** The messages of screen sections, for the listed countries or for all (global). */
data class Components(
    val countryCodes: List<String> = emptyList(),
    val global: Boolean = false,
    val messages: Map<String, Message> = emptyMap()
) : Serializable

/** The name the bag reads the components under. */
typealias ComponentsMessageConfig = Components
