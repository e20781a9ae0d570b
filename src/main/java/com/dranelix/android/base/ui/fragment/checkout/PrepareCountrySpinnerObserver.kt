package com.dranelix.android.base.ui.fragment.checkout

import androidx.lifecycle.Observer
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerNewAdapter
import com.dranelix.android.base.ui.view.RxSpinner
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.persistence.database.room.entity.CountryEntity

// We need to make sure that the selected country is the current country
// and we also need to block the initial item selected event
internal class PrepareCountrySpinnerObserver<T>(
    private val fragment: CardFormYPaymentFragment,
    private val countrySpinner: RxSpinner,
    private val defaultCountry: String?
) : Observer<T> {

    /**
     * The cast throws on null; the element type is not checked at runtime.
     */
    override fun onChanged(value: T) {
        val countryList = value as List<CountryEntity>

        // Indices below refer to this sorted copy, the same order the adapter shows.
        val sortedList = countryList.toList().sortedBy {
            CountryUtils.getCountryDisplayName(it, fragment.languageIso)
        }

        val countrySpinnerAdapter = CountrySpinnerNewAdapter(
            fragment.requireContext(), R.layout.spinner_dropdown_item, sortedList
        )
        countrySpinner.adapter = countrySpinnerAdapter

        // A null or empty default falls back to the stored country.
        val currentCountry = if (!defaultCountry.isNullOrEmpty()) {
            defaultCountry
        } else {
            fragment.countryNewAppSetting.get()
        }

        for (i in 0 until countryList.count()) {
            // The ISO match ignores case. With no match, no selection is forced.
            if (sortedList[i].countryIso.equals(currentCountry, true)) {
                countrySpinner.skipNext()
                countrySpinner.setSelection(i)
                break
            }
        }

        // Stored in the adapter's order, so an index found in it selects that country.
        fragment.countryList = sortedList
    }
}
