/*
 * Turns consent inputs into the consents section model for the register and login screen. get
 * reads the language list and country from LanguageInformation, the description and privacy
 * subtitle from the GDPR consent, and two global feature toggles, then adds the injected brand's
 * name. The same country check picks the alternative layout for both the full model and the
 * placeholder, so both agree for a given country code.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.ui.base.extensions.getName
import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.android.base.ui.registerandlogin.model.LanguageInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsentsPlaceholder
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.account.usecase.MarketingPreferenceParameter
import com.dranelix.domain.common.GdprConsent
import javax.inject.Inject

class RegisterAndLoginConsentsModelMapper @Inject constructor(
    private val brand: Brand,
) {

    companion object {
        private const val COUNTRY_ISO_SOUTH_KOREA = "KR"
    }

    private fun getPrivacyPolicy(gdpr: GdprConsent?): String? {
        // The subtitle is returned only when it has text, so an empty subtitle ends up null, just
        // like a missing consent.
        return if (gdpr?.subTitle.isNotNullOrEmpty()) {
            gdpr?.subTitle
        } else {
            null
        }
    }

    private fun shouldDisplayAlternativeUI(countryIso: String?): Boolean {
        // A null countryIso makes this nullable equals return false, which keeps the regular UI.
        // Case is ignored, so "kr" matches as well.
        return countryIso.equals(COUNTRY_ISO_SOUTH_KOREA, ignoreCase = true)
    }

    fun get(
        phoneRegisteredBefore: Boolean?,
        emailPref: String?,
        preferredLanguage: String?,
        gdpr: GdprConsent?,
        languageInformation: LanguageInformation,
    ): RegisterAndLoginConsents {
        val languageList: List<PreferredLanguage> = languageInformation.languageList
        val description = gdpr?.description
        val privacyPolicy = getPrivacyPolicy(gdpr)
        // Both conditions must hold: with zero or one language the selector stays hidden even when
        // the toggle is on.
        val showLanguageSelector =
            FeatureToggleUtils.showPreferredLanguages() && languageList.size > 1
        val displayAlternativeUI = shouldDisplayAlternativeUI(languageInformation.countryIso)

        val showEmailPreferences = FeatureToggleUtils.showEmailPreferences()
        // A null email preference gives a null parameter without calling from.
        val marketingPreferenceParameter = emailPref?.let {
            MarketingPreferenceParameter.from(it)
        }

        // Takes the first language whose locale equals the preference; when nothing matches, no
        // language is selected.
        val selectedLanguage = languageList.find { it.language.locale == preferredLanguage }

        return RegisterAndLoginConsents(
            marketingConsentsChecked = phoneRegisteredBefore,
            consentsDescription = description,
            gdprPrivacy = privacyPolicy,
            showLanguageSelector = showLanguageSelector,
            preferredLanguageList = languageList,
            displayAlternativeUI = displayAlternativeUI,
            showEmailPreferences = showEmailPreferences,
            marketingPreferenceParameter = marketingPreferenceParameter,
            selectedPreferred = selectedLanguage,
            selectedBrand = brand.getName(),
        )
    }

    /**
     * Uses only the country check, so the placeholder's layout matches what get would produce for
     * the same country.
     */
    fun getPlaceholder(countryIso: String): RegisterAndLoginConsentsPlaceholder =
        RegisterAndLoginConsentsPlaceholder(shouldDisplayAlternativeUI(countryIso = countryIso))

}
