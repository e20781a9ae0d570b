package com.dranelix.android.base.ui.account.landing.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.extensions.image
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.getCountryDisplayName
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.models.ApproxPrice
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory

class AccountDefaultModelMapper(
    private val languageManager: LanguageManager,
    private val countryManager: CountryManager,
    private val notificationUtils: NotificationUtils
) : ModelMapper {

    /**
     * Builds a row whose title comes from getTitlePerType. Types with no entry there get a null
     * title, so the CPRA and EIP rows set their title directly instead.
     */
    fun get(type: SectionViewType, showDebugFlag: Boolean = false): AccountDefault {
        return AccountDefault(
            sectionViewType = type,
            title = getTitlePerType(type),
            showDebugFlag = showDebugFlag,
        )
    }

    /**
     * Uses the same title string as NotificationToggle, so the settings icon is the only thing
     * that tells the two rows apart.
     */
    fun getNotificationSetting(showDebugFlag: Boolean = false) =
        AccountDefault(
            sectionViewType = SectionViewType.NotificationSetting,
            title = getTitlePerType(SectionViewType.NotificationSetting),
            smallImage = R.drawable.ic_settings,
            showDebugFlag = showDebugFlag,
        )

    /**
     * isEnabled is read from the system once, when the row is built. A change made in system
     * settings shows only after the row is built again.
     */
    fun getNotificationToggle(showDebugFlag: Boolean = false) =
        AccountDefault(
            sectionViewType = SectionViewType.NotificationToggle,
            title = getTitlePerType(SectionViewType.NotificationToggle),
            isEnabled = notificationUtils.areNotificationEnabledBySystem(),
            showDebugFlag = showDebugFlag,
        )

    /**
     * Shows the current language named in that language itself.
     */
    fun getChangeLanguage(showDebugFlag: Boolean = false) =
        AccountDefault(
            sectionViewType = SectionViewType.ChangeLanguage,
            title = getTitlePerType(SectionViewType.ChangeLanguage),
            description = StringResource.fromText(languageManager.getLanguageDisplayNameInLanguage(languageManager.getLanguageIsoOrSupported())),
            showDebugFlag = showDebugFlag,
        )

    /**
     * If the approx price type says to display it, shows the exchange currency name, or empty text
     * when the name is null. Otherwise shows the "off" string.
     */
    fun getChangeApproxPrice(approxPrice: ApproxPrice, showDebugFlag: Boolean = false) =
        AccountDefault(
            sectionViewType = SectionViewType.ChangeApproxPrice,
            title = getTitlePerType(SectionViewType.ChangeApproxPrice),
            description = if (approxPrice.type.shouldDisplayApproxPrice()) {
                StringResource.fromText(approxPrice.exchangeCurrency.displayName.orEmpty())
            } else {
                StringResource.fromId(R.string.account_approx_price_off)
            },
            showDebugFlag = showDebugFlag,
        )

    /**
     * The flag image is built from countryIso, not from countryEntity, so it is set even when
     * countryEntity is null.
     */
    fun getChangeCountry(
        countryEntity: CountryEntity?,
        countryIso: String,
        showDebugFlag: Boolean = false,
    ) = AccountDefault(
            sectionViewType = SectionViewType.ChangeCountry,
            title = getTitlePerType(SectionViewType.ChangeCountry),
            description = StringResource.fromText(countryEntity.getCountryDisplayName(languageManager.getLanguageIsoOrSupported())),
            imageUrl = ImageFactory.buildWithCountryCode(countryIso),
            showDebugFlag = showDebugFlag,
        )

    /**
     * Returns a row only when all three hold: a privacy user ID exists, isEnabled is true and
     * showDebugFlag is true. The row it builds does not carry the debug flag.
     */
    fun getTrackingCompliance(isEnabled: Boolean, showDebugFlag: Boolean): AccountDefault? {
        return if (TrackingConsentsFactory.privacyUserID != null && isEnabled && showDebugFlag) {
            AccountDefault(
                sectionViewType = SectionViewType.TrackingConsents,
                title = getTitlePerType(SectionViewType.TrackingConsents)
            )
        } else {
            null
        }
    }

    /**
     * Only for the United States, and the match ignores case, so "us" qualifies as well as "US".
     * Other countries get null.
     */
    fun getCPRA(countryIso: String) =
        if (countryIso.equals(UNITED_STATES_ISO, true)){
            AccountDefault(
                sectionViewType = SectionViewType.CPRA,
                title = R.string.cpra_title
            )
        } else null

    /**
     * This row has no title. The brand's name is the visible text, and a brand-specific string is
     * the content description.
     */
    fun getShopOther(
        brand: Brand,
        showDebugFlag: Boolean = false,
    ): AccountDefault {
        return AccountDefault(
            sectionViewType = SectionViewType.ShopOther,
            contentDescription = getShopOtherDescription(brand),
            description = StringResource.fromText(brand.name),
            image = brand.image,
            smallImage = getShopOtherIcon(brand),
            showDebugFlag = showDebugFlag,
        )
    }

    fun getReflaunt(): AccountDefault {
        return AccountDefault(
            sectionViewType = SectionViewType.Reflaunt,
            title = getTitlePerType(SectionViewType.Reflaunt),
            smallImage = R.drawable.ic_exit_to_app,
        )
    }

    fun getStaff(isStaff: Boolean): AccountDefault? {
        return if (isStaff) {
            AccountDefault(
                sectionViewType = SectionViewType.Staff,
                title = getTitlePerType(SectionViewType.Staff),
                smallImage = R.drawable.ic_staff,
            )
        } else {
            null
        }
    }

    fun getPeoplePlanet(brand: Brand): AccountDefault? {
        return if (brand.isNap()) {
            AccountDefault(
                sectionViewType = SectionViewType.PeoplePlanet,
                title = getTitlePerType(SectionViewType.PeoplePlanet),
            )
        } else {
            null
        }
    }

    fun getGuestOrderTracking(isIncluded: Boolean): AccountDefault? {
        return if (isIncluded) {
            AccountDefault(
                sectionViewType = SectionViewType.GuestOrderTracking,
                title = getTitlePerType(SectionViewType.GuestOrderTracking),
            )
        } else {
            null
        }
    }

    fun getGuestCreateReturn(isIncluded: Boolean): AccountDefault? {
        return if (isIncluded) {
            AccountDefault(
                sectionViewType = SectionViewType.GuestCreateReturn,
                title = getTitlePerType(SectionViewType.GuestCreateReturn),
            )
        } else {
            null
        }
    }

    fun getSignOut(email: String) =
        AccountDefault(
            sectionViewType = SectionViewType.SignOut,
            title = getTitlePerType(SectionViewType.SignOut),
            description = StringResource.fromText(email),
        )

    /**
     * Returns null for any type other than the three EIP ones. EipBenefits takes the loyalty
     * programme title when isLoyaltyOnly is true.
     */
    fun getEipSection(type: SectionViewType, isLoyaltyOnly: Boolean = false, showDebugFlag: Boolean = false): AccountDefault? {
        return when (type) {
            SectionViewType.EipDiscover -> AccountDefault(
                sectionViewType = type,
                title = R.string.shopping_eip_discover,
                showDebugFlag = showDebugFlag,
            )
            SectionViewType.EipBenefits -> AccountDefault(
                sectionViewType = type,
                title = when {
                    isLoyaltyOnly -> R.string.account_loyalty_programme
                    else -> R.string.shopping_eip_benefits
                },
                showDebugFlag = showDebugFlag,
            )
            SectionViewType.EipPreview -> AccountDefault(
                sectionViewType = type,
                title = R.string.shopping_eip_preview,
                showDebugFlag = showDebugFlag,
            )
            else -> null
        }
    }

    fun getLoyaltyTierExpansion(): AccountDefault {
        return AccountDefault(
            sectionViewType = SectionViewType.LoyaltyTierExpansion,
            title = getTitlePerType(SectionViewType.LoyaltyTierExpansion),
        )
    }

    /**
     * Both branches build the same row; the flag only adds the ic_oval badge.
     */
    fun getMessageCentre(isMessageCentreFase2Enabled: Boolean): AccountDefault {
        return if (isMessageCentreFase2Enabled) {
            AccountDefault(
                sectionViewType = SectionViewType.MessageCentre,
                title = getTitlePerType(SectionViewType.MessageCentre),
                badge = R.drawable.ic_oval
            )
        } else {
            AccountDefault(
                sectionViewType = SectionViewType.MessageCentre,
                title = getTitlePerType(SectionViewType.MessageCentre),
            )
        }

    }

    /**
     * Returns null for types not listed here, including the EIP sections, CPRA and ShopOther.
     */
    @StringRes
    private fun getTitlePerType(type: SectionViewType): Int? {
        return when (type) {
            SectionViewType.Orders -> R.string.account_my_orders
            SectionViewType.Addresses -> R.string.account_address_book
            SectionViewType.Reservations -> R.string.reservations
            SectionViewType.Feedback -> R.string.account_feedback
            SectionViewType.LoyaltyProgramme -> R.string.account_loyalty_programme
            SectionViewType.StoreCredit -> R.string.account_details_store_credit_title
            SectionViewType.NotificationToggle -> R.string.account_notification_toggle
            SectionViewType.NotificationSetting -> R.string.account_notification_toggle
            SectionViewType.ChangeLanguage -> R.string.account_change_language
            SectionViewType.ChangeApproxPrice -> R.string.account_approx_price_toggle
            SectionViewType.ChangeCountry -> R.string.account_change_country
            SectionViewType.Staff -> R.string.debug_ynap_staff
            SectionViewType.Wallet -> R.string.account_wallet
            SectionViewType.AccountDetails -> R.string.account_my_details
            SectionViewType.ForgottenPassword -> R.string.account_forgotten_password
            SectionViewType.Help -> R.string.account_useful_information
            SectionViewType.Reflaunt -> R.string.account_reflaunt
            SectionViewType.PeoplePlanet -> R.string.account_people_planet
            SectionViewType.GuestOrderTracking -> R.string.guest_order_tracking_title
            SectionViewType.SignOut -> R.string.account_sign_out
            SectionViewType.GuestCreateReturn -> R.string.guest_create_return_title
            SectionViewType.LoyaltyTierExpansion -> R.string.debug_loyalty_tier_expansion
            SectionViewType.MessageCentre -> R.string.message_centre_title
            // The current country ISO is read on every call and compared ignoring case. Korea gets
            // the bold variant of the privacy settings title.
            SectionViewType.PrivacySettings -> if (countryManager.getCountryIso().equals(SOUTH_KOREA_ISO, ignoreCase = true)) {
                R.string.account_privacy_settings_bold
            } else {
                R.string.account_privacy_settings
            }
            SectionViewType.EmailPreferences -> R.string.account_email_preferences
            SectionViewType.TrackingConsents -> R.string.account_tracking_consent
            else -> null
        }
    }

    /**
     * All three brands map to the same icon. These whens have no else, so a new Brand constant
     * must be mapped here and in getShopOtherDescription before the code compiles.
     */
    @DrawableRes
    private fun getShopOtherIcon(brand: Brand): Int {
        return when (brand) {
            Brand.NAP -> R.drawable.ic_exit_to_app
            Brand.MRP -> R.drawable.ic_exit_to_app
            Brand.TON -> R.drawable.ic_exit_to_app
        }
    }

    @StringRes
    private fun getShopOtherDescription(brand: Brand): Int {
        return when (brand) {
            Brand.NAP -> R.string.navigation_drawer_shop_nap
            Brand.MRP -> R.string.navigation_drawer_shop_mrp
            Brand.TON -> R.string.navigation_drawer_shop_ton
        }
    }

    companion object {
        private const val SOUTH_KOREA_ISO = "KR"
        private const val UNITED_STATES_ISO = "US"
    }

}
