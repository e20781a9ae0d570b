/*
 * Context helpers: two pass color and drawable lookups to ContextCompat. The third resolves the
 * theme's selectableItemBackground attribute to a drawable.
 */
package com.dranelix.android.base.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.dranelix.android.base.R

fun Context.getCompatColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

fun Context.getForegroundResource(): Drawable? {
    val outValue = intArrayOf(R.attr.selectableItemBackground)
    val typedArray = this.obtainStyledAttributes(outValue)
    // Index 0 matches the single attribute requested. The drawable is read before recycle, since a
    // recycled TypedArray must not be used.
    val drawable = typedArray.getDrawable(0)
    typedArray.recycle()

    return drawable
}
