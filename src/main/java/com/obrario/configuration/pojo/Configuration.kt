package com.obrario.configuration.pojo

import java.io.Serializable

/** The app's remote configuration (the part its screens read). */
data class Configuration(val support: Support? = null, val migration: Migration? = null) : Serializable
