/*
 * Shows a stored card's summary in a dialog and asks for its security code, then hands the entered
 * code to a listener. onCreateDialog inflates the layout through the base class and reads the
 * WalletItem from saved state, or from the arguments if there is no saved state. It then fills in
 * the card fields, limits the input length by card type and builds an AlertDialog whose buttons
 * are wired in onShow. Submit dismisses and calls onSuccess only when the presenter reports valid
 * fields. The negative button and any dialog cancellation both call onCancel.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import butterknife.BindView

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.presenter.dialog.CvvDialogPresenter
import com.dranelix.android.base.ui.view.CustomTextInputLayout
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.OnAddCvvListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.wcs.wallet.model.WalletItem

import javax.inject.Inject

class CvvDialogFragment :
    BaseDialogFragment<CvvDialogFragment, CvvDialogPresenter, CvvDialogPresenter.Factory>() {

    companion object {
        fun newInstance(): CvvDialogFragment {
            return CvvDialogFragment()
        }

        const val CVV_DIALOG_FRAGMENT_TAG: String = "CVV_DIALOG_FRAGMENT_TAG"
        private const val WALLET_ITEM = "WALLET_ITEM"
        private const val SEPARATOR = " "
        private const val NEW_LINE = "\n"
        private const val HIDDEN_CARD_NUMBERS = "••••"
        private const val DATE_SEPARATOR = "/"
    }

    /**
     * Must be assigned before onCreateDialog reads it; if neither bundle holds the item, the first
     * access throws.
     */
    lateinit var walletItem: WalletItem

    /**
     * Injection runs in the constructor, so cvvPresenterFactory is already set when
     * getPresenterFactory is called.
     */
    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    @BindView(R.id.cvv_wrapper)
    lateinit var cvvWrapper: CustomTextInputLayout

    @BindView(R.id.card_number)
    lateinit var cardNumberTextView: TextView

    @BindView(R.id.card_hollder_name)
    lateinit var cardNameTextView: TextView

    @BindView(R.id.card_expiry_date)
    lateinit var cardExpiryTextView: TextView

    @BindView(R.id.card_type_icon)
    lateinit var cardTypeImageView: ImageView

    @BindView(R.id.cvv)
    lateinit var cvvEditText: FormEditText

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    private var onAddCvvListener: OnAddCvvListener? = null

    @Inject
    lateinit var cvvPresenterFactory: CvvDialogPresenter.Factory

    private fun attachInputLayouts() {
        cvvWrapper.isErrorEnabled = true
        cvvEditText.setWrapper(cvvWrapper)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    private fun onShow() {
        // AlertDialog buttons only exist once the dialog is shown, which is why this wiring runs
        // from the show listener rather than in onCreateDialog.
        val button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        presenter.prepareFormEdit(cvvEditText, button, walletItem)

        // Setting the click listener directly on the button replaces the default one that always
        // dismisses, so invalid input keeps the dialog open.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            ApplicationUtils.hideKeyboard(view, activity)
            onSubmit()
        }
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view ->
            alertDialog?.let {
                ApplicationUtils.hideKeyboard(view, activity)
                alertDialog.dismiss()
                onAddCvvListener?.onCancel()
            }
        }
    }

    private fun onSubmit() {
        // Validation runs first so field errors show through the wrapper set in
        // attachInputLayouts; the code reaches onSuccess only when the presenter then reports all
        // fields valid.
        cvvEditText.validate()
        if (presenter.allFieldsAreValid()) {
            alertDialog.dismiss()
            onAddCvvListener?.onSuccess(cvvEditText.text.toString())
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_dialog_cvv

    override fun getPresenterFactory(): CvvDialogPresenter.Factory =
        cvvPresenterFactory

    /**
     * Back-press or an outside touch cancels the dialog. The negative button calls dismiss
     * instead, so the listener hears onCancel once per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onAddCvvListener?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This calls the base class directly, bypassing this class's onCreateView, which returns
        // null; the bound views must exist before attachInputLayouts and the text setup below.
        val view: View? = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)

        val builder = AlertDialog.Builder(activity as FragmentActivity)
        builder.setView(view)
        builder.setCustomTitle(null)

        attachInputLayouts()

        // Saved state takes priority over arguments, so a recreated dialog uses the item stored in
        // onSaveInstanceState.
        var bundle = savedInstanceState
        if (bundle == null) {
            bundle = arguments
        }

        if (bundle != null) {
            (bundle.getSerializable(WALLET_ITEM) as? WalletItem)?.let {
                walletItem = it
            }
        }

        cardNumberTextView.text = getString(R.string.card_number_short, walletItem.card.lastFourDigits)

        if (walletItem.cardHolder.firstName.isNotNullOrEmpty() || walletItem.cardHolder.lastName.isNotNullOrEmpty()) {
            cardNameTextView.text = cardNameTextView.context.getString(
                R.string.checkout_payment_details_name,
                walletItem.cardHolder.firstName,
                walletItem.cardHolder.lastName
            )

            cardNameTextView.visibility = View.VISIBLE
        } else {
            cardNameTextView.visibility = View.GONE
        }

        // Expired is checked first, so a card flagged both expired and expiring soon shows the
        // expired text. substring(2) drops the first two characters, for example "2027" becomes
        // "27".
        if (walletItem.expired) {
            cardExpiryTextView.text = StringUtils.fromHtml(cardExpiryTextView.context.getString(
                R.string.card_expiry_date_expired,
                walletItem.card.expireMonth,
                walletItem.card.expireYear.substring(2)
            ))
        } else if (walletItem.expiringSoon) {
            cardExpiryTextView.text = StringUtils.fromHtml(cardExpiryTextView.context.getString(
                R.string.card_expiry_date_expiring,
                walletItem.card.expireMonth,
                walletItem.card.expireYear.substring(2)
            ))
        } else {
            cardExpiryTextView.text = StringUtils.fromHtml(cardExpiryTextView.context.getString(
                R.string.card_expiry_date,
                walletItem.card.expireMonth,
                walletItem.card.expireYear.substring(2)
            ))
        }

        cardTypeImageView.setImageResource(PaymentType.getPaymentTypeIcon(walletItem.card.type))

        // American Express uses a four-digit security code, other cards three
        when(PaymentType.from(walletItem.card.type)) {
            // For example, an American Express card allows up to 4 characters and a Visa card
            // allows 3.
            PaymentType.AMERICAN_EXPRESS -> setEditTextMaxLength(4)
            else -> setEditTextMaxLength(3)
        }

        // Null listeners are used here because the real handlers are attached in onShow.
        builder.setPositiveButton(getString(R.string.button_submit), null)
        builder.setNegativeButton(getString(R.string.button_cancel), null)

        this.alertDialog = builder.create()
        this.alertDialog.setOnShowListener { onShow() }
        if (alertDialog.window != null) {
            // The keyboard opens as soon as the dialog window takes focus, ready for the code
            // entry.
            alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        // Only a target fragment that implements OnAddCvvListener supplies the listener here; with
        // none, the safe calls skip every callback.
        if (onAddCvvListener == null && targetFragment != null && targetFragment is OnAddCvvListener) {
            onAddCvvListener = targetFragment as OnAddCvvListener
        }

        return alertDialog
    }

    private fun setEditTextMaxLength(length: Int) {
        // This replaces any filters already on the field with this single length filter.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        cvvEditText.filters = filterArray
    }

    // The content view is inflated through the base class in onCreateDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener reference means a destroyed dialog no longer holds the target
        // fragment.
        onAddCvvListener = null
    }

    /**
     * Whenever the arguments hold the key, walletItem is refreshed from them before the base class
     * resumes.
     */
    override fun onResume() {
        arguments?.let {
            if (it.containsKey(WALLET_ITEM)) {
                walletItem = it.getSerializable(WALLET_ITEM) as WalletItem
            }
        }

        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The same key is used as for arguments, so onCreateDialog finds the item in
        // savedInstanceState after recreation.
        outState.putSerializable(WALLET_ITEM, walletItem)
        super.onSaveInstanceState(outState)
    }
}
