/*
 * A dialog that collects a saved card's security code. The view model is built from the arguments
 * newInstance stores. Each text change goes to the view model, whose isValid flow drives Submit
 * and whose validationEvent flow sets the field's error text. Submit posts the code as a fragment
 * result and dismisses; Cancel uses the dialog's default dismissal.
 */
package com.dranelix.android.base.ui.cvvform.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.cvvform.factory.CvvFormValidationFactory
import com.dranelix.android.base.ui.cvvform.item.CvvFormErrorMapper
import com.dranelix.android.base.ui.cvvform.viewmodel.CvvFormViewModel
import com.dranelix.android.base.ui.cvvform.viewmodel.CvvFormViewModelFactory
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.core.resources.toString
import com.obrario.wcs.wallet.model.WalletItem
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * Asks for the security code of a saved card before the purchase completes. The code is checked
 * as it is typed (against the card's pattern when there is one); Submit is enabled only for a
 * valid code, which goes back under the result key the checkout screen listens on. Cancelling
 * sends nothing.
 */
class CvvFormFragment : DialogFragment() {

    /**
     * The factory runs on the first viewModel access in onCreateDialog. requireArguments throws if
     * no arguments were set. The wallet item is null when it is missing or of another type, and a
     * missing regex gives a null pattern.
     */
    @Suppress("DEPRECATION")
    private val viewModel: CvvFormViewModel by viewModels {
        CvvFormViewModelFactory.Factory(CvvFormValidationFactory(), CvvFormErrorMapper()).create(
            requireArguments().getSerializable(WALLET_ITEM) as? WalletItem,
            requireArguments().getString(CVV_REGEX)?.let { Pattern.compile(it) }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val walletItem = viewModel.walletItem
        // The view is inflated with no parent because the dialog it goes into does not exist yet.
        val view = layoutInflater.inflate(R.layout.fragment_dialog_cvv, null)
        // A null wallet item shows the format with an empty digit string.
        view.requireViewById<TextView>(R.id.card_number).text = getString(R.string.card_number_short, walletItem?.card?.lastFourDigits.orEmpty())
        view.requireViewById<ImageView>(R.id.card_type_icon).setImageResource(PaymentType.getPaymentTypeIcon(walletItem?.card?.type))
        val cvvField = view.requireViewById<EditText>(R.id.cvv)
        // American Express uses a four-digit security code, other cards three
        val maxLength = if (PaymentType.from(walletItem?.card?.type) == PaymentType.AMERICAN_EXPRESS) 4 else 3
        // LengthFilter keeps only what fits. With a limit of 3, pasting "1234" leaves "123".
        cvvField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // The view model gets the full text, the counts of replaced and inserted characters, and
        // whether an error is showing now.
        cvvField.doOnTextChanged { text, _, before, count ->
            viewModel.onTextChanged(text?.toString().orEmpty(), before, count, cvvField.error != null)
        }

        // Submit gets a null listener so its own listener, set after show, replaces the default
        // one that would dismiss on every click. Submit therefore dismisses only after posting.
        // Cancel keeps the default, which dismisses and posts nothing.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.button_submit, null)
            .setNegativeButton(R.string.button_cancel, null)
            .create()
        // The dialog's buttons exist only once it is shown, so they are wired here.
        dialog.setOnShowListener {
            val submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The first state comes from isValid's current value, before the collector below runs.
            submit.isEnabled = viewModel.isValid.value
            submit.setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    CHECKOUT_CVV_REQUEST_KEY,
                    bundleOf(CVV to viewModel.cvv)
                )
                dismiss()
            }
            // Both collectors run in the fragment's lifecycleScope and stop when the fragment is
            // destroyed.
            lifecycleScope.launch {
                launch { viewModel.isValid.collect { isValid -> submit.isEnabled = isValid } }
                launch {
                    viewModel.validationEvent.collect { update ->
                        cvvField.error = update.errorResource?.toString(requireContext())
                    }
                }
            }
        }
        return dialog
    }

    companion object {
        private const val WALLET_ITEM = "WALLET_ITEM"
        private const val CVV_REGEX = "CVV_REGEX"
        // The result key and field CheckoutFragment reads (its CHECKOUT_CVV_REQUEST_KEY and CVV).
        private const val CHECKOUT_CVV_REQUEST_KEY = "CHECKOUT_CVV_REQUEST_KEY"
        private const val CVV = "CVV"

        /**
         * Only the regex text is stored, and it is compiled again when the view model is made.
         */
        fun newInstance(walletItem: WalletItem, cvvRegex: Pattern?): CvvFormFragment = CvvFormFragment().apply {
            arguments = bundleOf(WALLET_ITEM to walletItem, CVV_REGEX to cvvRegex?.pattern())
        }
    }
}
