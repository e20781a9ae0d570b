package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.domain.common.CoreMediaContent

/**
 * The consents the user must accept again before signing in.
 */
data class GetReConsentsSuccess(val content: List<CoreMediaContent>) : RegisterAndLoginEvent
