package com.dranelix.android.ui.extension

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dranelix.android.ui.R

fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

/**
 * Reads selectableItemBackground from the current theme, recycles the typed array after reading,
 * and returns null if the attribute is unset.
 */
fun Context.getForegroundResource(): Drawable? =
        obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground)).let { values ->
            values.getDrawable(0).also { values.recycle() }
        }

val Context.isRTL: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * The colour as "#RRGGBB" (alpha dropped), for use in HTML text.
 */
fun Context.getColorHex(@ColorRes id: Int): String = String.format("#%06X", 0xFFFFFF and getCompatColor(id))

/**
 * The colour the content gives as text ("#RRGGBB" or "#AARRGGBB"), or [fallbackColor] when it is missing or can't be read.
 */
fun Context.getValidTextColor(color: String?, @ColorRes fallbackColor: Int): Int =
        color?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: getCompatColor(fallbackColor)

@JvmName("validTextColor")
fun getValidTextColor(context: Context, color: String?, @ColorRes fallbackColor: Int): Int =
        context.getValidTextColor(color, fallbackColor)

object ContextExtensions {
    @JvmStatic
    fun isRTL(context: Context): Boolean = context.isRTL

    @JvmStatic
    fun getColorHex(context: Context, @ColorRes id: Int): String = context.getColorHex(id)
}
