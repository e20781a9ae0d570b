/*
 * Arguments written by newInstance are read in onCreate and handed to the view model. setup then
 * wires the list, the row handler and the button before asking the view model to show the screen.
 * observeState pushes the rows, the button's enabled state and one-off events into the views. An
 * event either switches between the list and the error view, or writes the result and pops the
 * screen.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.landing.fragment.CheckoutFragment
import com.dranelix.android.base.ui.checkout.paymentmethods.adapter.PaymentMethodsAdapter
import com.dranelix.android.base.ui.checkout.paymentmethods.model.OpenAddCardForm
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsEvent
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.android.base.ui.checkout.paymentmethods.model.SetResultAndClose
import com.dranelix.android.base.ui.checkout.paymentmethods.model.ShowErrorScreen
import com.dranelix.android.base.ui.checkout.paymentmethods.model.ShowLoadedScreen
import com.dranelix.android.base.ui.checkout.paymentmethods.viewmodel.PaymentMethodsViewModel
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The payment methods of the checkout: the saved cards and the other methods the bag takes. The
 * confirm button, enabled once an option is picked, hands a changed choice back to the checkout
 * under [CheckoutFragment.CHECKOUT_PAYMENT_METHODS_REQUEST_KEY] and closes the screen.
 */
@AndroidEntryPoint
class PaymentMethodsFragment : Hilt_PaymentMethodsFragment<PaymentMethodsViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives the view across
     * configuration changes.
     */
    override val viewModel: PaymentMethodsViewModel by viewModels()

    override val layoutRes: Int = R.layout.fragment_checkout_payment_methods

    /**
     * The adapter lives as long as the fragment; its handler is registered in setup and dropped in
     * onDestroyView.
     */
    private val adapter = PaymentMethodsAdapter()

    /**
     * Row taps arrive here with the tapped row's payment option.
     */
    private val listener = object : ViewHolderListener<PaymentOptionType> {
        override fun handle(event: PaymentOptionType) {
            // The order matters: the option is stored before the rows are re-marked and before the
            // button state is checked against it.
            viewModel.setPaymentOption(event)
            viewModel.applySelectedPaymentOption()
            viewModel.checkButtonEnableability()
        }
    }

    override fun getTitle(): String = getString(R.string.checkout_payment_details_title)

    /**
     * The casts are unchecked because of type erasure. as? turns a missing or non-list value into
     * null, and then into an empty list. A missing instruction stays null.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was built without arguments, so it must be
        // created through newInstance.
        val arguments = requireArguments()
        viewModel.init(
            (arguments.getSerializable(PAYMENT_INFORMATION) as? List<PaymentInformation>).orEmpty(),
            (arguments.getSerializable(SAVED_CARDS) as? List<WalletItem>).orEmpty(),
            arguments.getSerializable(PAYMENT_INSTRUCTION) as? PaymentInstruction
        )
    }

    /**
     * The list, row handler and button are in place before showScreen starts the view model's
     * work.
     */
    override fun setup() {
        val view = requireView()
        view.findViewById<RecyclerView>(R.id.payment_methods_recycler_view)?.adapter = adapter
        adapter.registerEventHandler(listener)
        // The button only asks the view model; the screen closes when a SetResultAndClose event
        // comes back.
        view.findViewById<ActionButton>(R.id.payment_methods_button)?.setOnClickListener { viewModel.setResultAndClose() }
        viewModel.showScreen()
    }

    override fun observeState() {
        val confirmButton = requireView().findViewById<ActionButton>(R.id.payment_methods_button)
        // The three collectors run side by side as child coroutines under launchWithRepeat on the
        // view lifecycle owner.
        viewLifecycleOwner.launchWithRepeat {
            launch { viewModel.state.collect { items -> adapter.submitList(items) } }
            // confirmButton is null when the layout lacks the view, and the safe call then skips
            // the update.
            launch { viewModel.buttonEnableability.collect { isEnabled -> confirmButton?.isEnabled = isEnabled } }
            launch { viewModel.paymentMethodsEvents.collect { event -> handleEvent(event) } }
        }
    }

    private fun handleEvent(event: PaymentMethodsEvent) {
        when (event) {
            is ShowLoadedScreen -> showList(true)
            is ShowErrorScreen -> showList(false)
            is SetResultAndClose -> {
                // A result goes to the checkout only when the event carries an instruction. With
                // null, the screen just closes and the checkout gets nothing.
                event.addPaymentInstruction?.let { instruction ->
                    parentFragmentManager.setFragmentResult(
                        CheckoutFragment.CHECKOUT_PAYMENT_METHODS_REQUEST_KEY,
                        bundleOf(CheckoutFragment.ADD_PAYMENT_INSTRUCTION to instruction)
                    )
                }
                // setFragmentResult runs first, so the result is stored before this screen leaves
                // the back stack.
                parentFragmentManager.popBackStack()
            }
            // No card form is offered from this screen yet.
            is OpenAddCardForm -> Unit
        }
    }

    /**
     * The update is skipped when an event arrives after the view is gone.
     */
    private fun showList(hasItems: Boolean) {
        val view = view ?: return
        // The wrapper and the error view are always set to opposite visibility.
        view.findViewById<View>(R.id.payment_methods_wrapper)?.isVisible = hasItems
        view.findViewById<View>(R.id.view_error)?.isVisible = !hasItems
    }

    /**
     * The handler is dropped so the adapter kept by the fragment holds none once the view is gone;
     * setup registers it again for the next view.
     */
    override fun onDestroyView() {
        adapter.unregisterEventHandler()
        super.onDestroyView()
    }

    companion object {
        /**
         * These argument keys are shared by newInstance and onCreate.
         */
        private const val PAYMENT_INFORMATION = "PAYMENT_INFORMATION"
        private const val SAVED_CARDS = "SAVED_CARDS"
        private const val PAYMENT_INSTRUCTION = "PAYMENT_INSTRUCTION"

        /**
         * The lists are copied into ArrayList so bundleOf stores them as Serializable. The
         * instruction is stored as given, and onCreate reads it back with getSerializable.
         */
        fun newInstance(
            paymentInformation: List<PaymentInformation>,
            savedCards: List<WalletItem>,
            paymentInstruction: PaymentInstruction?
        ): PaymentMethodsFragment = PaymentMethodsFragment().apply {
            arguments = bundleOf(
                PAYMENT_INFORMATION to ArrayList(paymentInformation),
                SAVED_CARDS to ArrayList(savedCards),
                PAYMENT_INSTRUCTION to paymentInstruction
            )
        }
    }
}
