/*
 * Shows a dialog that asks for a card's CVV, displaying the holder's name, a masked card number
 * and the expiry taken from a WalletItem, and reports the entered code to an OnAddCvvListener.
 * onCreateDialog inflates the content through the base class, reads the WalletItem from saved
 * state or arguments, fills the card text and sets the allowed code length. The dialog buttons are
 * only wired once the dialog is shown, when the presenter also receives the field and the submit
 * button. Submit validates and then calls onSuccess, while cancel calls onCancel; both dismiss the
 * dialog first.
 */
package com.dranelix.android.apps.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.apps.ui.presenter.dialog.CvvDialogPresenter
import com.dranelix.android.apps.ui.view.CustomTextInputLayout
import com.dranelix.android.apps.ui.view.FormEditText
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.OnAddCvvListener
import com.obrario.wcs.wallet.model.WalletItem
import javax.inject.Inject

class CvvDialogFragment : BaseDialogFragment<CvvDialogFragment, CvvDialogPresenter, CvvDialogPresenter.Factory>() {

    @Inject lateinit var cvvPresenterFactory: CvvDialogPresenter.Factory

    @BindView(R.id.checkout_cvv_wrapper) lateinit var cvvWrapper: CustomTextInputLayout
    @BindView(R.id.checkout_cvv_edit_text) lateinit var cvvEditText: FormEditText
    @BindView(R.id.checkout_cvv_progress_bar) lateinit var progressBar: ProgressBar
    @BindView(R.id.checkout_cvv_border_bottom) lateinit var borderBottom: View
    @BindView(R.id.checkout_card_info) lateinit var cardInfoTextView:TextView
    @BindView(R.id.checkout_card_type_image) lateinit var cardTypeImageView: ImageView

    override fun getPresenterFactory(): CvvDialogPresenter.Factory = cvvPresenterFactory
    lateinit var walletItem:WalletItem

    override fun getLayoutId() = R.layout.fragment_dialog_cvv

    companion object {

        const val CVV_DIALOG_FRAGMENT_TAG = "CVV_DIALOG_FRAGMENT_TAG"

        private const val NEW_LINE = "\n"
        private const val SEPARATOR = " "
        private const val DATE_SEPARATOR = "/"
        private const val HIDDEN_CARD_NUMBERS = "••••"

        fun newInstance(): CvvDialogFragment = CvvDialogFragment()
    }

    init {
        // Injection runs at construction, so cvvPresenterFactory is set before the base class asks
        // getPresenterFactory for it.
        NapApplication.getComponent().inject(this)
        init()
    }

    /**
     * Returning null keeps the fragment from adding its own view; the layout is instead used as
     * the AlertDialog's content in onCreateDialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This class's own onCreateView returns null, so the superclass version is called directly
        // to supply the dialog's content view.
        val root = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)

        val builder = AlertDialog.Builder(activity as FragmentActivity)
        builder.setView(root)
                .setTitle(null)

        attachInputLayouts()

        // Saved state wins over arguments, so a recreated dialog gets back the WalletItem written
        // in onSaveInstanceState. walletItem must come from one of them before the card text below
        // reads it.
        var args = savedInstanceState ?: arguments

        if (args != null) {
            if (args.containsKey(CardEditDialogFragment.WALLET_ITEM)) {
                val walletItemDeserial = args.getSerializable(CardEditDialogFragment.WALLET_ITEM)
                walletItem = walletItemDeserial as WalletItem
            }
        }

        // Builds three lines. For example, lastFourDigits 1234, expireMonth 7 and expireYear 25
        // give "first last", "•••• •••• •••• 1234" and "7/25".
        val cardInfo  = StringBuilder()
        cardInfo.append(walletItem.cardHolder.firstName).append(SEPARATOR).append(walletItem.cardHolder.lastName)
        cardInfo.append(NEW_LINE)
        cardInfo.append(HIDDEN_CARD_NUMBERS).append(SEPARATOR)
        cardInfo.append(HIDDEN_CARD_NUMBERS).append(SEPARATOR)
        cardInfo.append(HIDDEN_CARD_NUMBERS).append(SEPARATOR)
        cardInfo.append(walletItem.card.lastFourDigits)
        cardInfo.append(NEW_LINE)
        cardInfo.append(walletItem.card.expireMonth).append(DATE_SEPARATOR).append(walletItem.card.expireYear)
        cardInfoTextView.text = cardInfo.toString()

        cardTypeImageView.setImageResource(PaymentType.getPaymentTypeIcon(walletItem.card.type))

        // American Express codes allow 4 digits; every other card type allows 3.
        if(walletItem.card.type == PaymentType.AMERICAN_EXPRESS.type) {
            setEditTextMaxLength(4)
        } else {
            setEditTextMaxLength(3)
        }

        // Null listeners here are replaced in onShow, so a click runs onSubmit and can keep the
        // dialog open when the input is invalid.
        builder.setPositiveButton(getString(R.string.button_submit), null)
        builder.setNegativeButton(getString(R.string.button_cancel), null)

        alertDialog = builder.create()
        // The dialog's buttons exist only after it is shown, so they are wired in onShow rather
        // than here.
        alertDialog.setOnShowListener(DialogInterface.OnShowListener { onShow() })
        alertDialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // A listener already set is kept; otherwise the target fragment is used, but only if it
        // implements OnAddCvvListener.
        if (onAddCvvListener == null
                && targetFragment != null
                && targetFragment is OnAddCvvListener) {
            onAddCvvListener = targetFragment as OnAddCvvListener?
        }

        return alertDialog
    }

    private var onAddCvvListener: OnAddCvvListener? = null

    override fun onResume() {
        // Arguments are read again on every resume, so their WalletItem replaces any value
        // restored from saved state.
        val args = arguments

        if (args != null) {
            if (args.containsKey(CardEditDialogFragment.WALLET_ITEM)) {
                val walletItemDeserial = args.getSerializable(CardEditDialogFragment.WALLET_ITEM)
                walletItem = walletItemDeserial as WalletItem
            }
        }

        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener drops the reference to the target fragment once this fragment is
        // gone.
        onAddCvvListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CardEditDialogFragment.WALLET_ITEM, walletItem)
        super.onSaveInstanceState(outState)
    }

    private fun onShow() {
        presenter.prepareFormEdit(cvvEditText, alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), walletItem)

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
            ApplicationUtils.hideKeyboard(v, activity)
            onSubmit()
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { v ->
            if (alertDialog != null) {
                ApplicationUtils.hideKeyboard(v, activity)
                alertDialog.dismiss()
                if (onAddCvvListener != null) {
                    onAddCvvListener!!.onCancel()
                }
            }
        }
    }

    private fun attachInputLayouts() {
        // Enabling errors lets the wrapper show the messages that cvvEditText reports during
        // validate.
        cvvWrapper.isErrorEnabled = true
        cvvEditText.setWrapper(cvvWrapper)
    }

    private fun onSubmit() {
        // validate runs first so any error shows in the wrapper. The presenter then decides, and
        // invalid input leaves the dialog open with no callback.
        cvvEditText.validate()
        if (presenter.allFieldsAreValid()) {
            alertDialog.dismiss()

            if (onAddCvvListener != null) {
                onAddCvvListener!!.onSuccess(cvvEditText.text.toString())
            }
        }
    }

    private fun setEditTextMaxLength(length: Int) {
        // Replaces any existing filters with this single length filter. With length 3, a fourth
        // typed digit is dropped.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(length)
        cvvEditText.setFilters(FilterArray)
    }

}
