/*
 * Injectable front for the consents mapper. create forwards the phone history, email preference,
 * preferred language, GDPR consent and language information unchanged. createPlaceholder forwards
 * only a country code, so the placeholder can choose between the regular and alternative layout
 * before any consent data exists.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.ui.registerandlogin.model.LanguageInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsentsPlaceholder
import com.dranelix.domain.common.GdprConsent
import javax.inject.Inject

class RegisterAndLoginConsentsFactory @Inject constructor(private val mapper: RegisterAndLoginConsentsModelMapper) {

    fun create(
        phoneRegisteredBefore: Boolean?,
        emailPref: String?,
        preferredLanguage: String?,
        gdpr: GdprConsent?,
        languageInformation: LanguageInformation,
    ): RegisterAndLoginConsents {
        // Arguments are passed in the mapper's parameter order; swapping the two nullable Strings
        // would still compile.
        return mapper.get(
            phoneRegisteredBefore,
            emailPref,
            preferredLanguage,
            gdpr,
            languageInformation
        )
    }

    fun createPlaceholder(countryIso: String): RegisterAndLoginConsentsPlaceholder {
        return mapper.getPlaceholder(countryIso)
    }

}
