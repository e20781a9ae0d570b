package com.obrario.configuration.pojo

import java.io.Serializable

/**
 * The app's remote configuration (the part its screens read): supported versions, the move of
 * shops to another platform, messages by country, downtimes, section messages and whether prices
 * are shown approximately in other currencies.
 */
data class Configuration(
    val support: Support? = null,
    val migration: Migration? = null,
    val serviceMessages: List<ServiceMessage> = emptyList(),
    val isClearanceEventShouldBeGated: Boolean = false,
    val downtimes: List<Downtime> = emptyList(),
    val components: List<Components> = emptyList(),
    val approximatePrice: Boolean = false
) : Serializable
