package com.dranelix.common.extensions

import java.security.MessageDigest

/** The text's digest by [algorithm] (e.g. "SHA-256") in lower-case hex; empty for no text. */
fun String?.getHash(algorithm: String): String =
    this?.let { text ->
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }.orEmpty()
