package com.dranelix.android.base.ui.deeplink.settings.model

import java.io.Serializable

/**
 * Url keys of the top-level categories the back end marks as sale, kept so their links open the
 * sale list.
 */
data class RemotePatterns(val saleKeys: List<String> = emptyList()) : Serializable
