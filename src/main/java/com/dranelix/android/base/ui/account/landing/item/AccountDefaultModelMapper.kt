/*
 * Builds the AccountDefault row models for the account landing screen, one builder per
 * SectionViewType, with most titles resolved through the private getTitlePerType lookup. Builders
 * that take a flag, a country or a brand return null when their row should be hidden, so callers
 * can drop null rows; the others always return a row. Language, country and system notification
 * state are read from the injected collaborators on each call, so a row reflects the state at the
 * moment it is built and must be rebuilt to show a change. Shop-other rows take their description
 * and icon from per-brand lookups instead of a title.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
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

/**
 * Keeps no state beyond the three injected collaborators, which are only queried.
 */
class AccountDefaultModelMapper @Inject constructor(
    private val languageManager: LanguageManager,
    private val countryManager: CountryManager,
    private val notificationUtils: NotificationUtils
) : ModelMapper {

    /**
     * Generic builder for rows that need only a type and a title; for a type with no branch in
     * getTitlePerType, such as CPRA or ShopOther, the title id comes back null.
     */
    fun get(type: SectionViewType, showDebugFlag: Boolean = false): AccountDefault {
        return AccountDefault(
            type = type,
            titleResId = getTitlePerType(type),
            isDebug = showDebugFlag,
        )
    }

    /**
     * Shares its title string with the notification toggle row; the settings icon is what tells
     * the two apart.
     */
    fun getNotificationSetting(showDebugFlag: Boolean = false) =
        AccountDefault(
            type = SectionViewType.NotificationSetting,
            titleResId = getTitlePerType(SectionViewType.NotificationSetting),
            icon = R.drawable.ic_settings,
            isDebug = showDebugFlag,
        )

    /**
     * showToggled is read from the system notification setting when this runs, so after the user
     * changes it in system settings the row has to be built again to match.
     */
    fun getNotificationToggle(showDebugFlag: Boolean = false) =
        AccountDefault(
            type = SectionViewType.NotificationToggle,
            titleResId = getTitlePerType(SectionViewType.NotificationToggle),
            showToggled = notificationUtils.areNotificationEnabledBySystem(),
            isDebug = showDebugFlag,
        )

    /**
     * The subtitle is the display name of the ISO returned by getLanguageIsoOrSupported, rendered
     * in that same language.
     */
    fun getChangeLanguage(showDebugFlag: Boolean = false) =
        AccountDefault(
            type = SectionViewType.ChangeLanguage,
            titleResId = getTitlePerType(SectionViewType.ChangeLanguage),
            subTitle = StringResource.fromText(languageManager.getLanguageDisplayNameInLanguage(languageManager.getLanguageIsoOrSupported())),
            isDebug = showDebugFlag,
        )

    /**
     * The subtitle is either the exchange currency's display name or the "off" string, chosen by
     * whether the price type says an approximate price should be shown.
     */
    fun getChangeApproxPrice(approxPrice: ApproxPrice, showDebugFlag: Boolean = false) =
        AccountDefault(
            type = SectionViewType.ChangeApproxPrice,
            titleResId = getTitlePerType(SectionViewType.ChangeApproxPrice),
            subTitle = if (approxPrice.type.shouldDisplayApproxPrice()) {
                // A null display name becomes an empty string, so the row still renders but with a
                // blank subtitle.
                StringResource.fromText(approxPrice.exchangeCurrency.displayName.orEmpty())
            } else {
                StringResource.fromId(R.string.account_approx_price_off)
            },
            isDebug = showDebugFlag,
        )

    /**
     * The flag image comes from countryIso alone while the subtitle comes from the nullable
     * countryEntity, so the two only agree if the caller passes matching values.
     */
    fun getChangeCountry(
        countryEntity: CountryEntity?,
        countryIso: String,
        showDebugFlag: Boolean = false,
    ) = AccountDefault(
            type = SectionViewType.ChangeCountry,
            titleResId = getTitlePerType(SectionViewType.ChangeCountry),
            subTitle = StringResource.fromText(countryEntity.getCountryDisplayName(languageManager.getLanguageIsoOrSupported())),
            iconEndUrl = ImageFactory.buildWithCountryCode(countryIso),
            isDebug = showDebugFlag,
        )

    fun getTrackingCompliance(isEnabled: Boolean, showDebugFlag: Boolean): AccountDefault? {
        // All three must hold: a privacy user ID already set on TrackingConsentsFactory and both
        // flags true; with showDebugFlag false this row is always absent.
        return if (TrackingConsentsFactory.privacyUserID != null && isEnabled && showDebugFlag) {
            AccountDefault(
                type = SectionViewType.TrackingConsents,
                titleResId = getTitlePerType(SectionViewType.TrackingConsents)
            )
        } else {
            null
        }
    }

    /**
     * The title is set directly because getTitlePerType has no CPRA branch. The match ignores
     * case, so "US" and "us" both give the row and any other ISO gives null.
     */
    fun getCPRA(countryIso: String) =
        if (countryIso.equals(UNITED_STATES_ISO, true)){
            AccountDefault(
                type = SectionViewType.CPRA,
                titleResId = R.string.cpra_title
            )
        } else null

    /**
     * This row has no title id: the brand name is the visible text, brand.image supplies the
     * drawable, and the accessibility description and icon come from the per-brand lookups below.
     */
    fun getShopOther(
        brand: Brand,
        showDebugFlag: Boolean = false,
    ): AccountDefault {
        return AccountDefault(
            type = SectionViewType.ShopOther,
            contentDescription = getShopOtherDescription(brand),
            subTitle = StringResource.fromText(brand.name),
            drawable = brand.image,
            icon = getShopOtherIcon(brand),
            isDebug = showDebugFlag,
        )
    }

    fun getReflaunt(): AccountDefault {
        return AccountDefault(
            type = SectionViewType.Reflaunt,
            titleResId = getTitlePerType(SectionViewType.Reflaunt),
            icon = R.drawable.ic_exit_to_app,
        )
    }

    fun getStaff(isStaff: Boolean): AccountDefault? {
        return if (isStaff) {
            AccountDefault(
                type = SectionViewType.Staff,
                titleResId = getTitlePerType(SectionViewType.Staff),
                icon = R.drawable.ic_staff,
            )
        } else {
            null
        }
    }

    fun getPeoplePlanet(brand: Brand): AccountDefault? {
        // Only a brand for which isNap() is true gets this row; any other brand gets null.
        return if (brand.isNap()) {
            AccountDefault(
                type = SectionViewType.PeoplePlanet,
                titleResId = getTitlePerType(SectionViewType.PeoplePlanet),
            )
        } else {
            null
        }
    }

    /**
     * Inclusion is decided by the caller; true maps to a row and false to null.
     */
    fun getGuestOrderTracking(isIncluded: Boolean): AccountDefault? {
        return if (isIncluded) {
            AccountDefault(
                type = SectionViewType.GuestOrderTracking,
                titleResId = getTitlePerType(SectionViewType.GuestOrderTracking),
            )
        } else {
            null
        }
    }

    /**
     * Same contract as getGuestOrderTracking.
     */
    fun getGuestCreateReturn(isIncluded: Boolean): AccountDefault? {
        return if (isIncluded) {
            AccountDefault(
                type = SectionViewType.GuestCreateReturn,
                titleResId = getTitlePerType(SectionViewType.GuestCreateReturn),
            )
        } else {
            null
        }
    }

    fun getSignOut(email: String) =
        AccountDefault(
            type = SectionViewType.SignOut,
            titleResId = getTitlePerType(SectionViewType.SignOut),
            subTitle = StringResource.fromText(email),
        )

    /**
     * Only the three EIP section types map to a row and any other type returns null, which lets
     * AccountEipDefaultFactory pass its type straight through. Titles are set here directly
     * because getTitlePerType has no branches for these types.
     */
    fun getEipSection(type: SectionViewType, isLoyaltyOnly: Boolean = false, showDebugFlag: Boolean = false): AccountDefault? {
        return when (type) {
            SectionViewType.EipDiscover -> AccountDefault(
                type = type,
                titleResId = R.string.shopping_eip_discover,
                isDebug = showDebugFlag,
            )
            SectionViewType.EipBenefits -> AccountDefault(
                type = type,
                titleResId = when {
                    // isLoyaltyOnly swaps the benefits title for the loyalty programme title; it
                    // has no effect on the other two types.
                    isLoyaltyOnly -> R.string.account_loyalty_programme
                    else -> R.string.shopping_eip_benefits
                },
                isDebug = showDebugFlag,
            )
            SectionViewType.EipPreview -> AccountDefault(
                type = type,
                titleResId = R.string.shopping_eip_preview,
                isDebug = showDebugFlag,
            )
            else -> null
        }
    }

    fun getLoyaltyTierExpansion(): AccountDefault {
        return AccountDefault(
            type = SectionViewType.LoyaltyTierExpansion,
            titleResId = getTitlePerType(SectionViewType.LoyaltyTierExpansion),
        )
    }

    /**
     * Both branches build the same row; isMessageCentreFase2Enabled only adds the ic_oval
     * indicator.
     */
    fun getMessageCentre(isMessageCentreFase2Enabled: Boolean): AccountDefault {
        return if (isMessageCentreFase2Enabled) {
            AccountDefault(
                type = SectionViewType.MessageCentre,
                titleResId = getTitlePerType(SectionViewType.MessageCentre),
                iconIndicator = R.drawable.ic_oval
            )
        } else {
            AccountDefault(
                type = SectionViewType.MessageCentre,
                titleResId = getTitlePerType(SectionViewType.MessageCentre),
            )
        }

    }

    /**
     * Title lookup shared by most builders; types without a branch return null. NotificationToggle
     * and NotificationSetting map to the same string.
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
            // Evaluated on every lookup from countryManager's current ISO, compared ignoring case;
            // "KR" or "kr" selects the bold variant, any other country the plain one.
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

    @DrawableRes
    private fun getShopOtherIcon(brand: Brand): Int {
        // The when has no else branch, so adding a Brand value stops this from compiling until a
        // branch is added; all three brands share the same exit icon.
        return when (brand) {
            Brand.NAP -> R.drawable.ic_exit_to_app
            Brand.MRP -> R.drawable.ic_exit_to_app
            Brand.TON -> R.drawable.ic_exit_to_app
        }
    }

    @StringRes
    private fun getShopOtherDescription(brand: Brand): Int {
        // Exhaustive over Brand like getShopOtherIcon, giving each brand its own
        // content-description string.
        return when (brand) {
            Brand.NAP -> R.string.navigation_drawer_shop_nap
            Brand.MRP -> R.string.navigation_drawer_shop_mrp
            Brand.TON -> R.string.navigation_drawer_shop_ton
        }
    }

    /**
     * ISO codes compared ignoring case by getCPRA and by the PrivacySettings title branch.
     */
    companion object {
        private const val SOUTH_KOREA_ISO = "KR"
        private const val UNITED_STATES_ISO = "US"
    }

}
