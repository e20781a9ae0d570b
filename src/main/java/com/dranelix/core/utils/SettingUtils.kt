package com.dranelix.core.utils

import com.dranelix.core.R

/** App-wide settings from the resources: the language used where a locale has none of its own. */
object SettingUtils {

    @JvmStatic
    val defaultLanguageIso: String
        @JvmName("defaultLanguageIso") get() = ApplicationUtils.appContext.getString(R.string.default_language_iso)

    @JvmStatic
    fun getDefaultLanguageIso(): String = defaultLanguageIso
}
