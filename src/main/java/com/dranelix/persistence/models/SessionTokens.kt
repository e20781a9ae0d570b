package com.dranelix.persistence.models

import java.io.Serializable

/**
 * The session token of the signed-in user. Equal when the tokens are equal.
 */
data class SessionTokens(val ubertoken: String? = null) : Serializable
