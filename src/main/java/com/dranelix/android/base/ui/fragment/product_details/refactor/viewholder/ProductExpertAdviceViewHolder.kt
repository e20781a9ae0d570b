/*
 * Fills the expert advice row when the input is enabled and hides it otherwise. A disabled input
 * skips the filling, so the hidden views keep their last content. Filling clears the title, builds
 * the avatar URL, picks the message and sets the call and email listeners. Taps forward to handler
 * only when the phone or email passes isNotNullOrBlank.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsPersonalShopperBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderViewComponent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.CallCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.EmailCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank

/**
 * Binds the expert advice section on the personal shopper layout: the message says why to get in
 * touch (unbuyable, then sold out, then shipping restricted), naming the contact when there is one;
 * call and email taps go to the handler as SectionEvents.
 */
class ProductExpertAdviceViewHolder(override val binding: ItemProductDetailsPersonalShopperBinding,
                                    override val handler: ViewHolderListener<SectionEvents>)
    : ProductDetailsViewHolder<ProductDetailsExpertAdvice, SectionEvents>(binding),
    ViewHolderViewComponent<ProductDetailsExpertAdvice> {

    override fun bind(input: ProductDetailsExpertAdvice) {
        if (input.isEnabled) show() else hide()
        if (input.isEnabled) {
            binding.personalShopper.setTitle(null)
            setAvatar(input)
            setDescription(input)
            setListeners(input)
        }
    }

    private fun setAvatar(advice: ProductDetailsExpertAdvice) {
        val resources = itemView.resources
        // EIP products get their own avatar asset; every other product gets the generic one.
        val avatar = if (advice.isEip) R.string.mobile_assets_personal_shopper_eip_avatar else R.string.mobile_assets_personal_shopper_generic_avatar
        // The base URL string is a format filled, in this order, with the avatar asset name, the
        // avatar size in pixels from a dimension, and the webp extension.
        binding.personalShopper.setAvatar(String.format(resources.getString(R.string.mobile_assets_base_url), resources.getString(avatar),
            resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size), "webp"))
    }

    private fun setDescription(advice: ProductDetailsExpertAdvice) {
        val resources = itemView.resources
        // An empty name selects each flag's non-dedicated message. The name is still passed to
        // getString, and a format without a placeholder ignores it.
        val hasName = advice.name.isNotEmpty()
        val message = when {
            // The first true flag wins, so an unbuyable product that is also sold out gets the
            // unbuyable message. With no flag set, the generic message is used.
            advice.isUnavailable -> if (hasName) R.string.expert_advice_message_unbuyable_dedicated else R.string.expert_advice_message_unbuyable
            advice.isSoldOut -> if (hasName) R.string.expert_advice_message_sold_out_online_dedicated else R.string.expert_advice_message_sold_out_online
            advice.isShippingRestricted -> if (hasName) R.string.expert_advice_message_shipping_restriction_dedicated else R.string.expert_advice_message_shipping_restriction
            else -> if (hasName) R.string.expert_advice_message_generic_dedicated else R.string.expert_advice_message_generic
        }
        binding.personalShopper.setDescription(resources.getString(message, advice.name))
        // Without a name the call text is not set here and stays as the view has it.
        if (hasName) binding.personalShopper.setCallText(resources.getString(R.string.expert_advice_call_name, advice.name))
    }

    private fun setListeners(advice: ProductDetailsExpertAdvice) {
        val onClickCall = View.OnClickListener {
            // The listener reads the advice captured at this bind; a tap with a blank phone does
            // nothing.
            if (advice.phone.isNotNullOrBlank()) handler.handle(CallCustomerCare(advice.phone))
        }
        val onClickEmail = View.OnClickListener {
            if (advice.email.isNotNullOrBlank()) handler.handle(EmailCustomerCare(advice.email, advice.name, advice.isUnavailable))
        }
        binding.personalShopper.setOnClickListeners(onClickCall, onClickEmail)
    }
}
