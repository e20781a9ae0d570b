/*
 * Binds the personal shopper section of the product details page. It shows or hides the section
 * according to the model's isEnabled flag. Only for an enabled model does it set the title, build
 * an avatar URL from resources, and attach call and email click listeners that send SectionEvents
 * to the handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsPersonalShopperBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderViewComponent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPersonalShopper
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.CallCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.EmailCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank

class ProductPersonalShopperViewHolder(override val binding: ItemProductDetailsPersonalShopperBinding,
                                       override val handler: ViewHolderListener<SectionEvents>)
    : ProductDetailsViewHolder<ProductDetailsPersonalShopper, SectionEvents>(binding)
        ,ViewHolderViewComponent<ProductDetailsPersonalShopper> {

    /**
     * setEnabled runs before the check, so a disabled model still hides the section. Title, avatar
     * and listeners are bound only for enabled models.
     */
    override fun bind(input: ProductDetailsPersonalShopper) {
        setEnabled(input)
        if(input.isEnabled){
            setTitle()
            setAvatar(input)
            setListeners(input)
        }
    }

    private fun setAvatar(shopper: ProductDetailsPersonalShopper) {
        // The two branches differ only in which avatar asset name fills the base URL template. The
        // other arguments are the avatar dimension in pixels and the extension webp, in that
        // order.
        if(shopper.isEip)
        {
            val url = String.format(itemView.resources.getString(R.string.mobile_assets_base_url), itemView.resources.getString(R.string.mobile_assets_personal_shopper_eip_avatar), itemView.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size), "webp")
            binding.personalShopper.setAvatar(url)
        }
        else{
            val url = String.format(itemView.resources.getString(R.string.mobile_assets_base_url), itemView.resources.getString(R.string.mobile_assets_personal_shopper_generic_avatar), itemView.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size), "webp")
            binding.personalShopper.setAvatar(url)
        }
    }

    private fun setEnabled(shopper: ProductDetailsPersonalShopper) {
        if(shopper.isEnabled) show() else hide()
    }

    private fun setListeners(shopper:ProductDetailsPersonalShopper) {
        // Both lambdas capture the shopper bound here. Phone and email are checked at click time,
        // and a null or blank value drops the click without sending an event.
        val onClickCall = View.OnClickListener {
            if(shopper.phone.isNotNullOrBlank())
            {
                handler.handle(CallCustomerCare(shopper.phone))
            }

        }

        val onClickEmail = View.OnClickListener {
            if(shopper.email.isNotNullOrBlank())
            {
                // The third argument is always true here, whatever the shopper model holds.
                handler.handle(EmailCustomerCare(shopper.email, shopper.name, true))
            }
        }

        binding.personalShopper.setOnClickListeners(onClickCall, onClickEmail)
    }

    private fun setTitle(){
        // Passes null as the title rather than any text from the model.
        binding.personalShopper.setTitle(null)
    }

}
