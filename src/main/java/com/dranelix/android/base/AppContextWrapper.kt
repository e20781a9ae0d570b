package com.dranelix.android.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources resolve in the given locale (strings, layouts), for one screen or view. */
class AppContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(context: Context?, locale: Locale): ContextWrapper {
            val base = requireNotNull(context)
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            return AppContextWrapper(base.createConfigurationContext(configuration))
        }
    }
}
