/*
 * Builds the expandable text sections of a product details screen: delivery and returns, details
 * and care, why we love it, and size and fit. Every public method returns a ProductDetailsContent
 * holding one inner list per colour, with one Content per SKU, plus the SKU position to show. A
 * colour with no SKUs still gets one entry. Only the details-and-care section varies between SKUs
 * of a colour; the others repeat one Content object. Brand checks turn off links and the size-help
 * button for one brand and choose description formatting for the others.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject
import android.content.Context
import android.net.Uri

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenSizeHelp
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.deeplinking.UrlMapper
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orZero
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.isOneSize
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku

class ContentModelMapper @Inject constructor(
        private val brand: Brand,
        private val contactsModelMapper: ContactsModelMapper,
        private val urlMapper: UrlMapper,
        private val countryManager: CountryManager,
        private val languageManager: LanguageManager,
        private val webPageFactory: WebPageFactory

) : ModelMapper {
    companion object {
        /**
         * Used as the selected position for sections whose content is the same for every SKU, so
         * index 0 shows the same thing as any other.
         */
        private const val DEFAULT_POSITION = 0
    }

    fun getDeliveryAndReturns(input: ProductDetails, context: Context, orderInfo: Int): ProductDetailsContent {
        // For the one brand excluded here both help links stay null. Elsewhere any exception while
        // fetching or parsing a URL also yields null instead of failing the whole section.
        val uriShipping = if (!brand.isTon())
        {runCatching { Uri.parse(getWebPageUrl(WebPage.WebPageType.HELP_SHIPPING, context)) }.getOrNull()} else null
        val uriReturns = if (!brand.isTon())
        {runCatching { Uri.parse(getWebPageUrl(WebPage.WebPageType.HELP_RETURNS_EXCHANGES, context)) }.getOrNull()} else null
        // Picks no description for the excluded brand, the paid-returns wording when the feature
        // toggle is on for the current country ISO, and the standard wording otherwise.
        val desc = if (brand.isTon()) null else if (FeatureToggleUtils.isPdpReturnsPaid(countryManager.getCountryIso())) R.string.product_details_delivery_and_returns_cost_desc else R.string.product_details_delivery_and_returns_desc
        return ProductDetailsContent(
                input.colours.map {
                    val content = ProductDetailsContent.Content(titleId = R.string.product_details_delivery_and_returns, text = null, expandable = true, postId = true, paymentOptionsUrl = uriShipping, returnsRefundsUrl = uriReturns, contentId = desc, orderInfo = orderInfo)
                    // The same Content instance is repeated once per SKU, with a minimum of one,
                    // so a colour with 3 SKUs gets 3 references and one with null or empty SKUs
                    // gets 1.
                    List(maxOf(it?.skus?.size.orZero(), 1)) { content }
                },
                selectedSkuPosition = DEFAULT_POSITION
        )
    }
    /**
     * Content is built per SKU position here, unlike the other sections, because the fallback
     * branch of getContentByColour appends that SKU's composition.
     */
    fun getDetails(colours: List<Colour?>, selectedSkuPosition: Int): ProductDetailsContent = ProductDetailsContent(
            colours.map {
                List(maxOf(it?.skus?.size.orZero(), 1)) { position ->
                    getContentByColour(it, position)
                }
            },
            selectedSkuPosition = selectedSkuPosition
    )

    private fun getContentByColour(colour: Colour?, position: Int): ProductDetailsContent.Content {
        val textContent = when {
            // Text is produced only when the two descriptions differ, which includes one being
            // null and the other not. Equal values, including both null, give an empty string.
            colour?.technicalDescription != colour?.detailsAndCare -> {

                val text = colour?.technicalDescription.takeIf { it.isNotNullOrBlank() }
                        ?: colour?.detailsAndCare
                val sku = colour?.skus?.getOrNull(position)
                // One brand formats and then prefixes, another only formats, and all others append
                // the SKU's non-blank composition directly to the text before formatting and
                // prefixing.
                when {
                    brand.isNap() -> ProductUtils.prefixProductDescriptions(ProductUtils.formatProductDescription(text))
                    brand.isMrp() -> ProductUtils.formatProductDescription(text)
                    else -> ProductUtils.prefixProductDescriptions(ProductUtils.formatProductDescription(if (sku?.composition.isNotNullOrBlank()) "${text}${sku?.composition}" else text))
                }
            }
            else -> ""
        }

        return ProductDetailsContent.Content(titleId = R.string.product_details_and_care_title, text = textContent, expandable = true)
    }

    fun getWhyWeLoveIt(colours: List<Colour?>, selectedSkuPosition: Int): ProductDetailsContent = ProductDetailsContent(
            colours.map {
                // The editorial description is cleaned once per colour and shared by all of that
                // colour's SKU slots.
                val content = ProductDetailsContent.Content(titleId = R.string.product_details_why_we_love_it, text = ProductUtils.cleanProductDescription(it?.editorialDescription), expandable = true, postId = true)
                List(maxOf(it?.skus?.size.orZero(), 1)) { content }
            },
            selectedSkuPosition = selectedSkuPosition
    )

    /**
     * The text and help button come from the colour and SKU passed in, but the resulting Content
     * is copied into every colour and SKU slot of the product.
     */
    fun getSizeAndFit(input: ProductDetails, colour: Colour?, sku: Sku?, countryEntity: CountryEntity?): ProductDetailsContent {
        val text = if (colour != null) ProductUtils.combineSizeAndFit(input.sizeAndFit, colour.fitDetailAttributes, colour.measurementAttributes, sku?.fitDetailAttributes, sku?.measurementAttributes) else null
        val isLuxuryWatch = brand.isMrp() && input.masterCategory.isLuxuryWatch()
        val isOneSize = colour?.isOneSize().orFalse()
        // Shows plain text with no size-guide button for the excluded brand, or for one-size items
        // unless the brand check marks them as a luxury watch.
        val expandableContent = if ((brand.isTon() || (isOneSize && !isLuxuryWatch))) {
            ProductDetailsContent.Content(titleId = R.string.product_size_title, text = text, expandable = true)
        } else {
            // Gathers everything the size help screen needs up front. The contacts are asked with
            // a flag that is true when the item has several sizes.
            val helpParams = SizeScreensRequest(
                input,
                isLuxuryWatch,
                contactsModelMapper.getUserType(),
                contactsModelMapper.getEmail(countryEntity, colour, isLuxuryWatch, !isOneSize),
                contactsModelMapper.getPhone(countryEntity, colour, isLuxuryWatch, !isOneSize),
                contactsModelMapper.getPersonalShopper()?.name.orEmpty(),
                colour,
                colour.getSelectedSkuPosition()
            )
            ProductDetailsContent.Content(titleId = R.string.product_size_title, text = text, buttonAction = OpenSizeHelp(helpParams), buttonTitleId = R.string.sku_selector_view_size_guide, expandable = true)
        }

        return ProductDetailsContent(
                input.colours.map {
                    // Colours are read without null checks here, unlike the other sections, and
                    // each still gets at least one slot.
                    List(maxOf(it.skus.size, 1)) { expandableContent }
                },
                selectedSkuPosition = DEFAULT_POSITION
        )
    }

    private fun getWebPageUrl(webPageType: WebPage, context: Context): String? = webPageFactory.getUrl(webPageType, context)
}
