/*
 * Gives Glance widgets a fixed colour scheme. brandColor wraps each light brand colour from
 * ColorsKt in a ColorProvider, and widgetColors maps every Glance colour role to one of those five
 * providers. YnapGlanceTheme hands that scheme to GlanceTheme around the widget content.
 */
package com.dranelix.android.ui.compose.theme.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceTheme
import androidx.glance.color.colorProviders
import androidx.glance.unit.ColorProvider
import com.dranelix.android.ui.compose.theme.ColorsKt

/**
 * Color(ULong) reads its argument as Compose's packed colour value, so the Long is passed on bit
 * for bit in that packed form rather than as an ARGB int.
 */
private fun brandColor(value: Long) = ColorProvider(Color(value.toULong()))

/**
 * The widgets' theme: the brand's light colours only, so a widget looks the same by day and by
 * night. Text and icons use primary (light) on the darker secondary background.
 */
private val widgetColors by lazy {
    val primary = brandColor(ColorsKt.getPrimaryLight())
    val onPrimary = brandColor(ColorsKt.getOnPrimaryLight())
    val secondary = brandColor(ColorsKt.getSecondaryLight())
    val onSecondary = brandColor(ColorsKt.getOnSecondaryLight())
    val surface = brandColor(ColorsKt.getSurfaceLight())
    // The error roles reuse the brand colours as well: onError is primary on an onPrimary error,
    // so errors get no hue of their own.
    colorProviders(
        primary = primary, onPrimary = onPrimary,
        primaryContainer = primary, onPrimaryContainer = onPrimary,
        secondary = secondary, onSecondary = onSecondary,
        secondaryContainer = secondary, onSecondaryContainer = onSecondary,
        tertiary = surface, onTertiary = onPrimary,
        tertiaryContainer = surface, onTertiaryContainer = onPrimary,
        error = onPrimary, errorContainer = primary, onError = primary, onErrorContainer = onPrimary,
        background = secondary, onBackground = onSecondary,
        surface = surface, onSurface = onPrimary,
        surfaceVariant = surface, onSurfaceVariant = onPrimary,
        outline = surface, inverseOnSurface = primary, inverseSurface = onPrimary, inversePrimary = onPrimary,
        widgetBackground = secondary,
    )
}

@Composable
fun YnapGlanceTheme(content: @Composable () -> Unit) {
    GlanceTheme(colors = widgetColors, content = content)
}
