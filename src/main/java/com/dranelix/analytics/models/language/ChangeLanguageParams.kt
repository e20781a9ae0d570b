/*
 * Builds the analytics bundle for a language change from the previous and selected ISO codes.
 */
package com.dranelix.analytics.models.language

import android.os.Bundle
import com.dranelix.analytics.models.AnalyticsParams
import java.util.Locale

data class ChangeLanguageParams(
        val previousOptionIso: String,
        val selectedOptionIso: String
) : AnalyticsParams {
    /**
     * Both codes are lowercased with Locale.ROOT, so "EN" becomes "en" on any device locale.
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("previous_option", previousOptionIso.toLowerCase(Locale.ROOT))
        putString("selected_option", selectedOptionIso.toLowerCase(Locale.ROOT))
    }
}
