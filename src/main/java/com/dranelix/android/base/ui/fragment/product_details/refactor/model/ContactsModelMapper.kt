/*
 * Turns the current session and a country's contact data into the expert-advice text and contact
 * details shown on the product details screen. Nothing is stored here beyond injected
 * dependencies; session state is queried through appSessionStore each time a method runs. getPhone
 * and getEmail switch on the injected brand, then delegate to a per-brand helper. Each helper
 * tries its when-branches in priority order and ends in an elvis fallback to the country's
 * customer care value. The expert-advice builders choose description and button string resources,
 * passing the shopper's name as a format argument when one is known.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.utils.ProductUtils.INVALID_SIZE_LABELS
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isLuxuryWatchUnbuyable
import com.dranelix.android.base.utils.extensions.isSamsungUnbuyable
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.session.LoyaltyTier
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.country.model.CustomerCare
import com.obrario.sdk.product.model.Colour
import com.obrario.wcs.user.model.PersonalShopperDetails

/**
 * brand decides which per-brand helpers getPhone and getEmail use. countryNewAppSetting supplies
 * the country ISO code compared in getPlatinumDescription.
 */
class ContactsModelMapper @Inject constructor(
        private val brand: Brand,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val appSessionStore: AppSessionStore
) : ModelMapper {

    // region Helper Methods
    private fun expertPhone(entity: CountryEntity?): String {
        // Prefers the watch expert phone when it is non-null and non-empty, otherwise the customer
        // care phone; a null entity gives "". For example, watchExpertPhone = "" falls through to
        // customerCarePhone.
        return if (entity?.watchExpertPhone.isNotNullOrEmpty()) entity?.watchExpertPhone.orEmpty()
        else entity?.customerCarePhone.orEmpty()
    }

    private fun getCountryIso(): String {
        return countryNewAppSetting.get()
    }

    private fun getExpertAdviceDefault(): ProductDetailsExpertAdviceInformation {
        // Platinum users get a country-dependent message and everyone else the generic one;
        // neither has a call button.
        return if (isPlatinumUser()) ProductDetailsExpertAdviceInformation(getPlatinumDescription(), null)
        else ProductDetailsExpertAdviceInformation(StringResource.fromId(R.string.expert_advice_message_generic), null)
    }

    /**
     * With a shopper name, both the description and the call button name the shopper; with an
     * empty name there is no button. getExpertAdviceIsSoldOut follows the same pattern.
     */
    private fun getExpertAdviceIsShippingRestricted(name: String): ProductDetailsExpertAdviceInformation {
        val descriptionStringResource: StringResource
        val buttonStringResource: StringResource?

        if (name.isNotEmpty()) {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_shipping_restriction_dedicated, listOf(name))
            buttonStringResource = StringResource.fromId(R.string.expert_advice_call_name, listOf(name))
        } else {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_shipping_restriction)
            buttonStringResource = null
        }

        return ProductDetailsExpertAdviceInformation(descriptionStringResource, buttonStringResource)
    }

    private fun getExpertAdviceIsSoldOut(name: String): ProductDetailsExpertAdviceInformation {
        val descriptionStringResource: StringResource
        val buttonStringResource: StringResource?

        if (name.isNotEmpty()) {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_sold_out_online_dedicated, listOf(name))
            buttonStringResource = StringResource.fromId(R.string.expert_advice_call_name, listOf(name))
        } else {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_sold_out_online)
            buttonStringResource = null
        }

        return ProductDetailsExpertAdviceInformation(descriptionStringResource, buttonStringResource)
    }

    /**
     * The kinetic-devices flag is checked before the name. When the flag is off, the plain
     * unbuyable message is used even if a shopper name exists, so no call button appears.
     */
    private fun getExpertAdviceIsUnavailable(isKineticDevicesEnabled: Boolean, name: String): ProductDetailsExpertAdviceInformation {
        val descriptionStringResource: StringResource
        val buttonStringResource: StringResource?

        if (isKineticDevicesEnabled) {
            if (name.isNotEmpty()) {
                descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_unbuyable_dedicated, listOf(name))
                buttonStringResource = StringResource.fromId(R.string.expert_advice_call_name, listOf(name))
            } else {
                descriptionStringResource = StringResource.fromId(R.string.watch_expert_advice_message_unbuyable)
                buttonStringResource = null
            }
        } else {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_unbuyable)
            buttonStringResource = null
        }

        return ProductDetailsExpertAdviceInformation(descriptionStringResource, buttonStringResource)
    }

    /**
     * Reached from getExpertAdviceDescription only with a non-empty name.
     */
    private fun getExpertAdviceName(name: String): ProductDetailsExpertAdviceInformation {
        return ProductDetailsExpertAdviceInformation(
                StringResource.fromId(R.string.expert_advice_message_generic_dedicated, listOf(name)),
                StringResource.fromId(R.string.expert_advice_call_name, listOf(name)))
    }

    /**
     * Branches are tried top to bottom, so a personal shopper overrides every other contact. The
     * trailing elvis only catches a null result, which only the platinum branch can produce: a
     * platinum user whose country has no loyaltyTierEmail gets customerCareEmail. Branches that
     * call orEmpty return "" rather than falling back.
     */
    private fun getMrpEmail(entity: CountryEntity?, colour: Colour?, isKineticDevicesEnabled: Boolean = false, hasKineticProductLineFix: Boolean = false): String {
        return when {
            getPersonalShopper() != null -> getPersonalShopper()?.email.orEmpty()
            isKineticDevicesEnabled && hasKineticProductLineFix -> entity?.watchExpertEmail.orEmpty()
            isKineticDevicesEnabled && (colour.isLuxuryWatchUnbuyable() || colour.isSamsungUnbuyable()) -> entity?.watchExpertEmail.orEmpty()
            isEip() -> entity?.personalShopperEmail.orEmpty()
            isPlatinumUser() -> entity?.loyaltyTierEmail
            isKineticDevicesEnabled -> entity?.watchExpertEmail.orEmpty()
            else -> entity?.customerCareEmail.orEmpty()
        } ?: (entity?.customerCareEmail ?: "")
    }

    /**
     * expertPhone and shopperPhone are computed on every call, whether or not a branch uses them;
     * both already fall back to the customer care phone themselves.
     */
    private fun getMrpPhone(entity: CountryEntity?, colour: Colour?, isKineticDevicesEnabled: Boolean = false, hasKineticProductLineFix: Boolean = false): String {
        val expertPhone = if (entity != null) expertPhone(entity) else ""
        val shopperPhone = if (entity != null) shopperPhone(entity) else ""
        val loyaltyTierPhone = entity?.loyaltyTierPhone

        // The else branch returns "" for colours flagged by either unbuyable check, which
        // suppresses the phone. Otherwise it returns null, which the elvis turns into
        // customerCarePhone. A platinum user with a null loyaltyTierPhone also ends up with
        // customerCarePhone.
        return when {
            getPersonalShopper() != null -> getPersonalShopper()?.phone.orEmpty()
            isKineticDevicesEnabled && hasKineticProductLineFix -> expertPhone
            isKineticDevicesEnabled && (colour.isLuxuryWatchUnbuyable() || colour.isSamsungUnbuyable()) -> expertPhone
            isEip() -> shopperPhone
            isPlatinumUser() -> loyaltyTierPhone
            isKineticDevicesEnabled -> expertPhone
            else -> (if (colour.isLuxuryWatchUnbuyable() || colour.isSamsungUnbuyable()) "" else null)
        } ?: (entity?.customerCarePhone ?: "")
    }

    /**
     * With hasKineticProductLineFix true and no personal shopper or EIP status, the result is ""
     * and customerCareEmail is not used. With it false, a non-platinum user's null, or a platinum
     * null loyaltyTierEmail, falls back to customerCareEmail.
     */
    private fun getNapEmail(entity: CountryEntity?, hasKineticProductLineFix: Boolean = false): String {
        return when {
            getPersonalShopper() != null -> getPersonalShopper()?.email.orEmpty()
            isEip() -> entity?.personalShopperEmail.orEmpty()
            !hasKineticProductLineFix -> if (isPlatinumUser()) entity?.loyaltyTierEmail else null
            else -> ""
        } ?: (entity?.customerCareEmail ?: "")
    }

    /**
     * Here platinum is checked before the kinetic flag, so a platinum user keeps the loyalty tier
     * phone, or customer care when it is null, whatever hasKineticProductLineFix is. With the flag
     * set, the watch expert phone is returned as is, even if empty.
     */
    private fun getNapPhone(entity: CountryEntity?, colour: Colour?, hasKineticProductLineFix: Boolean = false): String {
        val shopperPhone = if (entity != null) shopperPhone(entity) else ""
        val loyaltyTierPhone = entity?.loyaltyTierPhone
        val watchExpertPhone = entity?.watchExpertPhone.orEmpty()

        return when {
            getPersonalShopper() != null -> getPersonalShopper()?.phone.orEmpty()
            isEip() -> shopperPhone
            isPlatinumUser() -> loyaltyTierPhone
            hasKineticProductLineFix -> watchExpertPhone
            else -> (if (colour.isLuxuryWatchUnbuyable() || colour.isSamsungUnbuyable()) "" else null)
        } ?: (entity?.customerCarePhone ?: "")
    }

    private fun getPlatinumDescription(): StringResource {
        // This is an exact, case-sensitive comparison, so any other stored value, including "gb",
        // gets the general platinum message.
        return if (getCountryIso() == COUNTRY_ISO_GB) {
            StringResource.fromId(R.string.expert_advice_message_platinum_uk)
        } else {
            StringResource.fromId(R.string.expert_advice_message_platinum)
        }
    }

    private fun getTonEmail(entity: CountryEntity?): String {
        // Only isEip matters here, and it is already true when a personal shopper exists; platinum
        // status does not change the email.
        return if (isEip()) entity?.personalShopperEmail.orEmpty() else entity?.customerCareEmail.orEmpty()
    }

    private fun getTonPhone(entity: CountryEntity?, colour: Colour?): String {
        val shopperPhone = if (entity != null) shopperPhone(entity) else ""
        // Non-EIP users follow the same colour rule as the other brands: "" for flagged colours,
        // otherwise customerCarePhone through the elvis.
        return (if (isEip()) shopperPhone else if (colour.isLuxuryWatchUnbuyable() || colour.isSamsungUnbuyable()) "" else null) ?: (entity?.customerCarePhone
                ?: "")
    }

    private fun shopperPhone(entity: CountryEntity?): String {
        // Same fallback as expertPhone, applied to the personal shopper number; an empty
        // personalShopperPhone counts as missing.
        return if (entity?.personalShopperPhone.isNotNullOrEmpty()) entity?.personalShopperPhone.orEmpty()
        else entity?.customerCarePhone.orEmpty()
    }
    // endregion


    // region Expert Advice
    fun getExpertAdviceDescription(
            isKineticDevicesEnabled: Boolean,
            isUnbuyable: Boolean,
            isAnyOutOfStock: Boolean,
            isShippingRestricted: Boolean
    ): ProductDetailsExpertAdviceInformation {
        // A null shopper and a null name both become "", which the helpers treat as having no
        // dedicated shopper.
        val name = getPersonalShopper()?.name ?: ""

        // The order sets precedence: unbuyable beats out of stock, which beats shipping
        // restriction. For example, an item both sold out and shipping restricted shows the
        // sold-out message. Only when none of these apply does a named shopper get the generic
        // dedicated message.
        return when {
            isUnbuyable -> getExpertAdviceIsUnavailable(isKineticDevicesEnabled, name)
            isAnyOutOfStock -> getExpertAdviceIsSoldOut(name)
            isShippingRestricted -> getExpertAdviceIsShippingRestricted(name)
            name.isNotEmpty() -> getExpertAdviceName(name)
            else -> getExpertAdviceDefault()
        }
    }

    /**
     * Unlike getExpertAdviceIsUnavailable, this checks the name first, so a named shopper gets the
     * dedicated message and call button regardless of isKineticDevicesEnabled.
     */
    fun getUnbuyableExpertAdvice(isKineticDevicesEnabled: Boolean): ProductDetailsExpertAdviceInformation {
        val name = getPersonalShopper()?.name ?: ""

        val descriptionStringResource: StringResource
        val buttonStringResource: StringResource?

        if (name.isNotEmpty()) {
            descriptionStringResource = StringResource.fromId(R.string.expert_advice_message_unbuyable_dedicated, listOf(name))
            buttonStringResource = StringResource.fromId(R.string.expert_advice_call_name, listOf(name))
        } else {
            descriptionStringResource = if (isKineticDevicesEnabled) {
                StringResource.fromId(R.string.watch_expert_advice_message_unbuyable)
            } else {
                StringResource.fromId(R.string.expert_advice_message_unbuyable)
            }
            buttonStringResource = null
        }

        return ProductDetailsExpertAdviceInformation(descriptionStringResource, buttonStringResource)
    }
    // endregion

    // region Call
    fun getPersonalShopper(): PersonalShopperDetails? {
        // Read from the session store on each call; a non-null result also makes isEip return
        // true.
        return appSessionStore.userPersonalShopper
    }

    internal fun getPhone(
            entity: CountryEntity?,
            colour: Colour?,
            isKineticDevicesEnabled: Boolean = false,
            hasKineticProductLineFix: Boolean = false
    ): String {
        // A null entity gives "" for every brand without consulting the session.
        return when (brand) {
            Brand.NAP -> if (entity != null) getNapPhone(entity, colour, isKineticDevicesEnabled) else null
            Brand.MRP -> if (entity != null) getMrpPhone(entity, colour, isKineticDevicesEnabled, hasKineticProductLineFix) else null
            Brand.TON -> if (entity != null) getTonPhone(entity, colour) else null
        } ?: ""
    }

    internal fun getEmail(
            entity: CountryEntity?,
            colour: Colour?,
            isKineticDevicesEnabled: Boolean = false,
            hasKineticProductLineFix: Boolean = false
    ): String {
        // Uses the same null-entity guard as getPhone; for TON, colour and both flags are ignored.
        return when (brand) {
            Brand.NAP -> if (entity != null) getNapEmail(entity, isKineticDevicesEnabled) else null
            Brand.MRP -> if (entity != null) getMrpEmail(entity, colour, isKineticDevicesEnabled, hasKineticProductLineFix) else null
            Brand.TON -> if (entity != null) getTonEmail(entity) else null
        } ?: ""
    }

    // endregion

    fun getCustomerCareInformation(entity: CountryEntity?): CustomerCare? {
        // Returns null only for a null entity; otherwise each field falls back to "" at worst.
        if (entity == null) return null

        return when {
            isEip() -> {
                // EIP is tested before platinum, so an EIP platinum user gets shopper contacts.
                // Each value walks personal shopper, then country shopper, then customer care.
                // Only a null skips a step, so an empty string from the session is kept.
                val phone = getPersonalShopper()?.phone ?: (entity.personalShopperPhone ?: (entity.customerCarePhone ?: ""))
                val email = getPersonalShopper()?.email ?: (entity.personalShopperEmail ?: (entity.customerCareEmail ?: ""))
                CustomerCare(phone, email)
            }
            isPlatinumUser() -> {
                val phone = entity.loyaltyTierPhone ?: (entity.customerCarePhone ?: "")
                val email = entity.loyaltyTierEmail ?: (entity.customerCareEmail ?: "")
                CustomerCare(phone, email)
            }
            else -> {
                CustomerCare(entity.customerCarePhone ?: "", entity.customerCareEmail ?: "")
            }
        }
    }

    internal fun getUserType(): ProductDetailsUserType {
        return when {
            // Platinum is checked first, so a platinum user with a named shopper is reported as
            // platinum. A shopper with an empty or null name reaches USER_TYPE_EIP through isEip.
            isPlatinumUser() -> ProductDetailsUserType.USER_TYPE_PLATINUM
            getPersonalShopper()?.name.isNotNullOrEmpty() -> ProductDetailsUserType.USER_TYPE_EIP_DEDICATED
            isEip() -> ProductDetailsUserType.USER_TYPE_EIP
            else -> ProductDetailsUserType.USER_TYPE_NORMAL
        }
    }

    fun isEip(): Boolean {
        // True for an EIP session or whenever a personal shopper exists, so paths that check the
        // personal shopper before isEip treat it as a special case of EIP.
        return (appSessionStore.isEip() || getPersonalShopper() != null)
    }

    fun isPlatinumUser(): Boolean {
        return (appSessionStore.loyaltyTier == LoyaltyTier.PLATINUM)
    }

    fun isEipOrValidPlatinumUser(): Boolean {
        return isEip() || isPlatinumUser()
    }

    internal fun containsInvalidSkus(colour: Colour?): Boolean {
        // Labels are lowercased before the lookup, so a label matches only if its lowercase form
        // is in INVALID_SIZE_LABELS. A null colour or null sku list gives null, and an empty list
        // gives false; orFalse turns null into false.
        val invalidSkus = colour?.skus?.any { it.size.labelSize.lowercase() in INVALID_SIZE_LABELS }
        // Either a flagged size label or the colour-level attribute check makes the colour count
        // as invalid.
        return invalidSkus.orFalse() || colour.isAttributeUnbuyable()
    }

    companion object {
        /** Country whose platinum users get the UK-specific message */
        private const val COUNTRY_ISO_GB = "GB"
    }
}
