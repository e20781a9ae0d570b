package com.dranelix.android.base.utils.url

/** A URL's action, with whether the current screen leaves the back stack before it runs. */
data class UrlActionWithPopBackStack(
    val urlAction: UrlAction,
    val shouldPopBackStack: Boolean
)
