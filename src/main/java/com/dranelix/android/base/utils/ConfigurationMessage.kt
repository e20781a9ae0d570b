package com.dranelix.android.base.utils

import com.obrario.configuration.pojo.MessageType
import java.io.Serializable

/** A configured message as a screen shows it: its kind and its copy in the chosen language. */
data class ConfigurationMessage(
    val type: MessageType?,
    val copy: String
) : Serializable
