/*
 * Shows a tracking-consent prompt as a bottom sheet that the user cannot cancel, built from
 * arguments packed by newInstance. onViewCreated reads the consent list, cookie policy link and
 * opt-out flag from those arguments and passes the consents to the view model. It then binds one
 * of two layouts: opt-in with three buttons, or opt-out with a switch and a save button. Each save
 * path gets the updated list from the view model, reports it through the callback held there, and
 * dismisses the sheet. The callback and UI actions are set through the public setters and cleared
 * in onDestroy.
 */
package com.obrario.tracking.sdk.view.banner

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrario.tracking.R
import com.obrario.tracking.databinding.FragmentTrackingPromptBinding
import com.obrario.tracking.internal.ui.base.BaseBottomSheetDialogViewModelFragment
import com.obrario.tracking.internal.utils.StringUtils.fromHtml
import com.obrario.tracking.internal.utils.builder
import com.obrario.tracking.internal.utils.viewBinding
import com.obrario.tracking.sdk.TrackingConsentsUIActions
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory.isConsentAlreadyGiven
import com.obrario.tracking.sdk.model.TrackingConsentListMapper
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem
import com.obrario.tracking.sdk.view.TrackingConsentsCallback

class TrackingPromptFragment : BaseBottomSheetDialogViewModelFragment() {

    companion object {
        const val TRACKING_PROMPT_FRAGMENT_TAG = "TRACKING_PROMPT_FRAGMENT_TAG"

        private const val CONSENTS_KEY = "CONSENTS_KEY"
        private const val COOKIE_POLICY_LINK_KEY = "COOKIE_POLICY_LINK_KEY"
        private const val IS_OPT_OUT_COUNTRY = "IS_OPT_OUT_COUNTRY"

        fun newInstance(
            consents: List<TrackingConsentItem>,
            cookiePolicyLink: String,
            isOptOutCountry: Boolean
        ) =
            TrackingPromptFragment().apply {
                // onViewCreated reads the consent list back with getSerializable, so the list and
                // its items must be serializable for the bundle to carry them.
                arguments = bundleOf(
                    CONSENTS_KEY to consents,
                    COOKIE_POLICY_LINK_KEY to cookiePolicyLink,
                    IS_OPT_OUT_COUNTRY to isOptOutCountry
                )
            }
    }

    private val viewModel by viewModels<TrackingConsentPromptViewModel>()
    private val binding by viewBinding(FragmentTrackingPromptBinding::bind)

    override fun getLayoutId() = R.layout.fragment_tracking_prompt

    override fun onDestroy(owner: LifecycleOwner) {
        // Release the callback and UI actions held by the view model together with the owner
        viewModel.trackingConsentsCallback = null
        viewModel.trackingConsentsUIActions = null
        super.onDestroy(owner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and taps outside the sheet do not close it, so the user has to act through
        // the bound controls.
        isCancelable = false

        // Stays empty when there are no arguments, and the link handlers then pass an empty string
        // to onUrlOpen.
        var cookiePolicyLink = ""
        val consents = arguments?.let {
            // The unchecked cast relies on newInstance having stored the list under CONSENTS_KEY.
            val argumentConsents = it.getSerializable(CONSENTS_KEY) as List<TrackingConsentItem>
            cookiePolicyLink = it.getString(COOKIE_POLICY_LINK_KEY, "")
            // Stored on the view model before init, then read just below to pick which layout to
            // bind.
            viewModel.isOptOutCountry = it.getBoolean(IS_OPT_OUT_COUNTRY, false)
            return@let argumentConsents
        } ?: emptyList()

        // Must run before binding, because the click handlers and the opt-out switch read
        // viewModel.consents and call acceptAll or acceptOnlyEssential.
        viewModel.init(requireContext(), consents)

        if (viewModel.isOptOutCountry) {
            bindOptOutUI(binding, cookiePolicyLink)
        } else {
            bindOptInUI(binding, cookiePolicyLink)
        }
    }

    private fun bindOptInUI(binding: FragmentTrackingPromptBinding, cookiePolicyLink: String) {
        // builder attaches a click action to the HTML text that opens the cookie policy through
        // the UI actions; if no actions were set, the click does nothing.
        binding.descriptionText.text = requireContext().getString(R.string.tracking_consents_banner_description)
            .fromHtml()
            .builder {
                viewModel.trackingConsentsUIActions?.onUrlOpen(requireActivity(), cookiePolicyLink)
            }
        // Without LinkMovementMethod the TextView does not pass touches to the link spans, so the
        // link could not be clicked.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

        // Unlike the other buttons, this hands the consents and callback to the manage screen and
        // does not dismiss the prompt.
        binding.manageButton.setOnClickListener {
            handleManageConsents()
        }

        binding.onlyEssentialButton.setOnClickListener {
            val updatedConsents = viewModel.acceptOnlyEssential()
            viewModel.trackingConsentsCallback?.onConsentsSaved(updatedConsents)
            dismiss()
        }

        binding.acceptAllButton.setOnClickListener {
            val updatedConsents = viewModel.acceptAll()
            viewModel.trackingConsentsCallback?.onConsentsSaved(updatedConsents)
            dismiss()
        }
    }

    private fun bindOptOutUI(binding: FragmentTrackingPromptBinding, cookiePolicyLink: String) {
        binding.toolbarTitle.text = requireContext().getString(R.string.tracking_consents_banner_opt_out_title)
        // The cookie policy link is formatted into the description string itself, and the same
        // link is also wired to the click action.
        binding.descriptionText.text = String.format(
            requireContext().getString(R.string.tracking_consents_banner_opt_out_description),
            cookiePolicyLink
        )
            .fromHtml()
            .builder {
                viewModel.trackingConsentsUIActions?.onUrlOpen(requireActivity(), cookiePolicyLink)
            }
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

        with(binding) {
            manageButton.visibility = View.GONE
            onlyEssentialButton.visibility = View.GONE
            acceptAllButton.visibility = View.GONE
            optOutConsentsSwitch.visibility = View.VISIBLE
            optOutSaveAndClose.visibility = View.VISIBLE
            // The switch starts on when every consent is accepted or no choice has been saved yet.
            // A first-time user sees it on, while someone who chose only essential sees it off.
            optOutConsentsSwitch.isChecked =
                TrackingConsentListMapper.isAllConsentsAccepted(viewModel.consents) || !requireContext().isConsentAlreadyGiven()
        }
        binding.optOutSaveAndClose.setOnClickListener {
            // Switch on saves all consents; switch off keeps only the essential ones.
            val updatedConsents = if (binding.optOutConsentsSwitch.isChecked) {
                viewModel.acceptAll()
            } else {
                viewModel.acceptOnlyEssential()
            }
            viewModel.trackingConsentsCallback?.onConsentsSaved(updatedConsents)
            dismiss()
        }
    }

    private fun handleManageConsents() {
        viewModel.trackingConsentsUIActions?.showManageFragment(
            requireActivity().supportFragmentManager,
            viewModel.consents,
            viewModel.trackingConsentsCallback,
        )
    }

    @Suppress("unused")
    fun setTrackingConsentsCallback(callback: TrackingConsentsCallback?) {
        // The assignment waits until the lifecycle reaches CREATED, so a call made right after
        // newInstance still reaches the view model once the fragment can provide it.
        lifecycleScope.launchWhenCreated {
            viewModel.trackingConsentsCallback = callback
        }
    }

    @Suppress("unused")
    fun setTrackingConsentsUIActions(actions: TrackingConsentsUIActions?) {
        // Deferred in the same way as the callback, so the link and manage actions find it once
        // the view is bound.
        lifecycleScope.launchWhenCreated {
            viewModel.trackingConsentsUIActions = actions
        }
    }

    override fun onResume() {
        super.onResume()

        setBottomSheetWidth()
    }

    override fun onStart() {
        super.onStart()

        setFullScreen()
    }
}
