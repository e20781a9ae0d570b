/*
 * Binds a two-option sale radio group for a category. It checks one button based on whether the
 * category is on sale and labels the enable-sale button according to whether a full-price
 * counterpart exists. Only when the category has a toggle does it listen for a change, and it
 * reports the target category's SEO keyword once.
 */
package com.dranelix.android.base.ui.viewtag.filter

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagToggleCategoryFacetBinding
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory

class ToggleCategoryFacetViewHolder(private val binding: ViewtagToggleCategoryFacetBinding) : RecyclerView.ViewHolder(binding.root) {


    fun populateToggle(toggleCategory: ToggleCategory, onToggleStateChanged: (String) -> Unit) {

        // The old listener is cleared before the programmatic `check`, so rebinding a recycled
        // holder does not fire a previous binding's callback.
        binding.saleRadioGroup.setOnCheckedChangeListener(null)
        // A sale category checks `disable_sale`, and any other category checks `enable_sale`.
        binding.saleRadioGroup.check(if (toggleCategory.isSale) R.id.disable_sale else R.id.enable_sale)
        binding.enableSale.text =
                if (toggleCategory.toggleToFullPriceCategory != null) itemView.context.getString(R.string.facet_sale_show_sale) else itemView.context.getString(R.string.facet_sale_show_sale_simple)

        if (toggleCategory.hasToggle()) {
            binding.saleRadioGroup.setOnCheckedChangeListener { _, _ ->

                // Detach so the toggle is only reported once
                binding.saleRadioGroup.setOnCheckedChangeListener(null)
                // The sale target is preferred over the full-price one. If neither has a keyword,
                // an empty string is passed.
                val seoURL = toggleCategory.toggleToSaleCategory?.seo?.seoURLKeyword ?: toggleCategory.toggleToFullPriceCategory?.seo?.seoURLKeyword ?: ""
                onToggleStateChanged(seoURL)
            }
        }
    }


}
