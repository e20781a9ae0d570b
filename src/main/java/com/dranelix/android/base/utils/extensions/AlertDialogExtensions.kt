/*
 * Sets fonts on an AlertDialog's message and title views through ViewUtils, returning the same
 * dialog so calls can be chained. applyFonts runs the primary-font step, then the secondary-font
 * step.
 */
@file:JvmName("AlertDialogExtensions")

package com.dranelix.android.base.utils.extensions

import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ViewUtils

fun AlertDialog.applyFonts(): AlertDialog {
    return this.applyPrimaryFont().applySecondaryFont()
}

fun AlertDialog.applyPrimaryFont(): AlertDialog {
    val message = findViewById<TextView>(android.R.id.message)
    ViewUtils.setTextViewPrimaryFont(message)
    return this
}

fun AlertDialog.applySecondaryFont(): AlertDialog {
    // The title id comes from this module's R class, while the message uses the platform android.R
    // id.
    val title = findViewById<TextView>(R.id.alertTitle)
    ViewUtils.setTextViewSecondaryFont(title)
    return this
}
