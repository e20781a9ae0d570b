/*
 * Shows a searchable list of countries, lets the user pick one, confirms the choice in a dialog
 * and then closes the hosting activity. Country data comes in through the view model's state
 * LiveData, which fills the adapter while loading and on success. A row click stores the pick in
 * selectedCountry and asks the view model for confirmation. The navigation LiveData then opens the
 * confirmation dialog, so selectedCountry must be set before that event arrives. The dialog
 * reports back through onActivityResult, and a successful change turns Smart Lock off and ends the
 * activity with a flag set.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.fragment.changecountry.legacy.adapter.ChangeCountryLegacyAdapter
import com.dranelix.android.base.ui.fragment.changecountry.livedata.ChangeCountryLegacyNavigation
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyViewModel
import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyViewModelFactory
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.searchablelist.fragment.SearchableListFragment
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.env.Channel
import com.dranelix.core.L
import com.dranelix.persistence.settings.EnableSmartLockAppSetting
import javax.inject.Inject

class ChangeCountryLegacyFragment : SearchableListFragment<ChangeCountryLegacyViewModel, CountryLegacyListItem, ChangeCountryLegacyAdapter>(), SearchableListFragment.SearchableListActions, OnBackPressInterceptListener {

    companion object {

        const val CHANGE_COUNTRY_LEGACY_TAG = "CHANGE_COUNTRY_LEGACY_TAG"
        /**
         * The dialog gets this request code through setTargetFragment, and onActivityResult
         * matches it.
         */
        const val SHOW_CONFIRMATION = 100

        fun newInstance(): ChangeCountryLegacyFragment {
            return ChangeCountryLegacyFragment()
        }
    }

    @Inject
    lateinit var changeCountryLegacyViewModelFactory: ChangeCountryLegacyViewModelFactory

    @Inject
    lateinit var enableSmartLockAppSetting: EnableSmartLockAppSetting

    override val viewModel by viewModels<ChangeCountryLegacyViewModel> { changeCountryLegacyViewModelFactory }

    /**
     * Written by onItemClick and read by the navigation observer; a null value makes the observer
     * skip opening the dialog. Nothing here ever clears it.
     */
    private var selectedCountry: CountryLegacyListItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before the viewModel delegate reads
        // changeCountryLegacyViewModelFactory; the lateinit fields are unset until this call.
        getComponentProvider().inject(this)
    }

    override fun observeState() {
        super.observeState()
        observeStateLiveData()
        observeNavigation()
    }

    private fun observeStateLiveData() {
        // A null result has a null status, which matches no branch, so the screen stays as it is.
        viewModel.getState().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> handleSuccessResult(result?.data)
                Resource.Status.LOADING -> handleLoading(result?.data)
                Resource.Status.ERROR -> error()
            }
        }
    }

    private fun observeNavigation() {
        viewModel.getNavigation().observe(viewLifecycleOwner) { navigation ->
            if (navigation is ChangeCountryLegacyNavigation.OpenConfirmationScreen && selectedCountry != null) {
                openConfirmationScreen(
                    selectedCountry!!,
                    navigation.currentChannel,
                    navigation.currentCountryIso
                )
            }
        }
    }

    private fun handleLoading(data: List<CountryLegacyListItem>?) {
        // With three cached items while loading, the adapter is updated and loading(true) is
        // called; a null or empty list only calls loading(false).
        val isDataAvailable = data.isNotNullOrEmpty()
        if (isDataAvailable) {
            getAdapter()?.update(data!!)
        }

        loading(isDataAvailable)
    }

    private fun handleSuccessResult(data: List<CountryLegacyListItem>?) {
        // A success that carries no list is shown as an error.
        if (data != null) {
            setItemsAndActions(data, this)
            success()
        } else {
            error()
        }
    }

    override fun onDestroyView() {
        // Removes the callback that onTextChanged registers, so the adapter no longer points at
        // this fragment's showNoResultsView once the view is gone.
        getAdapter()?.clearFilteredDataCallback()

        super.onDestroyView()
    }

    override fun getTitle(): String {
        return getString(R.string.change_country_dialog_title)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The callback is registered again on every text change, before filtering starts.
        getAdapter()?.setFilteredDataCallback(::showNoResultsView)
        getAdapter()?.filter?.filter(text.toString())
    }

    override fun onItemClick(recyclerView: RecyclerView, position: Int, v: View) {
        // Disabled rows are ignored; the confirmation is requested only for a non-null country.
        if (v.isEnabled) {
            selectedCountry = getAdapter()?.getItem(position)
            if (selectedCountry != null) viewModel.showConfirmation()
        }
    }

    override fun setup() {
        super.setup()
        // The adapter is built with the current country ISO taken from the view model.
        setUpAdapter(ChangeCountryLegacyAdapter(viewModel.getCurrentCountryIso()), getString(R.string.change_country_no_countries_found))
    }

    private fun openConfirmationScreen(country: CountryLegacyListItem, channel: Channel?, countryIso: String?) {
        // Setting this fragment as the target is what sends the dialog's result to
        // onActivityResult below.
        ChangeCountryLegacyConfirmationDialogFragment.newInstance(country, channel, countryIso).apply {
            setTargetFragment(this@ChangeCountryLegacyFragment, SHOW_CONFIRMATION)
        }.show(requireActivity().supportFragmentManager, ChangeCountryLegacyFragment::class.java.simpleName)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and results that are not OK are ignored. A missing
        // CHANGE_COUNTRY_RESULT extra yields null, and then handleChangeCountrySuccess does
        // nothing.
        if (requestCode == SHOW_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            handleChangeCountrySuccess(data?.getParcelableExtra("CHANGE_COUNTRY_RESULT"))
        }
    }

    private fun handleChangeCountrySuccess(result: ChangeCountryResult?) {
        result?.let { onChangeCountrySuccess(it) }
    }

    private fun onChangeCountrySuccess(result: ChangeCountryResult) {
        ViewUtils.showToast(activity, R.string.change_country_success, Toast.LENGTH_SHORT)
        // The setting is written as false only when a value is already stored.
        if (enableSmartLockAppSetting.exists()) {
            enableSmartLockAppSetting.save(false)
            L.d(this, "Smart Lock disabled.")
        }
        // The caller of the activity gets RESULT_OK with RESET_LANDING_EXTRA set to true. If the
        // fragment is detached, activity is null and neither setResult nor finish runs.
        val returnIntent = Intent().apply {
            putExtra(SettingsActivity.RESET_LANDING_EXTRA, true)
        }
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun onBackPressIntercept(): Boolean {
        // Returns false and does not handle the navigation itself.
        return false
    }

    /**
     * Page type and screen name come from the analytics constants.
     */
    override val pageType get() = PageTypes.Account

    override val screenName get() = ScreenNames.AccountChooseCountry
}
