/*
 * Shows the searchable list of countries and drives the change of country through
 * ChangeCountryViewModel. The view model's state fills the list as loading, success or error. Its
 * navigation events open ChangeCountryConfirmationDialogFragment with this fragment as target, and
 * the dialog answers through onActivityResult under SHOW_CONFIRMATION. On RESULT_OK carrying a
 * ChangeCountryResult, the fragment shows a toast and passes the view model the new country code
 * in lower case together with the current page name. Both list taps and the adapter's own click
 * callback lead to viewModel.showConfirmation.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.fragment.changecountry.adapter.ChangeCountryAdapter
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryListItem
import com.dranelix.android.base.ui.fragment.changecountry.model.OpenConfirmationScreen
import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryViewModel
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.searchablelist.fragment.SearchableListFragment
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.CollectionExtensions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCountryFragment : Hilt_ChangeCountryFragment<ChangeCountryViewModel, CountryListItem, ChangeCountryAdapter>(),
        SearchableListFragment.SearchableListActions {

    companion object {
        const val CHANGE_COUNTRY_FRAGMENT_TAG = "CHANGE_COUNTRY_FRAGMENT_TAG"
        /**
         * Request code that ties the confirmation dialog's answer back to onActivityResult;
         * results under any other code are only passed to super.
         */
        const val SHOW_CONFIRMATION = 200

        fun newInstance() = ChangeCountryFragment()
    }

    private var changeCountryAdapter: ChangeCountryAdapter? = null

    override val viewModel: ChangeCountryViewModel by viewModels()

    private fun handleChangeCountrySuccess(changeCountryResult: ChangeCountryResult?) {
        changeCountryResult?.let {
            onChangeCountrySuccess(it)
        }
    }

    /**
     * Items that have already arrived while loading are shown at once. The flag given to loading
     * says whether there is any data, so a null or empty list passes false.
     */
    private fun handleLoading(data: List<CountryListItem>?) {
        val isNotEmpty = data.isNotNullOrEmpty()
        if (isNotEmpty) {
            getAdapter()?.update(data!!)
        }
        loading(isNotEmpty)
    }

    /**
     * A SUCCESS state with null data is shown as an error, while an empty list still counts as
     * success.
     */
    private fun handleSuccessResult(data: List<CountryListItem>?) {
        if (data != null) {
            setItemsAndActions(data, this)
            success()
        } else {
            error()
        }
    }

    private fun observeNavigation() {
        observe(viewModel.navigation, ::openConfirmationScreen)
    }

    private fun observeViewModelState() {
        observe(viewModel.state, {
            when (it.status) {
                Resource.Status.SUCCESS -> handleSuccessResult(it.data)
                Resource.Status.LOADING -> handleLoading(it.data)
                Resource.Status.ERROR -> error()
            }
        })
    }

    private fun onChangeCountrySuccess(changeCountryResult: ChangeCountryResult) {
        ViewUtils.showToast(activity, R.string.change_country_success, Toast.LENGTH_SHORT)
        // If the host is not a BaseActionBarActivity, the page name is an empty string. The code
        // is lowercased, so "FR" is passed as "fr".
        viewModel.onChangeCountrySuccess(
                activity = requireActivity(),
                pageName = (activity as? BaseActionBarActivity)?.currentPageName ?: "",
                countryIso = changeCountryResult.newCountryIso.lowercase()
        )
    }

    private fun openConfirmationScreen(result: OpenConfirmationScreen) {
        val dialogFragment = ChangeCountryConfirmationDialogFragment.newInstance(
                result.displayName,
                result.countryIso,
                result.shouldDisplayBagPreview,
                result.languageIso,
        )
        // Setting this fragment as target is what routes the dialog's result into onActivityResult
        // under SHOW_CONFIRMATION.
        dialogFragment.setTargetFragment(this, SHOW_CONFIRMATION)
        dialogFragment.show(requireActivity().supportFragmentManager, ChangeCountryFragment::class.java.simpleName)
    }

    // region SearchableListFragment methods
    override val pageType get() = PageTypes.Account

    override val screenName get() = ScreenNames.AccountChooseCountry

    override fun getTitle() = getString(R.string.change_country_dialog_title)

    override fun observeState() {
        // Base-class observers are registered first, then the state and navigation observers.
        super.observeState()
        observeViewModelState()
        observeNavigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK whose extra is missing or is not a ChangeCountryResult does nothing. Any
        // other result code, a cancel included, shows the generic error toast.
        if (requestCode == SHOW_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            val changeCountryData = data?.getParcelableExtra<Parcelable>("CHANGE_COUNTRY_RESULT") as? ChangeCountryResult
            handleChangeCountrySuccess(changeCountryData)
        } else if (requestCode == SHOW_CONFIRMATION && resultCode != Activity.RESULT_OK) {
            ViewUtils.showToast(activity, R.string.error_generic, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The list's click support takes over the rows' own listeners once they attach, so a tap on a
     * country reaches here; the current country's row asks for nothing.
     */
    override fun onItemClick(recyclerView: RecyclerView, position: Int, view: View) {
        val item = getAdapter()?.getItem(position) ?: return
        // The comparison ignores case, so "FR" and "fr" both count as the current country.
        if (!item.countryIso.equals(viewModel.countryManager.getCountryIso(), true)) {
            viewModel.showConfirmation(ChangeCountrySelection(item.displayName, item.countryIso))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Registered again on every keystroke because onDestroyView clears it: the filter's count
        // shows or hides "No countries found".
        getAdapter()?.setFilteredDataCallback(::showNoResultsView)
        getAdapter()?.filter?.filter(s.toString())
    }

    override fun onDestroyView() {
        // Cleared while the view still exists, so a filter still running can't reach a destroyed view.
        getAdapter()?.clearFilteredDataCallback()
        super.onDestroyView()
    }

    override fun setup() {
        super.setup()
        // The adapter receives the current country code and routes its own item taps straight to
        // showConfirmation.
        val adapter = ChangeCountryAdapter(
            countryCode = viewModel.countryManager.getCountryIso(),
            onItemClick = viewModel::showConfirmation
        )
        changeCountryAdapter = adapter
        setUpAdapter(adapter, getString(R.string.change_country_no_countries_found))
    }
    // endregion
}
