/*
 * Binds one change-country row, either as a disabled placeholder or as a real country. A real
 * country shows its display name and flag, and a tick when it is the selected one. onBind picks
 * the mode, and bindView leaves the selected row disabled so it cannot be picked again.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagChangeCountryItemBinding
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ViewUtils

class ChangeCountryLegacyViewHolder(
        private val binding: ViewtagChangeCountryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindPlaceholder() {
        // A recycled holder may come from a real row, so the placeholder disables the view and
        // clears the name text.
        ViewUtils.enableDisableView(itemView, false)
        binding.countryDisplayName.text = ""
    }

    private fun bindView(displayName: String, countryIso: String, selectedCountryIso: String) {
        ViewUtils.enableDisableView(itemView, true)
        binding.countryDisplayName.text = displayName

        // The comparison is case-sensitive, so "us" against "US" is not treated as the selected
        // country.
        val isSelectedCountry = countryIso.equals(other = selectedCountryIso, ignoreCase = false)
        // The selected row gets enabled and clickable set to false right after enableDisableView
        // turned them on, so the current country cannot be tapped again.
        itemView.isEnabled = !isSelectedCountry
        itemView.isClickable = !isSelectedCountry
        binding.countrySelected.visibility = if (isSelectedCountry) View.VISIBLE else View.GONE

        val countryFlagUrl = ImageUtils.buildUrlFromCountryCode(countryIso)
        ImageUtils.loadCountryFlagInto(binding.countryFlag, countryFlagUrl)
    }

    fun onBind(displayName: String, countryName: String, countryIso: String, selectedCountryIso: String) {
        // A row counts as a placeholder only when countryName is exactly "PLACEHOLDER". In that
        // case displayName and the ISO values are ignored.
        if (countryName == "PLACEHOLDER") bindPlaceholder() else bindView(displayName, countryIso, selectedCountryIso)
    }
}
