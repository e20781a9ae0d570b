package com.obrario.configuration.pojo

import java.io.Serializable

/** A message the configuration places on a screen: its copy by language, kind and link. */
data class Message(
    val type: MessageType? = null,
    val copy: Map<String, String> = emptyMap(),
    val url: String? = null,
    val shopFrom: String? = null
) : Serializable
