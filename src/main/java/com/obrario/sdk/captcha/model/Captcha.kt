package com.obrario.sdk.captcha.model

import java.io.Serializable

/**
 * A captcha challenge and its state: [asset] is the picture to solve, [text] the instructions,
 * [status] the outcome of the last answer and [token] what proves it was solved.
 */
data class Captcha(
    val id: Int = 0,
    val asset: String = "",
    val text: String = "",
    val status: String = "",
    val token: String = ""
) : Serializable
