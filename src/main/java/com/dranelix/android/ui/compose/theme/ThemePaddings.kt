@file:JvmName("ThemePaddings")

package com.dranelix.android.ui.compose.theme

import androidx.compose.ui.unit.Dp

/**
 * The theme's paddings as Dp, for Compose and Glance code: each step doubles the previous one.
 */
val quarterPadding: Dp
    get() = Dp(PaddingKt.getQuarterPadding())

val halfPadding: Dp
    get() = Dp(PaddingKt.getHalfPadding())

val defaultPadding: Dp
    get() = Dp(PaddingKt.getDefaultPadding())

@get:JvmName("getHalfPaddingDp")
val HalfPadding: Dp
    get() = halfPadding

@get:JvmName("getDefaultPaddingDp")
val DefaultPadding: Dp
    get() = defaultPadding
