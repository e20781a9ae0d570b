/*
 * Applies a locale to a context's resource configuration. update first calls
 * updateApplicationContext, which changes the locale only when the country differs, then changes
 * the locale and layout direction if language or country still differ.
 */
package com.dranelix.android.base.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import java.util.Locale

object UpdateConfigurationUtils {

    @JvmStatic
    fun update(context: Context, newLocale: Locale): Context {
        updateApplicationContext(context, newLocale)
        val displayMetrics = context.resources.displayMetrics
        val configuration = context.resources.configuration
        // Both values are compared ignoring case; after the first step this mostly catches
        // language-only changes, such as en-CA to fr-CA.
        if (!configuration.locale.language.equals(newLocale.language, true) || !configuration.locale.country.equals(newLocale.country, true)) {
            configuration.locale = newLocale
            // Layout direction follows the locale, so right-to-left languages mirror layouts.
            configuration.setLayoutDirection(newLocale)
            context.resources.updateConfiguration(configuration, displayMetrics)
        }
        // The same context is returned, with its resources updated in place.
        return context
    }

    fun updateApplicationContext(context: Context, newLocale: Locale) {
        val displayMetrics = context.resources.displayMetrics
        val configuration = context.resources.configuration

        // Only the country is compared here, so a change of language alone is left to update.
        if (configuration.locale.country.equals(newLocale.country, true).not()) {
            configuration.setLocale(newLocale)
            context.resources.updateConfiguration(configuration, displayMetrics)
        }
    }
}
