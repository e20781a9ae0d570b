/*
 * Shows a form where a guest enters an email address and an order number to look up an order. It
 * passes field edits to the view model and reacts to the events, validation updates and validity
 * flags that the view model emits. setup wires each field to handleFormEvent, which sends text
 * changes and validation requests to the view model. The view model replies through the validation
 * flow, and updateForm turns each reply into an error on the matching field. Tapping the button
 * shows a loading state and requests order details; the resulting event either opens the order
 * details screen or shows the error label again.
 */
package com.dranelix.android.base.ui.guestordertracking.fragment

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_EMAIL_ADDRESS
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_ORDER_NUMBER
import com.dranelix.android.base.databinding.FragmentGuestOrderTrackingBinding
import com.dranelix.android.base.ui.guestordertracking.model.OpenOrderDetails
import com.dranelix.android.base.ui.guestordertracking.model.ShowErrorMessage
import com.dranelix.android.base.ui.guestordertracking.viewmodel.GuestOrderTrackingViewModel
import com.dranelix.android.base.ui.orderdetails.fragment.OrderDetailsFragment
import com.dranelix.android.base.ui.view.FormEvent
import com.dranelix.android.base.ui.view.OnTextChanged
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.ui.extension.fadeOutAnimation
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toString
import com.dranelix.core.viewBinding
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GuestOrderTrackingFragment : Hilt_GuestOrderTrackingFragment<GuestOrderTrackingViewModel>() {

    override val viewModel: GuestOrderTrackingViewModel by viewModels()
    override val layoutRes: Int = R.layout.fragment_guest_order_tracking
    override fun getTitle(): String = getString(R.string.guest_order_tracking_title)
    override fun getViewType(): ViewType = ViewType.GUEST_ORDER_TRACKING

    private val binding: FragmentGuestOrderTrackingBinding by viewBinding(FragmentGuestOrderTrackingBinding::bind)

    override fun observeState() {
        super.observeState()

        // Each flow is collected in its own child coroutine, because collect suspends while its
        // flow is active; collecting them one after another would stop the later collectors from
        // ever starting.
        launchWithRepeat {
            launch {
                viewModel.guestOrderTrackingEvents.collect {
                    when (it) {
                        is OpenOrderDetails -> openOrderDetails(it.orderDetails, it.guestEmail)
                        is ShowErrorMessage -> onTrackOrderFailed()
                    }
                }
            }
            launch {
                viewModel.validation.collect { handleValidationEvent(it) }
            }
            launch {
                // The track button is enabled only while the latest isValid value is true.
                viewModel.isValid.collect { isValid ->
                    binding.guestOrderTrackingButton.isEnabled = isValid
                }
            }
        }
    }

    override fun setup() {
        super.setup()

        // Each field starts with the value held in viewModel.guestOrderTracking. Its callback is
        // tagged with that field's form type, so handleFormEvent knows which field raised the
        // event.
        val guestOrderTracking = viewModel.guestOrderTracking
        with(binding.guestOrderTrackingEmail) {
            init(
                binding.guestOrderTrackingEmailWrapper,
                guestOrderTracking.email
            ) { handleFormEvent(GUEST_ORDER_TRACKING_EMAIL_ADDRESS, it) }
            addTextChangeListener()
        }

        with(binding.guestOrderTrackingNumber) {
            init(
                binding.guestOrderTrackingNumberWrapper,
                guestOrderTracking.orderNumber
            ) { handleFormEvent(GUEST_ORDER_TRACKING_ORDER_NUMBER, it) }
            addTextChangeListener()
        }

        binding.guestOrderTrackingButton.setOnClickListener { onTrackOrderClicked() }
    }

    private fun handleFormEvent(type: GuestOrderTrackingFormType, event: FormEvent) {
        when (event) {
            is OnTextChanged -> {
                // Both branches call updateHelper with the current text first and then pass the
                // event details to the view model. Any other kind of FormEvent is ignored.
                viewModel.updateHelper(type, event.text)
                viewModel.onTextChange(
                    type,
                    event.text,
                    event.lengthBefore,
                    event.lengthAfter,
                    event.isShowingError
                )
            }
            is OnValidateEditText -> {
                viewModel.updateHelper(type, event.text)
                viewModel.validate(
                    type,
                    event.text,
                    event.validateWithoutError
                )
            }
            else -> {}
        }
    }

    private fun handleValidationEvent(update: EditTextUpdate<GuestOrderTrackingFormType>) {
        // Only the form type and error resource of the update are used; the fragment keeps no
        // other state from it.
        updateForm(update.formType, update.errorResource)
    }

    private fun onTrackOrderClicked() {
        with(binding) {
            // The button stays in its loading state until a ShowErrorMessage event calls
            // showLoading(false). The success path in openOrderDetails does not reset it.
            guestOrderTrackingButton.showLoading()
            requireActivity().hideKeyboard()
            viewModel.getOrderDetails()
        }
    }

    private fun onTrackOrderFailed() {
        with(binding) {
            guestOrderTrackingButton.showLoading(false)

            // If the error is already visible, a repeated failure only clears the loading state.
            // Otherwise the label is set to INVISIBLE, which keeps its layout space, and becomes
            // VISIBLE after the delay.
            if (guestOrderTrackingError.visibility != View.VISIBLE) {
                // Hide the error, then show it again after the medium animation time
                guestOrderTrackingButton.post {
                    // The cast assumes the button's parent is a ViewGroup. The delayed transition
                    // animates the visibility change that follows within that parent.
                    TransitionManager.beginDelayedTransition(guestOrderTrackingButton.parent as ViewGroup)
                    guestOrderTrackingError.visibility = View.INVISIBLE
                    guestOrderTrackingButton.postDelayed(
                        {
                            guestOrderTrackingError.visibility = View.VISIBLE
                        },
                        requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                    )
                }
            }
        }
    }

    private fun openOrderDetails(summary: OrderDetailsSummary, guestEmail: String?) {
        // The error label is faded out and set to GONE before the order details screen is pushed.
        binding.guestOrderTrackingError.fadeOutAnimation(visibility = View.GONE)

        val fragment = OrderDetailsFragment.newInstance(summary, guestEmail)
        // If the fragment is detached, activity is null and no navigation takes place.
        activity?.newFragmentTransaction(
            fragment,
            "ORDER_DETAILS_FRAGMENT_TAG",
            false,
            true
        )
    }

    private fun updateForm(type: FormType, resource: StringResource?) {
        // A null resource gives a null error, and that null is what setError receives when a field
        // has no error.
        val error: String? = resource?.toString(requireContext())

        // Any form type other than these two matches no branch and leaves both fields unchanged.
        when (type) {
            GUEST_ORDER_TRACKING_EMAIL_ADDRESS -> {
                binding.guestOrderTrackingEmail.setError(error)
            }
            GUEST_ORDER_TRACKING_ORDER_NUMBER -> {
                binding.guestOrderTrackingNumber.setError(error)
            }
        }
    }

    companion object {
        fun newInstance() = GuestOrderTrackingFragment()
    }

}
