/*
 * Builds the account header model from the user, the session store and app settings. get() picks
 * one badge drawable via getUserBadge, adds an environment line only in debug or beta builds, and
 * copies the user's title and names.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.account.landing.model.AccountAuthentication
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.getEmojiByUnicode
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.session.LoyaltyTier
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.wcs.user.model.User

/**
 * Class responsible to map [User] into items of type [AccountAuthentication]
 *
 */
class AccountAuthenticationModelMapper @Inject constructor(
    private val brand: Brand,
    private val environmentAppSetting: EnvironmentAppSetting,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val environmentManager: EnvironmentManager,
    private val appSessionStore: AppSessionStore,
    private val catalogAppSetting: CatalogAppSetting
) : ModelMapper {

    /**
     * Gold, platinum and silver tiers each map to a drawable. Any other tier, or a null tier,
     * gives no badge.
     */
    private fun getLoyaltyUserBadge(loyaltyTier: LoyaltyTier?) = when (loyaltyTier) {
        LoyaltyTier.GOLD -> R.drawable.badge_gold
        LoyaltyTier.PLATINUM -> R.drawable.badge_platinum
        LoyaltyTier.SILVER -> R.drawable.badge_silver
        else -> null
    }

    /**
     * The checks run in order, so the first match wins. A staff user who is also a loyalty user
     * gets the staff badge, and a user matching none of the checks gets null.
     */
    private fun getUserBadge() = when {
        appSessionStore.isStaff() -> R.drawable.badge_staff
        appSessionStore.isEip() -> R.drawable.badge_eip
        appSessionStore.isLoyaltyUser() -> getLoyaltyUserBadge(appSessionStore.loyaltyTier)
        else -> null
    }

    fun get(user: User?, authenticated: Boolean): AccountAuthentication {
        // In release builds, which are neither debug nor beta, this stays null.
        val environmentInfo = if (ApplicationUtils.isDebug || ApplicationUtils.isBeta) {
            // Fills ENVIRONMENT_FORMAT in the order environment, country ISO, emoji, locale. For
            // example, environment "QA", country "GB" and locale "en_GB" give "QA / GB <emoji>
            // (en_GB)".
            String.format(
                ENVIRONMENT_FORMAT,
                environmentManager.getEnvironment(environmentAppSetting.get()),
                countryManager.countryIso,
                ROCKET_EMOJI.getEmojiByUnicode(),
                languageManager.getLanguageLocale() ?: UNKNOWN_LOCALE
            )
        } else {
            null
        }
        // The setting object and its current value are both passed.
        return AccountAuthentication(
            authenticated,
            brand,
            environmentInfo,
            languageManager.languageIso,
            user?.title,
            user?.firstName,
            user?.lastName,
            getUserBadge(),
            catalogAppSetting,
            catalogAppSetting.get()
        )
    }

    companion object {
        /**
         * The four placeholders are filled in the order of the format arguments above.
         */
        private const val ENVIRONMENT_FORMAT = "%s / %s %s (%s)"
        private const val ROCKET_EMOJI = 0x1F680
        /**
         * Shown in the locale slot when getLanguageLocale returns null.
         */
        private const val UNKNOWN_LOCALE = "ERROR"
    }
}
