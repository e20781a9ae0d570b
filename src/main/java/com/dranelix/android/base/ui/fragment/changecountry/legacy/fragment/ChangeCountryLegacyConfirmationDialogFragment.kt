/*
 * Asks the user to confirm a country change and runs it through the view model. The factory is
 * injected in onAttach. onCreateDialog inflates the layout, and onCreateView returns that same
 * view. onViewCreated then observes the changeCountry and remoteConfig streams, and each onStart
 * sets the button listeners. On success the result goes to the target fragment through
 * onActivityResult and the dialog closes; on error a toast is shown and the buttons return. Login
 * outcomes from ReLoginAction are passed on to the view model.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dranelix.android.base.databinding.FragmentDialogChangeCountryConfirmationBinding
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ReLoginAction
import com.dranelix.android.base.ui.fragment.changecountry.legacy.injection.ChangeCountryLegacyConfirmationModule
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyConfirmationViewModel
import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyConfirmationViewModelFactory
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.api.client.core.env.Channel
import com.dranelix.core.viewBinding
import javax.inject.Inject

class ChangeCountryLegacyConfirmationDialogFragment : DialogFragment(), ViewComponent, ReLoginAction {

    companion object {

        const val SELECTED_COUNTRY = "SELECTED_COUNTRY"

        const val PREVIOUS_CHANNEL = "PREVIOUS_CHANNEL"

        const val PREVIOUS_COUNTRY_ISO = "PREVIOUS_COUNTRY_ISO"

        const val CHANGE_COUNTRY_RESULT = "CHANGE_COUNTRY_RESULT"

        /**
         * Packs the selected item and the previous channel and ISO under the companion keys; the
         * last two may be null.
         */
        fun newInstance(selectCountry: CountryLegacyListItem, previousChannel: Channel?, previousCountryIso: String?): ChangeCountryLegacyConfirmationDialogFragment {

            val args = arrayOf(
                (SELECTED_COUNTRY to selectCountry),
                (PREVIOUS_CHANNEL to previousChannel),
                (PREVIOUS_COUNTRY_ISO to previousCountryIso)
            )
            return ChangeCountryLegacyConfirmationDialogFragment().withArguments(*args)
        }
    }

    /**
     * Must be injected in onAttach before viewModel is first read, because viewModels resolves the
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ChangeCountryLegacyConfirmationViewModelFactory

    private val binding by viewBinding { FragmentDialogChangeCountryConfirmationBinding.bind(it) }

    private val viewModel by viewModels<ChangeCountryLegacyConfirmationViewModel> { viewModelFactory }

    /**
     * Holds the view inflated in onCreateDialog, so the dialog content and the fragment's view are
     * the same object.
     */
    private var rootView: View? = null

    override val layoutRes = com.dranelix.android.base.R.layout.fragment_dialog_change_country_confirmation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getComponentProvider().plus(ChangeCountryLegacyConfirmationModule(this)).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // There is no parent to inflate into here; the AlertDialog hosts the view through setView.
        rootView = LayoutInflater.from(context).inflate(layoutRes, null)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(rootView)
        builder.setTitle(null)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return rootView
    }

    /**
     * Listeners are set in onStart, so they are set again on every start.
     */
    override fun onStart() {
        super.onStart()
        setButtonListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the text and buttons shown and the progress bar hidden.
        toggleProgress(isLoading = false)
        observeState()
        observeRemoteConfig()
    }

    override fun observeState() {
        // Any other status is ignored.
        viewModel.changeCountry.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // LOADING hides the text and buttons, and an ERROR with no error entries reports
                // an empty message.
                Resource.Status.SUCCESS -> handleChangeCountrySuccess(resource.data)
                Resource.Status.ERROR -> onChangeCountryError(resource.errors?.firstOrNull()?.message ?: "")
                Resource.Status.LOADING -> toggleProgress(isLoading = true)
            }
        }
    }

    override fun setup() {
        super<ViewComponent>.setup()
    }

    override fun loginFailed() {
        viewModel.loginFailed()
    }

    override fun loginSuccess() {
        viewModel.loginSuccess()
    }

    /**
     * A null result does nothing. The dialog stays open.
     */
    private fun handleChangeCountrySuccess(result: ChangeCountryResult?) = result?.let { result ->
        val intent = Intent().apply {
            putExtra(CHANGE_COUNTRY_RESULT, result)
        }
        // If there is no target fragment, the result is dropped but the dialog is still dismissed.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    private fun onDismiss() {
        dismiss()
    }

    /**
     * The progress bar and the content (text plus buttons) are always shown one at a time, never
     * both.
     */
    private fun toggleProgress(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        binding.confirmationText.visibility = if (isLoading) GONE else VISIBLE
        binding.viewDialogButtonsLayout.root.visibility = if (isLoading) GONE else VISIBLE
    }

    private fun onChangeCountryError(errorMessage: String) {
        toggleProgress(isLoading = false)
        // The message is inserted into the localized format string, so the format must expect a
        // single string argument.
        val errorFormat = getString(com.dranelix.android.base.R.string.change_country_error)
        val error = String.format(errorFormat, errorMessage)

        ViewUtils.showToast(context, error, Toast.LENGTH_SHORT)
    }

    /**
     * A true emission asks the host activity to fetch remote configuration; false emissions do
     * nothing.
     */
    private fun observeRemoteConfig() {
        with(viewModel) {
            remoteConfig.observe(viewLifecycleOwner) { appConfig ->
                if (appConfig) getRemoteConfig()
            }
        }
    }

    private fun getRemoteConfig() {
        (activity as? BaseActionBarActivity)?.run {
            getRemoteConfiguration()
        }
    }

    private fun setButtonListeners() {
        onPositiveButtonClick()
        onNegativeButtonClick()
    }

    private fun onPositiveButtonClick() {
        binding.viewDialogButtonsLayout.viewDialogButtonsPositive.setOnClickListener {
            // Checks connectivity before starting the change; when offline, a toast is shown and
            // the view model is not called.
            if (ApplicationUtils.isConnected()) {
                viewModel.changeCountry()
            } else {
                ViewUtils.showToast(activity, com.dranelix.android.base.R.string.error_check_connection, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun onNegativeButtonClick() {
        // The neutral button closes the dialog without sending any result to the target.
        binding.viewDialogButtonsLayout.viewDialogButtonsNeutral.setOnClickListener {
            onDismiss()
        }
    }
}
