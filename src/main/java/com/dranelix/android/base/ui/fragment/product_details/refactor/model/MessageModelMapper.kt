package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.ui.domain.Message
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isEipProduct
import com.dranelix.android.base.utils.extensions.isHazmat
import com.dranelix.android.base.utils.extensions.isOnSale
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orTrue
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.configuration.pojo.MessageType
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku
import javax.inject.Inject

/**
 * The message rows of the product page, one entry per colour: the EIP early-access note, the staff
 * discount note and the product message (unbuyable, sold out, shipping restriction, hazmat, or the
 * configured buyable message), the last one per size.
 */
class MessageModelMapper @Inject constructor(
    private val appSessionStore: AppSessionStore,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val localeManager: LocaleManager,
    private val componentsAppSetting: ComponentsAppSetting
) : ModelMapper {

    fun getEipMessage(colours: List<Colour>, selectedColour: Int, selectedSize: Int): ProductDetailsMessage =
        ProductDetailsMessage(colours.map { colour ->
            if (colour.isEipProduct() && !isUnbuyable(colour, null)) colourLevel(Message.Unresolved(R.string.product_details_eip_message)) else null
        }, selectedColour, selectedSize)

    /** Staff see their discount note on every colour that is not on sale. */
    fun getStaffMessage(colours: List<Colour>, selectedColour: Int, selectedSize: Int): ProductDetailsMessage =
        ProductDetailsMessage(colours.map { colour ->
            if (appSessionStore.isStaff() && !colour.isOnSale()) colourLevel(Message.Unresolved(R.string.product_details_staff_message)) else null
        }, selectedColour, selectedSize)

    /** A colour without sizes gets one colour-level message; otherwise each size gets its own. */
    fun getProductMessage(colours: List<Colour>, selectedColour: Int, selectedSize: Int, countryEntity: CountryEntity?): ProductDetailsMessage =
        ProductDetailsMessage(colours.map { colour ->
            if (colour.skus.isEmpty()) {
                val (message, restricted) = getMessage(colour, null, countryEntity)
                ProductDetailsMessage.DetailsMessage(true, listOf(message), listOf(restricted))
            } else {
                val messages = colour.skus.map { sku -> getMessage(colour, sku, countryEntity) }
                ProductDetailsMessage.DetailsMessage(false, messages.map { it.first }, messages.map { it.second })
            }
        }, selectedColour, selectedSize)

    private fun colourLevel(message: Message) = ProductDetailsMessage.DetailsMessage(isColourLevel = true, messages = listOf(message))

    // Not stocked or not buyable, unless the colour is attribute-unbuyable. A null SKU counts as
    // stocked and buyable.
    private fun isUnbuyable(colour: Colour, sku: Sku?): Boolean =
        (colour.notStockedOnline || sku?.notStockedOnline.orFalse() || !colour.isBuyable || !sku?.isBuyable.orTrue()) && !colour.isAttributeUnbuyable()

    /**
     * The checks run in priority order: unbuyable, sold out, shipping restriction, hazmat, then the
     * configured buyable message. An attribute-unbuyable colour skips sold out, shipping and hazmat.
     * The flag tells the hazmat message, whose tap opens the shipping restrictions.
     */
    private fun getMessage(colour: Colour, sku: Sku?, countryEntity: CountryEntity?): Pair<Message?, Boolean> {
        val attributeUnbuyable = colour.isAttributeUnbuyable()
        return when {
            isUnbuyable(colour, sku) -> {
                val message = getConfiguredMessage(ConfigurationUtils.MessageSection.MESSAGE_PDP_UNBUYABLE, countryEntity)
                // The generic text is shown when both colour and SKU are buyable (only a not-stocked
                // flag got here) or when no copy is configured.
                if (colour.isBuyable && sku?.isBuyable.orTrue() || message == null) Message.Unresolved(R.string.product_details_message_item_unavailable, MessageType.INFO) to false
                else message to false
            }
            (colour.soldOutOnline || sku?.soldOutOnline.orFalse()) && !attributeUnbuyable ->
                Message.Unresolved(R.string.product_details_message_sold_out_online, MessageType.INFO) to false
            (colour.shippingRestricted || sku?.shippingRestricted.orFalse()) && !attributeUnbuyable ->
                Message.Unresolved(R.string.product_details_message_shipping_restriction, MessageType.INFO) to false
            (colour.isHazmat() || sku.isHazmat()) && !attributeUnbuyable ->
                Message.Unresolved(R.string.product_details_message_hazmat, MessageType.INFO) to true
            else -> getConfiguredMessage(ConfigurationUtils.MessageSection.MESSAGE_PDP_BUYABLE, countryEntity) to false
        }
    }

    /** The configured copy of [section] for the country and language; null when none or blank. */
    private fun getConfiguredMessage(section: ConfigurationUtils.MessageSection, countryEntity: CountryEntity?): Message? {
        @Suppress("UNCHECKED_CAST")
        val components = componentsAppSetting.get().orEmpty() as List<Components>
        val message = ConfigurationUtils.getMessage(components, countryManager.countryIso.orEmpty(), section) ?: return null
        val copy = ConfigurationUtils.findByLanguageOrDefault(countryEntity, message.copy, languageManager.languageIsoOrDefault)
        return if (copy.isNotNullOrBlank()) Message.Resolved(copy, message.type ?: MessageType.INFO, message.url) else null
    }
}
