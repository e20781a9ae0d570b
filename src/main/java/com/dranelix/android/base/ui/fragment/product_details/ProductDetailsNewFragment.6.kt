package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.availableToSegments
import com.dranelix.android.base.utils.extensions.getOneSizeSku
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.getStaffDiscountMessage
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isEipProduct
import com.dranelix.android.base.utils.extensions.isHazmat
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isOneSize
import com.dranelix.android.base.utils.extensions.isOnSale
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orWhitespace
import com.dranelix.android.base.utils.extensions.shouldHideSkusSelector
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.configuration.pojo.MessageType
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
    BaseDialogFragment.OnResultNewListener,
    CustomSpinner.OnSpinnerEventsListener,
    SkuSelectorListener,
    GalleryPosition {

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var galleryIndicatorRecyclerView: RecyclerView

    @BindView
    lateinit var productDetailsEditorsNotes: TextView

    @BindView
    lateinit var productDetailsEditorsNotesTitle: TextView

    @BindView
    lateinit var productDetailsPartNumber: TextView

    @BindView
    lateinit var productDetailsShortDescription: TextView

    @BindView
    lateinit var eipMessage: MessageView

    @BindView
    lateinit var staffMessage: MessageView

    @BindView
    lateinit var messageView: MessageView

    @BindView
    lateinit var finalSaleWarning: TextView

    @BindView
    lateinit var buttonWrapper: View

    @BindView
    lateinit var detailsDivider: View

    @BindView
    lateinit var productDetailsSizeFit: TextView

    @BindView
    lateinit var productDetailsSizeFitTitle: TextView

    @BindView
    lateinit var detailsSizeHelpText: TextView

    lateinit var languageNewAppSetting: LanguageNewAppSetting

    lateinit var countryNewAppSetting: CountryNewAppSetting

    lateinit var appSessionStore: AppSessionStore

    private var partNumber: String? = null
    private var productDetails: ProductDetails? = null
    private var components: List<Components> = emptyList()

    /**
     * Fills the detail views for one colour and its resolved SKU. When resetGallery is true it is
     * passed to updateGallery, and the colour label is set only when showName is true.
     */
    private fun setProductColourViews(colour: Colour?, showName: Boolean, resetGallery: Boolean) {
        // A null colour, or a call made before productDetails is set, leaves every view unchanged.
        if (colour == null) return

        productDetails?.let { details ->
            val skuPosition = colour.getSelectedSkuPosition()
            // The SKU is resolved in priority order: the selected position, then the only SKU when
            // there is exactly one, then the one-size SKU. Otherwise it stays null, and the later
            // steps treat null as buyable, stocked and not final sale.
            val sku: Sku? = if (skuPosition != -1) {
                colour.skus.getOrNull(skuPosition)
            } else if (colour.skus.size == 1) {
                colour.skus.first()
            } else if (colour.isOneSize) {
                colour.getOneSizeSku()
            } else null

            // With the selector hidden, the chosen colour and SKU are written back into
            // productDetails. The rest of this call still reads the earlier snapshot held in
            // details.
            if (colour.shouldHideSkusSelector()) {
                productDetails = details.setSelected(colour.partNumber, sku?.partNumber.orEmpty())
            } else {
                if (ApplicationUtils.useSkuSpinner()) {
                    setProductSizesSpinner(colour, skuPosition)
                } else {
                    setProductSizesRecyclerView(colour, skuPosition)
                }
                showEquivalentSize(colour, sku)
            }

            updateGallery(galleryViewPager, galleryIndicatorRecyclerView, details, colour, resetGallery)

            if (details.name?.isNotEmpty() == true) {
                productDetailsShortDescription.text = details.name
            } else {
                productDetailsShortDescription.visibility = View.GONE
            }
            // When no SKU is resolved, the colour's own price is shown.
            val price = sku?.price ?: colour.price
            setProductDetailsPrice(price)

            if (showName) setColourLabel(listOf(colour))
            setProductBadge(BadgeUtils.getBadgeListFromRightLevel(colour, sku), colour.isOneSize)

            productDetailsPartNumber.text = getString(
                R.string.product_code,
                StringUtils.formatLargeNumber(colour.partNumber)
            )
            productDetailsPartNumber.visibility = View.VISIBLE
            addToBagVisibility(colour, sku)

            /***
             * Handle the visibility of the customer care buttons
             */

            handleCustomerCare(colour, sku)


            /**
             * Handle the visibility of the buy button
             */
            if (!colour.isAttributeUnbuyable() && !colour.notStockedOnline &&
                !sku?.notStockedOnline.orFalse()
            ) {
                buttonWrapper.visibility = View.VISIBLE
            } else {
                buttonWrapper.visibility = View.GONE
            }
            detailsDivider.visibility = View.VISIBLE

            setShareView(colour)
            val editorNotes = ProductUtils.cleanProductDescription(colour.editorialDescription)

            setDetailsOnView(
                productDetailsEditorsNotes, editorNotes, productDetailsEditorsNotesTitle,
                true, true
            )
            val productSizeAndFit = ProductUtils.combineSizeAndFit(
                details.sizeAndFit,
                colour.fitDetailAttributes,
                colour.measurementAttributes,
                sku?.fitDetailAttributes,
                sku?.measurementAttributes
            )

            setDetailsOnView(productDetailsSizeFit, productSizeAndFit, productDetailsSizeFitTitle, true)

            setDetails(colour)

            // Final sale applies if either the colour or the resolved SKU is flagged.
            finalSaleWarning.visibility = if (colour.isFinalSale || sku?.isFinalSale.orFalse()) View.VISIBLE else View.GONE

            setProductRestriction(colour, sku)

            if (isLuxuryWatch()) {
                detailsSizeHelpText.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Chooses the single message shown in messageView, plus the EIP and staff messages, from the
     * stock, buyability, segment, shipping and hazmat flags of the colour and SKU.
     */
    private fun setProductRestriction(colour: Colour?, sku: Sku?) {
        if (colour == null) return

        // The unbuyable message applies when the colour or SKU is not stocked online or not
        // buyable, unless the colour is attribute-unbuyable. A null SKU counts as stocked and
        // buyable.
        if ((colour.notStockedOnline || sku?.notStockedOnline.orFalse() || !colour.isBuyable || !sku?.isBuyable.orTrue()) && !colour.isAttributeUnbuyable()) {
            eipMessage.visibility = View.GONE

            val message = ConfigurationUtils.getMessage(
                components,
                countryNewAppSetting.get(),
                ConfigurationUtils.MessageSection.MESSAGE_PDP_UNBUYABLE
            )
            val messages = message?.copy ?: emptyMap()
            val messageCopy: String? = ConfigurationUtils.findByLanguageOrDefault(
                messages,
                languageNewAppSetting.get()?.iso.orEmpty()
            )
            // && binds before ||, so the generic unavailable text is shown when both colour and
            // SKU are buyable (only the not-stocked flags triggered this branch), when no message
            // is configured, or when its copy for the language is blank.
            if (colour.isBuyable && sku?.isBuyable.orTrue() || message == null || !messageCopy.isNotNullOrBlank()) {
                messageView.set(
                    getString(R.string.product_details_message_item_unavailable),
                    MessageType.INFO
                )
            } else {
                // message is known to be non-null here, because the condition above sends a null
                // message to the other branch.
                messageView.set(messageCopy.orEmpty(), message.type)
            }
            messageView.visibility = View.VISIBLE
        } else {

            // A segment restriction overrides every stock, shipping and hazmat message below.
            if (availableToSegments(colour, segments = getUserSegments())) {

                if (isEipProduct(colour)) {
                    eipMessage.text = StringUtils.fromHtml(getString(R.string.product_details_eip_message))
                    eipMessage.visibility = View.VISIBLE
                }

                // The staff discount message is only shown for items that are not on sale. Its
                // visibility is reset on every call, so a stale message cannot remain.
                if (appSessionStore.isStaff && !isOnSale(colour)) {
                    staffMessage.text = getStaffDiscountMessage(colour)
                    staffMessage.visibility = View.VISIBLE
                } else {
                    staffMessage.visibility = View.GONE
                }

                // The checks run in priority order: sold out, then shipping restriction, then
                // hazmat. An attribute-unbuyable colour skips all three and gets the configured
                // buyable message.
                if (!colour.soldOutOnline && !sku?.soldOutOnline.orFalse() || colour.isAttributeUnbuyable()) {
                    if (!colour.shippingRestricted && !sku?.shippingRestricted.orFalse() || colour.isAttributeUnbuyable()) {
                        if (!colour.isHazmat() && !sku.isHazmat() || colour.isAttributeUnbuyable()) {

                            val message = ConfigurationUtils.getMessage(
                                components,
                                countryNewAppSetting.get(),
                                ConfigurationUtils.MessageSection.MESSAGE_PDP_BUYABLE
                            )
                            val messages = message?.copy ?: emptyMap()
                            val messageCopy: String? = ConfigurationUtils.findByLanguageOrDefault(
                                messages,
                                languageNewAppSetting.get()?.iso.orEmpty()
                            )
                            if (message != null && messageCopy.isNotNullOrBlank()) {
                                messageView.set(messageCopy.orEmpty(), message.type)
                                messageView.visibility = View.VISIBLE
                            } else {
                                messageView.visibility = View.GONE
                            }
                        } else {
                            messageView.set(
                                getString(R.string.product_details_message_hazmat),
                                MessageType.INFO
                            )
                            // Only the hazmat message opens the shipping restrictions content in a
                            // bottom sheet when tapped.
                            messageView.setOnClickListener(View.OnClickListener {
                                CoreMediaBottomSheetFragment.newInstance(
                                    resources.getString(R.string.cms_shipping_restrictions_key),
                                    CoreMediaBottomSheetFragment.CoreMediaRequestType.GET_COMPONENT
                                )
                                    .show(
                                        parentFragmentManager,
                                        "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG"
                                    )
                            })
                            messageView.visibility = View.VISIBLE
                        }
                    } else {
                        messageView.set(
                            getString(R.string.product_details_message_shipping_restriction),
                            MessageType.INFO
                        )
                        messageView.visibility = View.VISIBLE
                    }
                } else {
                    messageView.set(
                        getString(R.string.product_details_message_sold_out_online),
                        MessageType.INFO
                    )
                    messageView.visibility = View.VISIBLE
                }
            } else {
                eipMessage.visibility = View.GONE
                messageView.set(
                    getString(R.string.product_details_message_segment_restricted),
                    MessageType.INFO
                )
                messageView.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * The part number and title are passed as fragment arguments under the PART_NUMBER and
         * FRAGMENT_TITLE keys. This keeps them available when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(partNumber: String, fragmentTitle: String?): AbstractBaseFragment {
            return ProductDetailsNewFragment().apply {
                arguments = Bundle().apply {
                    putString("FRAGMENT_TITLE", fragmentTitle.orWhitespace())
                    putString("PART_NUMBER", partNumber)
                }
            }
        }
    }
}
