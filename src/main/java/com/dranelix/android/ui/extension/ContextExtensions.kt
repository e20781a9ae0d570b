package com.dranelix.android.ui.extension

import android.content.Context
import android.graphics.drawable.Drawable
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
