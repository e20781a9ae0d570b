package com.dranelix.android.base.settings

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.ui.extension.ContextExtensions
import com.dranelix.core.utils.FeatureToggleUtils
import java.util.Locale

object FlavourConsents {
    private const val CHINESE_STATEMENT_PARTIAL_KEY = "zh"

    /** The consent field that holds the marketing e-mail choice. */
    const val marketingKey = "marketingEmail"

    /**
     * Whether the consents screen leaves the marketing consent out: it does when sign-in and
     * registration ask for the e-mail preferences themselves.
     */
    fun filterMarketingAtLogin(): Boolean = FeatureToggleUtils.showEmailPreferences()

    // Without the isos, those of the context's locale, which the app sets to the chosen language and country.
    fun getLocalisedSpan(context: Context?, languageIso: String = context?.resources?.configuration?.locales?.get(0)?.language.orEmpty(),
                         countryIso: String = context?.resources?.configuration?.locales?.get(0)?.country.orEmpty()): Spanned {
        // A null context yields an empty SpannableStringBuilder, never null.
        return context?.let { activityContext ->
            val textSecondaryColor = ContextExtensions.getColorHex(
                    activityContext,
                    R.color.consent_secondary_text
            )

            // Locale.ROOT keeps lowercasing independent of the device locale.
            val languageIsoLower = languageIso.lowercase(Locale.ROOT)
            val countryIsoLower = countryIso.lowercase(Locale.ROOT)
            // Every Chinese variant collapses to "zh". For example, "ZH-HANT" with "HK" produces
            // links built from "zh" and "hk".
            val localisedLanguage = when {
                languageIsoLower.startsWith(
                        CHINESE_STATEMENT_PARTIAL_KEY,
                        ignoreCase = true
                ) -> {
                    CHINESE_STATEMENT_PARTIAL_KEY
                }
                else -> languageIsoLower
            }

            // The colour hex and both formatted links are substituted into the consent text, which
            // is then parsed as HTML.
            val consentDescription = activityContext.getString(
                    R.string.consent_view_our_conditions,
                    textSecondaryColor,
                    activityContext.getString(R.string.terms_and_conditions_link, localisedLanguage, countryIsoLower),
                    activityContext.getString(R.string.privacy_policy_link, localisedLanguage, countryIsoLower)
            )

            StringUtils.fromHtml(consentDescription)
        } ?: SpannableStringBuilder()
    }
}
