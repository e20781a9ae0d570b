/*
 * Builds the account authentication model from the injected brand, the stored settings and an
 * optional user. Only debug or beta builds get an environment label, which is made from the
 * environment, the country, a glyph from a code point and the language locale. All other builds
 * leave that label null. The authenticated flag comes from LoginUtils when the method runs, not
 * from the user, so the flag and the name fields are independent inputs.
 */
package com.dranelix.android.base.ui.account.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.model.AccountAuthentication
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.getEmojiByUnicode
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.wcs.user.model.User

class AccountAuthenticationModelMapper @Inject constructor(
        private val brand: Brand,
        private val environmentAppSetting: EnvironmentAppSetting,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val languageNewAppSetting: LanguageNewAppSetting
) : ModelMapper {

    fun get(user: User?): AccountAuthentication {
        // For example, environment "E", country "C", glyph "G" and locale "L" format to "E / C G
        // (L)". With no language stored, the last part becomes "(ERROR)".
        val environment = if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            val language = languageNewAppSetting.get()
            String.format(
                    ENVIRONMENT_FORMAT,
                    EnvironmentUtils.getEnvironment(environmentAppSetting.get()),
                    countryNewAppSetting.get(),
                    ROCKET_EMOJI.getEmojiByUnicode(),
                    language?.locale ?: UNKNOWN_LOCALE
            )
        } else {
            null
        }
        // The positional order must match the AccountAuthentication constructor: flag, brand,
        // environment, then title, first name and last name.
        return AccountAuthentication(
                LoginUtils.isUserAuthenticated(),
                brand,
                environment,
                user?.title,
                user?.firstName,
                user?.lastName
        )
    }

    companion object {
        private const val ENVIRONMENT_FORMAT = "%s / %s %s (%s)"
        /**
         * This code point is passed to getEmojiByUnicode to fill the third slot of the label.
         */
        private const val ROCKET_EMOJI = 0x1F680
        private const val UNKNOWN_LOCALE = "ERROR"
    }
}
