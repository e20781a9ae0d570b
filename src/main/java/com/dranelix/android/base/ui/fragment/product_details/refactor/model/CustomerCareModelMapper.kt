package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.extensions.isLuxuryCategory
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.extensions.getSelectedColour
import com.dranelix.domain.extensions.getShortDescription
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.domain.productdetails.extensions.isHighPrice
import com.dranelix.domain.productdetails.extensions.isUnavailable
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails

/**
 * Decides which customer-care or expert-advice panel is visible. Unbuyable advice outranks tiered
 * advice, and both suppress the luxury-guest, high-price and default panels.
 */
class CustomerCareModelMapper @Inject constructor(
        private val brand: Brand,
        private val contactsModelMapper: ContactsModelMapper
) : ModelMapper {

    fun getCustomerCare(details: ProductDetails, countryEntity: CountryEntity?): ProductDetailsCustomerCare {
        val colour = details.getSelectedColour()
        val isLuxuryCategory = details.masterCategory.isLuxuryCategory()
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        val email = contactsModelMapper.getEmail(countryEntity, colour, isLuxuryCategory)
        val shortDescription = details.getShortDescription()
        // High-price advice is not in this exclusion. The default panel and the high-price panel
        // can therefore both be visible.
        val isDefaultAdvice = !shouldDisplayUnbuyableExpertAdvice(colour) && !shouldDisplayTieredExpertAdvice(colour) && !shouldDisplayLuxuryExpertAdviceForGuests(countryEntity, colour, isLuxuryCategory) && shouldDisplayDefaultCustomerCare(countryEntity, colour, isLuxuryCategory)
        val outOfStockOnline = colour?.isUnavailable().orFalse()
        return ProductDetailsCustomerCare(
                isVisible = isDefaultAdvice,
                phone = phone,
                email = email,
                productName = shortDescription,
                partNumber = details.partNumber,
                outOfStockOnline = outOfStockOnline
        )
    }


    fun getTieredExpertAdvice(details: ProductDetails, countryEntity: CountryEntity?): ProductDetailsTieredExpertAdvice {
        val colour = details.getSelectedColour()
        // The selected position may not match an existing SKU. getOrNull then leaves sku null, and
        // only the colour flags count.
        val selectedSkuPosition = colour.getSelectedSkuPosition()
        val sku = colour?.skus?.getOrNull(selectedSkuPosition)
        val isEipOrValidPlatinum = contactsModelMapper.isEipOrValidPlatinumUser()
        val isTieredAdvice = shouldDisplayTieredExpertAdvice(colour)
        val isLuxuryCategory = details.masterCategory.isLuxuryCategory()
        val outOfStockOnline = colour?.isUnavailable().orFalse()
        // The item counts as sold out or restricted if either the colour or the selected SKU says
        // so.
        val soldOutOnline = colour?.soldOutOnline.orFalse() || sku?.soldOutOnline.orFalse()
        val shippingRestricted = colour?.shippingRestricted.orFalse() || sku?.shippingRestricted.orFalse()
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        val email = contactsModelMapper.getEmail(countryEntity, colour, isLuxuryCategory)
        val personalShopperName = contactsModelMapper.getPersonalShopper()?.name.orEmpty()
        // The pair is title then description, in that order.
        val (title, description) = contactsModelMapper.getExpertAdviceDescription(isLuxuryCategory, outOfStockOnline, soldOutOnline, shippingRestricted)

        return ProductDetailsTieredExpertAdvice(
                isVisible = isTieredAdvice,
                isEipOrValidPlatinum = isEipOrValidPlatinum,
                outOfStock = outOfStockOnline,
                phone = phone,
                email = email,
                title = title,
                description = description,
                avatar = getAvatar(isEipOrValidPlatinum, contactsModelMapper.isPlatinumUser()),
                personalShopperName = personalShopperName,
                partNumber = details.partNumber
        )
    }

    /**
     * Never visible to users who get tiered advice, because that check is excluded below.
     */
    fun getLuxuryExpertAdviceForNonTopTieredUsers(details: ProductDetails, countryEntity: CountryEntity?): ProductDetailsGuestExpertAdvice {
        val colour = details.getSelectedColour()
        val isLuxuryCategory = details.masterCategory.isLuxuryCategory()
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        // Requires a non-blank phone but not an email, unlike the default panel.
        val shouldShow = !shouldDisplayUnbuyableExpertAdvice(colour) && !shouldDisplayTieredExpertAdvice(colour) && shouldDisplayLuxuryExpertAdviceForGuests(countryEntity, colour, isLuxuryCategory)

        return ProductDetailsGuestExpertAdvice(
                isVisible = shouldShow,
                phone = phone,
                title = R.string.customer_care_luxury_title,
                description = R.string.customer_care_luxury_description,
                avatar = getAvatar(false, false)
        )
    }


    fun getHighPriceExpertAdvice(details: ProductDetails, countryEntity: CountryEntity?): ProductDetailsHighPriceExpertAdvice {
        val colour = details.getSelectedColour()
        val isLuxuryCategory = details.masterCategory.isLuxuryCategory()
        val price = colour?.price
        // Unbuyable and tiered advice take priority, so high-price advice shows only when neither
        // applies.
        val shouldDisplayHighPriceAdvice = !shouldDisplayUnbuyableExpertAdvice(colour) && !shouldDisplayTieredExpertAdvice(colour) && shouldDisplayHighPriceExpertAdvice(countryEntity, colour, price, isLuxuryCategory)
        val shortDescription = details.getShortDescription()

        return ProductDetailsHighPriceExpertAdvice(
                isVisible = shouldDisplayHighPriceAdvice,
                partNumber = details.partNumber,
                productName = shortDescription,
                avatar = getAvatar(false, false)
        )
    }

    fun getUnbuyableExpertAdvice(details: ProductDetails, countryEntity: CountryEntity?): ProductDetailsUnbuyableExpertAdvice {
        val colour = details.getSelectedColour()

        val eipOrValidPlatinum = contactsModelMapper.isEipOrValidPlatinumUser()
        val isPlatinum = contactsModelMapper.isPlatinumUser()
        // Visibility depends only on the colour's unbuyable attribute and the brand. User tier
        // only changes the avatar and contacts.
        val isUnbuyableAdvice = shouldDisplayUnbuyableExpertAdvice(colour)
        val isLuxuryCategory = details.masterCategory.isLuxuryCategory()
        val isLuxuryWatch: Boolean = details.masterCategory.isLuxuryWatch()
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        val email = contactsModelMapper.getEmail(countryEntity, colour, isLuxuryCategory)
        val personalShopperName = contactsModelMapper.getPersonalShopper()?.name.orEmpty()
        val (titleResource, description) = contactsModelMapper.getUnbuyableExpertAdvice(isLuxuryWatch)

        return ProductDetailsUnbuyableExpertAdvice(
                isVisible = isUnbuyableAdvice,
                isEipOrValidPlatinum = eipOrValidPlatinum,
                phone = phone,
                email = email,
                title = titleResource,
                description = description,
                avatar = getAvatar(eipOrValidPlatinum, isPlatinum),
                personalShopperName = personalShopperName,
                partNumber = details.partNumber
        )
    }

    /**
     * Platinum is checked first, so a platinum user who also passes the EIP-or-valid-platinum
     * check gets the platinum avatar.
     */
    private fun getAvatar(isEipOrValidPlatinum: Boolean, isPlatinum: Boolean): Int {
        return when {
            isPlatinum -> R.string.mobile_assets_personal_shopper_platinum_avatar
            isEipOrValidPlatinum -> R.string.mobile_assets_personal_shopper_eip_avatar
            else -> R.string.mobile_assets_personal_shopper_generic_avatar
        }
    }

    /*******************************    Helpers   ********************************/

    private fun shouldDisplayDefaultCustomerCare(countryEntity: CountryEntity?, colour: Colour?, isLuxuryCategory: Boolean): Boolean {
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        val email = contactsModelMapper.getEmail(countryEntity, colour, isLuxuryCategory)
        // Luxury items never show the default panel. Both a phone and an email must be non-blank.
        return !isLuxuryCategory && !phone.isBlank() && !email.isBlank()
    }

    private fun shouldDisplayUnbuyableExpertAdvice(colour: Colour?): Boolean {
        val isUnbuyable = colour.isAttributeUnbuyable()
        // Never shown on Ton, whatever the attributes say.
        return !brand.isTon() && isUnbuyable
    }

    private fun shouldDisplayLuxuryExpertAdviceForGuests(countryEntity: CountryEntity?, colour: Colour?, isLuxuryCategory: Boolean): Boolean {
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        // Only luxury items qualify, and only when a phone number exists.
        return !brand.isTon() && isLuxuryCategory && !phone.isBlank()
    }

    private fun shouldDisplayHighPriceExpertAdvice(countryEntity: CountryEntity?, colour: Colour?, price: Price?, isLuxuryCategory: Boolean): Boolean {
        val phone = contactsModelMapper.getPhone(countryEntity, colour, isLuxuryCategory)
        val email = contactsModelMapper.getEmail(countryEntity, colour, isLuxuryCategory)
        // Either contact channel is enough here, unlike the default panel, which needs both.
        val condition = (!phone.isBlank() || !email.isBlank())
        // Nap shows this only to EIP users and Mrp to everyone. Any other brand never shows it.
        // The high-price threshold is read through the application context's resources.
        return ((brand.isNap() && contactsModelMapper.isEip()) || brand.isMrp()) && !isLuxuryCategory && price?.isHighPrice(ApplicationUtils.appContext.resources).orFalse() && condition
    }

    private fun shouldDisplayTieredExpertAdvice(colour: Colour?): Boolean {
        // Excluding unbuyable colours keeps this panel from showing together with unbuyable
        // advice.
        return !brand.isTon() && !colour.isAttributeUnbuyable() && (contactsModelMapper.isEipOrValidPlatinumUser())
    }

}
