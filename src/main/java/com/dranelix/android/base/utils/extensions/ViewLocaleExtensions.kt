package com.dranelix.android.base.utils.extensions

import android.view.View
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The first locale of the view's configuration, or the default locale when it has none. */
fun View.getLocale(): Locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
