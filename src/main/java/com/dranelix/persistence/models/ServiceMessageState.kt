/*
 * Serializable holder for a dismissed version number, -1 unless set.
 */
package com.dranelix.persistence.models

import java.io.Serializable

data class ServiceMessageState(var dismissedVersion: Int = -1) : Serializable
