package com.dranelix.android.base.utils

import com.obrario.configuration.pojo.MessageType

/** A configured message ready to show: its kind and its copy in the user's language. */
data class ConfigurationMessage(
    val type: MessageType?,
    val copy: String
)
