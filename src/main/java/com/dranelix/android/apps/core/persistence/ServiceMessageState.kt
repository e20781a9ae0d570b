/*
 * Serializable holder of a dismissed version number, defaulting to -1.
 */
package com.dranelix.android.apps.core.persistence

import java.io.Serializable

data class ServiceMessageState(
        var dismissedVersion: Int = -1
): Serializable
