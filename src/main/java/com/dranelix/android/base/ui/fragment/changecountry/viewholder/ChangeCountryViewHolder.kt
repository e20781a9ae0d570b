/*
 * Binds one row of the country list, either as a disabled placeholder with a randomly sized empty
 * name or as a real country with its flag, a selected tick and, in debug builds only, a nested
 * language list. onBind chooses the path by comparing the display name with PLACEHOLDER. Rows are
 * recycled, so each path resets what the other path sets: the enabled state, the name's minimum
 * width, the tick and the nested list's visibility.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagSearchableListItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.adapter.LanguageListAdapter
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.android.base.ui.view.LanguageListSpacingDecoration
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ImageViewExtensions
import com.dranelix.android.base.utils.extensions.RecyclerViewExtensions
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.Language
import kotlin.random.Random

class ChangeCountryViewHolder(
        private val binding: ViewtagSearchableListItemBinding,
        private val onItemClick: (ChangeCountrySelection) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured from the inflated layout at construction, so bindView can restore it after a
     * placeholder bind widened the name on this recycled row.
     */
    private val defaultDisplayNameMinWidth = binding.listItemDisplayName.minimumWidth

    companion object {
        /**
         * Sentinel display name: a row whose name equals this exact string is drawn as a
         * placeholder instead of a country.
         */
        const val PLACEHOLDER = "PLACEHOLDER"

        /** A row without a language list, whose clicks the list handles. */
        fun create(parent: ViewGroup) = ChangeCountryViewHolder(
                ViewtagSearchableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {}
    }

    /**
     * Disables the whole row and leaves only an empty name of random minimum width, hiding the
     * tick and the nested list.
     */
    private fun bindPlaceholder() {
        with(binding) {
            ViewUtils.enableDisableView(itemView, false)

            val countryNamePlaceholderWidthMax = itemView.context.resources.getDimension(R.dimen.change_country_placeholder_country_name)
            // The width varies per bind from half to just under 1.2 times the dimension, e.g. a
            // 100 px dimension gives 50 to 119 px after toInt truncates.
            val countryNamePlaceholderWidth = (countryNamePlaceholderWidthMax * Random.nextDouble(0.5, 1.2)).toInt()

            listItemDisplayName.minimumWidth = countryNamePlaceholderWidth
            listItemDisplayName.text = ""
            listItemSelected.isVisible = false
            recyclerView.isVisible = false
        }
    }

    private fun bindView(displayName: String, countryIso: String, isSelected: Boolean, languages: List<Language>) {
        with(binding) {
            // Re-enables the row, which a previous placeholder bind may have disabled.
            ViewUtils.enableDisableView(itemView, true)
            listItemDisplayName.text = displayName
            listItemDisplayName.minimumWidth = defaultDisplayNameMinWidth
            // A selected row is disabled and not clickable, so only unselected rows can be picked;
            // it shows the tick instead.
            itemView.isEnabled = isSelected.not()
            itemView.isClickable = isSelected.not()
            listItemSelected.isVisible = isSelected

            val imageUrl = ImageFactory.buildWithCountryCode(countryIso)
            ImageViewExtensions.loadCountryFlagInto(listItemImage, imageUrl)

            // The nested list appears only in debug builds and only when languages are given;
            // onBind's default empty list keeps it hidden.
            if (ApplicationUtils.isDebug() && languages.isNotEmpty()) {
                recyclerView.isVisible = true
                RecyclerViewExtensions.addUniqueItemDecoration(recyclerView, LanguageListSpacingDecoration(itemView.context))
                // A new adapter is built on each bind with this row's name and ISO, so language
                // taps report the country of the row they sit in.
                recyclerView.adapter = LanguageListAdapter(
                        countryDisplayName = displayName,
                        countryIso = countryIso,
                        onItemClick = onItemClick
                )
                (recyclerView.adapter as LanguageListAdapter).submitList(languages)
            } else {
                // Hidden in other builds or with no languages, including on rows recycled from one
                // that showed it.
                recyclerView.isVisible = false
            }
        }
    }

    fun onBind(displayName: String, countryIso: String, isSelected: Boolean, languages: List<Language> = emptyList()) {
        when {
            displayName == PLACEHOLDER -> bindPlaceholder()
            else -> bindView(displayName, countryIso, isSelected, languages)
        }
    }
}
