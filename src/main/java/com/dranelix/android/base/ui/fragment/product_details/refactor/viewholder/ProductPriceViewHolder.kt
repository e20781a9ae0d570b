/*
 * Binds the price block for the selected colour. When its PriceInformation is displayable, bind
 * runs the current price, approximate price, discount, text colour and omnibus steps in that
 * order, and each step shows or hides its own views. The discount step chooses between a
 * retail-price layout (new price UI flag) and a struck-through was-price with a percentage. The
 * handler is nullable, so click events are silently dropped when none is supplied. When the
 * information is not displayable, bind touches no view.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context
import android.graphics.Paint
import android.widget.TextView

import androidx.core.view.isVisible

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsPriceBinding
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPrices
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenCoreMediaBottomSheet
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PricingInformationClicked
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.PriceUtils
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.core.extensions.isNotNullOrBlank

import dagger.hilt.android.internal.managers.ViewComponentManager

class ProductPriceViewHolder(
    override val binding: ItemProductDetailsPriceBinding,
    override val handler: ViewHolderListener<SectionEvents>?
) : BaseListItemInputViewHolder<ProductDetailsPrices, SectionEvents>(binding, handler) {

    /**
     * View references taken from the binding once at construction, so each setter works on the
     * same views.
     */
    private val productDetailsPrice = binding.productDetailsPrice
    private val productDetailsWasPrice = binding.productDetailsWasPrice
    private val productDetailsDiscount = binding.productDetailsSaleDiscountPercentage
    private val productDetailsApproximatePrice = binding.productDetailsApproximatePrice
    private val productDetailsOmnibusLabel = binding.productDetailsOmnibusLabel
    private val productDetailsOmnibus = binding.productDetailsOmnibusPrice
    private val productDetailsRetailLabel = binding.productDetailsRetailPriceLabel
    private val productDetailsRetail = binding.productDetailsRetailPrice
    private val productOmnibusMessage = binding.productDetailsOmnibusMessage

    override fun bind(input: ProductDetailsPrices) {
        // The prices are looked up by input.selectedColour, so each colour can carry its own
        // pricing.
        val priceInformation = input.prices[input.selectedColour]
        // Nothing is reset in the non-displayable case, so views keep whatever state they already
        // had.
        if (priceInformation.isDisplayable) {
            setPrice(priceInformation, productDetailsPrice)
            setApproximatePrice(priceInformation, productDetailsApproximatePrice)
            setDiscount(priceInformation)
            setFormatting(priceInformation, productDetailsPrice)
            setOmnibus(priceInformation)
        }
    }

    private fun setApproximatePrice(priceInformation: PriceInformation, priceTextView: TextView) = with(priceInformation) {
        // The approximate price is shown only when its currency differs from the main price and
        // its text is non-blank; a matching currency hides it even if a value is present.
        if (!isApproximatePriceCurrencyEqual && approximatePrice.isNotBlank()) {
            priceTextView.text = priceTextView.context.resources.getString(R.string.product_approximate_price, approximatePrice)
            priceTextView.isVisible = true
        } else {
            priceTextView.isVisible = false
        }
    }

    private fun setDiscount(priceInformation: PriceInformation) {
        when {
            // Only one discount layout is updated per bind: the retail label and value under the
            // new UI flag, or otherwise the was-price and percentage views.
            priceInformation.pricingInformation.isNewPriceUIEnabled -> setRetailPrice(priceInformation)
            else -> setWasPrice(priceInformation)
        }
    }

    private fun setFormatting(priceInformation: PriceInformation, textView: TextView) {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val context: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        // A non-blank wasPrice means the item is reduced, so the current price turns tab_sale_red;
        // otherwise it uses text_dark.
        val color = context.getCompatColor(when (priceInformation.wasPrice.isNotNullOrBlank()) {
            true -> R.color.tab_sale_red
            else -> R.color.text_dark
        })

        textView.setTextColor(color)
    }

    private fun setOmnibus(priceInformation: PriceInformation) {
        // The omnibus figures need both the enabled flag and non-null omnibus data; this branch
        // makes only the label visible, while the else hides both label and price.
        if (priceInformation.pricingInformation.isOmnibusEnabled && priceInformation.omnibus != null) {
            val context: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
            PriceUtils.setOmnibusPriceAndDiscount(context, priceInformation.omnibus, productDetailsOmnibusLabel, productDetailsOmnibus)
            productDetailsOmnibusLabel.isVisible = true
        } else {
            productDetailsOmnibusLabel.isVisible = false
            productDetailsOmnibus.isVisible = false
        }
        if (priceInformation.pricingInformation.showOmnibusMessage) {
            // The info URL is read from a string resource at click time, using the clicked view's
            // context.
            productOmnibusMessage.setOnClickListener {
                handler?.handle(OpenCoreMediaBottomSheet(it.context.getString(R.string.cms_omnibus_pricing_info_url)))
            }
            productOmnibusMessage.isVisible = true
        } else {
            productOmnibusMessage.isVisible = false
        }
    }

    private fun setPrice(priceInformation: PriceInformation, textView: TextView) {
        PriceUtils.setCurrentPrice(textView.context, priceInformation, textView)
    }

    private fun setRetailPrice(priceInformation: PriceInformation) {
        // The retail label and value appear only with a non-blank wasPrice, filled by
        // PriceUtils.setWasPrice using the discount percent and the private-label and US-label
        // flags; tapping the value sends PricingInformationClicked with the full PriceInformation.
        if (priceInformation.wasPrice.isNotNullOrBlank()) {
            val context: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
            PriceUtils.setWasPrice(context, priceInformation.pricingInformation.isPrivateLabel, priceInformation.wasPrice, priceInformation.discountPercent,
                productDetailsRetailLabel, productDetailsRetail, priceInformation.pricingInformation.isUSLabel)
            productDetailsRetailLabel.isVisible = true
            productDetailsRetail.isVisible = true
            productDetailsRetail.setOnClickListener { handler?.handle(PricingInformationClicked(priceInformation)) }
        } else {
            productDetailsRetailLabel.isVisible = false
            productDetailsRetail.isVisible = false
        }
    }

    private fun setWasPrice(priceInformation: PriceInformation) {
        when {
            priceInformation.wasPrice.isNotNullOrBlank() -> with(priceInformation) {
                productDetailsWasPrice.text = wasPrice
                // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through while keeping the paint
                // flags already set.
                productDetailsWasPrice.paintFlags = productDetailsWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                productDetailsWasPrice.isVisible = true

                // Only a positive discount is shown: 25 gives product_percentage_off with "25",
                // while 0 hides the percentage view.
                if (discountPercent > 0) {
                    productDetailsDiscount.text = productDetailsWasPrice.resources.getString(R.string.product_percentage_off, discountPercent.toString())
                    productDetailsDiscount.isVisible = true
                } else {
                    productDetailsDiscount.isVisible = false
                }
            }
            else -> {
                productDetailsWasPrice.isVisible = false
                productDetailsDiscount.isVisible = false
            }
        }
    }

    companion object {
        const val PROPORTION = 0.60f
    }

}
