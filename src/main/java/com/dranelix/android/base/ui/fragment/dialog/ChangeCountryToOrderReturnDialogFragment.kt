/*
 * Shows a confirmation dialog for switching to a country passed in as an argument, driven by the
 * states that ChangeCountryToOrderReturnViewModel emits. onCreateDialog inflates the binding and
 * builds the AlertDialog, then onCreateView starts collecting state and asks the view model to
 * load the country. The positive button first retries that load and is rebound to the change
 * action once a country arrives. Loading, error and success states swap the progress and
 * confirmation views, and success is reported through a fragment result on the activity's fragment
 * manager.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogChangeCountryToOrderReturnBinding
import com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn.ChangeCountryToOrderReturnViewModel
import com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn.Error
import com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn.LoadCountry
import com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn.Loading
import com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn.OnChangeCountry
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.extensions.orFalse
import com.dranelix.persistence.database.room.entity.CountryEntity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCountryToOrderReturnDialogFragment() : Hilt_ChangeCountryToOrderReturnDialogFragment() {

    companion object {
        const val COUNTRY = "COUNTRY"
        const val CHANGE_COUNTRY_TO_ORDER_RETURN_KEY = "CHANGE_COUNTRY_TO_ORDER_RETURN_KEY"

        /**
         * The country string is stored under COUNTRY; onCreateView reads it back and dismisses the
         * dialog when the key is absent.
         */
        fun newInstance( country: String?): ChangeCountryToOrderReturnDialogFragment {
            return ChangeCountryToOrderReturnDialogFragment().withArguments(COUNTRY to country)
        }
    }

    /**
     * Assigned in onCreateDialog, which DialogFragment calls before onCreateView, so onCreateView
     * and the state handlers can use it; reading it before then throws.
     */
    private lateinit var binding : FragmentDialogChangeCountryToOrderReturnBinding
    private val viewModel: ChangeCountryToOrderReturnViewModel by viewModels()

    private fun setupObserver() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect {
                // Each state maps to one UI handler; LoadCountry is the only one carrying data,
                // the country the positive button will then change to.
                when (it) {
                    Error -> onError()
                    is LoadCountry -> setupUI(it.country)
                    Loading -> showLoading()
                    OnChangeCountry -> onSuccess()
                }
            }
        }
    }

    fun onSuccess() {
        ViewUtils.showToast(activity, R.string.change_country_success, Toast.LENGTH_SHORT)
        dismiss()
        // The result goes to the activity's fragment manager rather than this fragment's parent,
        // so a listener for ORDER_RETURN_REQUEST_KEY must be registered there; the true flag is
        // only sent from this success path.
        activity?.supportFragmentManager?.setFragmentResult("ORDER_RETURN_REQUEST_KEY", bundleOf("ORDER_RETURN_RESULT_CODE" to true))
    }


    /**
     * Replaces the reload listener set in onCreateView, so from here on the positive button
     * changes to this country; the neutral button only closes the dialog.
     */
    private fun setupUI(country: CountryEntity) {
        onProgressFinish()
        with(binding.viewDialogButtons) {
            viewDialogButtonsPositive.setOnClickListener {
                viewModel.onChangeCountry(requireActivity(), country)
            }
            viewDialogButtonsNeutral.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun onError() {
        onProgressFinish()
        binding.dialogChangeCountryProgress.visibility = View.GONE
        binding.dialogChangeCountryConfirmation.visibility = View.VISIBLE
        // The listener already set is kept, so Retry repeats the change, or the load if no country was loaded.
        binding.viewDialogButtons.viewDialogButtonsPositive.text = getString(R.string.button_retry)
    }

    private fun showLoading() {
        onProgressStart()
        binding.dialogChangeCountryProgress.visibility = View.VISIBLE
        binding.dialogChangeCountryConfirmation.visibility = View.GONE
    }

    /**
     * Same view toggling as showLoading, and hideProgress below mirrors onError, including the
     * Retry label.
     */
    override fun showProgress() {
        onProgressStart()
        binding.dialogChangeCountryProgress.visibility = View.VISIBLE
        binding.dialogChangeCountryConfirmation.visibility = View.GONE
    }

    override fun hideProgress() {
        onProgressFinish()
        binding.dialogChangeCountryProgress.visibility = View.GONE
        binding.dialogChangeCountryConfirmation.visibility = View.VISIBLE
        binding.viewDialogButtons.viewDialogButtonsPositive.text = getString(R.string.button_retry)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentDialogChangeCountryToOrderReturnBinding.inflate(requireActivity().layoutInflater)
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        builder.setTitle(null)

        alertDialog = builder.create()
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupObserver()
        // Without a country argument there is nothing to change to
        if (arguments?.containsKey(COUNTRY).orFalse()){
            binding.viewDialogButtons.viewDialogButtonsPositive.setOnClickListener {
                viewModel.loadCountry(arguments?.getString(COUNTRY))
            }
            // The listener above stays on the positive button until a LoadCountry state rebinds
            // it, so a press after a failed load asks for the country again.
            viewModel.loadCountry(arguments?.getString(COUNTRY))
        } else {
            // The dialog is dismissed but the method still falls through and returns binding.root.
            dismiss()
        }
        return binding.root
    }
}
