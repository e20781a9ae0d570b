package com.dranelix.android.base.utils.url

/** Where a url leads, and whether the current screen is popped before going there. */
data class UrlActionWithPopBackStack(
    val urlAction: UrlAction,
    val shouldPopBackStack: Boolean
)
