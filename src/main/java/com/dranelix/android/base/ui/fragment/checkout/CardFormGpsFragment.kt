/*
 * Shows a bottom-sheet form that collects a card number, holder name, expiry month and year, and
 * CVV. Each field is checked by a validator whose result goes to AddCardViewModel, and the view
 * model's combined validity enables the submit button. A text watcher splits the card number into
 * groups of four and swaps the card-type icon, which is looked up through the Bag read from
 * arguments or saved state. Pressing submit, or Done on the CVV keyboard, validates every field
 * and, if the form is valid, passes the values to the view model. The view model's
 * addCardToCheckout resource then drives the button state; on success the returned token and the
 * form values become a WalletItem that is handed to the target fragment's listener.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogViewModelFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory.CreditCardValidationType
import com.dranelix.android.base.ui.viewmodel.checkout.AddCardViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.OnAddCardToCheckoutListener
import com.dranelix.android.base.utils.setFormEdit
import com.dranelix.android.base.utils.extensions.getCardTypeFromBag
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.wallet.model.Card
import com.obrario.wcs.wallet.model.CardHolder
import com.obrario.wcs.wallet.model.WalletItem
import javax.inject.Inject

/**
 * Build it with newInstance so the Bag is in the arguments; success is only reported if the target
 * fragment implements OnAddCardToCheckoutListener.
 */
class CardFormGpsFragment : BaseBottomSheetDialogViewModelFragment<AddCardViewModel>() {

    @BindView(R.id.card_form_card_cvv_edit_text)
    lateinit var cardCvvEditText: FormEditText
    @BindView(R.id.card_form_card_number_edit_text)
    lateinit var cardNumberEditText: FormEditText
    @BindView(R.id.card_form_card_number_wrapper)
    lateinit var cardNumberWrapper: TextInputLayout
    @BindView(R.id.card_form_cvv_wrapper)
    lateinit var cvvWrapper: TextInputLayout
    @BindView(R.id.card_form_expiry_month_edit_text)
    lateinit var expiryMonthEditText: FormEditText
    @BindView(R.id.card_form_expiry_month_wrapper)
    lateinit var expiryMonthWrapper: TextInputLayout
    @BindView(R.id.card_form_expiry_year_edit_text)
    lateinit var expiryYearEditText: FormEditText
    @BindView(R.id.card_form_expiry_year_wrapper)
    lateinit var expiryYearWrapper: TextInputLayout
    @BindView(R.id.card_form_nested_scroll_view)
    lateinit var nestedScrollView: View
    @BindView(R.id.card_form_person_name_edit_text)
    lateinit var personNameEditText: FormEditText
    @BindView(R.id.card_form_person_name_wrapper)
    lateinit var personNameWrapper: TextInputLayout
    @BindView(R.id.card_form_root_view)
    lateinit var rootView: View
    @BindView(R.id.card_form_save_card_checkbox)
    lateinit var saveCardCheckbox: CheckBox
    @BindView(R.id.card_form_submit_button)
    lateinit var submitButton: ActionButton
    @BindView(R.id.card_form_toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var brand: Brand
    @Inject
    lateinit var appTracker: TrackerFacade
    @Inject
    lateinit var userAppSetting: UserAppSetting

    /**
     * Set in onCreate and again in onViewStateRestored; while it is null, getCardTypeValue returns
     * an empty type.
     */
    private var bag: Bag? = null
    /**
     * Filled from targetFragment in onViewCreated and cleared in onDestroy; while it is null, a
     * successful add is not passed on.
     */
    private var onAddCardToCheckoutListener: OnAddCardToCheckoutListener? = null

    private val cardNumberTextWatcher: TextWatcher = object : TextWatcher {
        // The last type seen, so the icon is redrawn only when the type changes; it starts empty,
        // so the first non-empty type triggers a redraw.
        private var previousCardType = ""

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(newCardNumber: Editable) {
            // Insert a space every 4 characters unless the space has been manually deleted
            if (!newCardNumber.isEmpty() && newCardNumber.length % 5 == 0) {
                val c = newCardNumber[newCardNumber.lastIndex]
                if (CREDIT_CARD_NUMBER_SEPARATOR == c) {
                    newCardNumber.delete(newCardNumber.lastIndex, newCardNumber.length)
                } else if (Character.isDigit(c) && newCardNumber.toString().split(CREDIT_CARD_NUMBER_SEPARATOR.toString()).size <= 3) {
                    newCardNumber.insert(newCardNumber.lastIndex, CREDIT_CARD_NUMBER_SEPARATOR.toString())
                }
            }

            // The type is looked up on the digits alone, with separators stripped.
            val cardType = bag.getCardTypeFromBag(getCardNumber(newCardNumber.toString()))
            if (cardType != previousCardType) {
                setCardTypeIcon(cardType)
            }
            previousCardType = cardType
        }
    }

    /**
     * Pairs each of the five fields with its TextInputLayout and turns on error display for every
     * wrapper.
     */
    private fun attachInputLayouts() {
        cardNumberWrapper.isErrorEnabled = true
        cardNumberEditText.setWrapper(cardNumberWrapper)
        personNameWrapper.isErrorEnabled = true
        personNameEditText.setWrapper(personNameWrapper)
        expiryMonthWrapper.isErrorEnabled = true
        expiryMonthEditText.setWrapper(expiryMonthWrapper)
        expiryYearWrapper.isErrorEnabled = true
        expiryYearEditText.setWrapper(expiryYearWrapper)
        cvvWrapper.isErrorEnabled = true
        cardCvvEditText.setWrapper(cvvWrapper)
    }

    /**
     * Removes every separator space, for example "1234 5678" becomes "12345678".
     */
    private fun getCardNumber(number: String): String {
        return number.replace(CREDIT_CARD_NUMBER_SEPARATOR.toString(), "")
    }

    /**
     * Returns an empty string when no Bag is loaded, because of the safe call followed by orEmpty.
     */
    private fun getCardTypeValue(): String {
        return bag?.getCardTypeFromBag(getCardNumber(cardNumberEditText.text.toString())).orEmpty()
    }

    /**
     * Validates all fields first so their errors appear, then submits only if the view model says
     * the form is valid. The number is sent without spaces, and the two-digit year goes through
     * DateUtils.addYearPrefix before it is parsed.
     */
    private fun onSubmit() {
        validateAllFields()
        viewModel.apply {
            if (areFormFieldsValid()) {
                val cardNumber = getCardNumber(cardNumberEditText.text.toString())
                val cardType = getCardTypeValue()
                val cardOwner = personNameEditText.text.toString()
                val expiryMonth = expiryMonthEditText.text.toString().toInt()
                val expiryYearString = DateUtils.addYearPrefix(expiryYearEditText.text.toString())
                val expiryYear = Integer.parseInt(expiryYearString)
                val cvv = cardCvvEditText.text.toString()
                // The save flag is the checkbox state only when a user setting exists; otherwise
                // it is null and orFalse makes it false.
                val savePaymentMethod = userAppSetting.get()?.let {
                    saveCardCheckbox.isChecked
                }
                addCardToCheckoutTransaction(
                        cardNumber = cardNumber,
                        cardType = cardType,
                        cardOwner = cardOwner,
                        expiryMonth = expiryMonth,
                        expiryYear = expiryYear,
                        cardSecurityCode = cvv,
                        savePaymentMethod = savePaymentMethod.orFalse()
                )
                // Tracked only for a submission that passed the validity check.
                AnalyticsNewUtils.trackEvent(context, "add_card", "checkout", "add new card", "proceed")
            }
        }
    }

    /**
     * Connects the validator for this type, error tracking through appTracker, and per-field
     * result reporting to the view model, then records this type's state as false to begin with.
     */
    private fun prepareFormEdit(formEditText: FormEditText, validationType: CreditCardValidationType) {
        formEditText.setFormEdit(
                validator = CreditCardValidatorFactory.getValidator(validationType),
                analyticsPressForErrorMethod = { appTracker.track(it) },
                validationMethod = { isValid -> viewModel.onValidation(validationType, isValid) }
        )
        // Each field starts out registered as not valid, before any input is validated.
        viewModel.setValidationIdState(validationType, false)
    }

    private fun prepareFormEdits(
            cardNumberEditText: FormEditText,
            personNameEditText: FormEditText,
            expiryMonthEditText: FormEditText,
            expiryYearEditText: FormEditText,
            cardCvvEditText: FormEditText
    ) {
        prepareFormEdit(cardNumberEditText, CreditCardValidationType.NUMBER)
        prepareFormEdit(personNameEditText, CreditCardValidationType.NAME)
        prepareFormEdit(expiryMonthEditText, CreditCardValidationType.EXPIRY_MONTH)
        prepareFormEdit(expiryYearEditText, CreditCardValidationType.EXPIRY_YEAR)
        prepareFormEdit(cardCvvEditText, CreditCardValidationType.CVV)
    }

    /**
     * Sets the icon for the type at the right edge of the number field and clears the other three
     * drawable slots.
     */
    private fun setCardTypeIcon(cardType: String) {
        cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ PaymentType.getPaymentTypeIcon(cardType),
                /* bottom = */ 0
        )
    }

    /**
     * In debug builds only, fills each empty field with its debug string resource; fields that
     * already hold text are left as they are.
     */
    private fun setDebugValues() {
        if (ApplicationUtils.isDebug()) {
            cardNumberEditText.apply {
                if (text.isNullOrEmpty()) {
                    setText(getString(R.string.debug_card_number))
                }
            }
            personNameEditText.apply {
                if (text.isNullOrEmpty()) {
                    setText(getString(R.string.debug_card_name))
                }
            }
            expiryMonthEditText.apply {
                if (text.isNullOrEmpty()) {
                    setText(getString(R.string.debug_card_expiry_month))
                }
            }
            expiryYearEditText.apply {
                if (text.isNullOrEmpty()) {
                    setText(getString(R.string.debug_card_expiry_year))
                }
            }
            cardCvvEditText.apply {
                if (text.isNullOrEmpty()) {
                    setText(getString(R.string.debug_card_cvv))
                }
            }
        }
    }

    private fun setupCardNumberFormatter() {
        cardNumberEditText.addTextChangedListener(cardNumberTextWatcher)
    }

    /**
     * The first callback sets the bottom sheet container and root view to MATCH_PARENT and the
     * scroll view's height to 0; the second callback sets all three back to WRAP_CONTENT. The
     * listener is removed in onDestroy.
     */
    private fun setupKeyboardStateListener() {
        setKeyboardHandlingListener(nestedScrollView, submitButton,
                {
                    dialog?.apply {
                        with(findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams) {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                    rootView.apply {
                        with(layoutParams) {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                    nestedScrollView.apply {
                        with(layoutParams) {
                            height = 0
                        }
                    }
                },
                {
                    dialog?.apply {
                        with(findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    rootView.apply {
                        with(layoutParams) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    nestedScrollView.apply {
                        with(layoutParams) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
        )
        // Done on the CVV keyboard submits just like the button; any other action returns false,
        // so the default handling applies.
        cardCvvEditText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmit()
                handled = true
            }
            handled
        }
    }

    /**
     * Runs each field's validator in form order; called before a submit and again after an error
     * result.
     */
    private fun validateAllFields() {
        cardNumberEditText.validate()
        personNameEditText.validate()
        expiryMonthEditText.validate()
        expiryYearEditText.validate()
        cardCvvEditText.validate()
    }

    override fun getLayoutId(): Int = R.layout.fragment_card_form_gps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model is set up and before any injected field, such as
        // userAppSetting, is read later.
        NapApplication.getComponent().inject(this)
        init(AddCardViewModel::class.java)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (savedInstanceState?.takeIf { it.containsKey(BAG) } ?: arguments)?.let {
            (it.getSerializable(BAG) as? Bag)?.let {
                bag = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onAddCardToCheckoutListener = null
        // Detaches the watcher and the keyboard listener that onViewCreated attached to the bound
        // views.
        cardNumberEditText.removeTextChangedListener(cardNumberTextWatcher)
        removeKeyboardHandlingListener(nestedScrollView)
    }

    override fun onStart() {
        super.onStart()
        // Soft input is set again here as well as in onCreate, and the sheet container goes back
        // to WRAP_CONTENT each time the fragment starts.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.apply {
            with(findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        view?.let {
            // Posted so it runs after layout, when measuredHeight is known; the peek height then
            // equals the fragment view's full measured height.
            it.post {
                ((it.parent as View).layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    (behavior as? BottomSheetBehavior<*>)?.apply {
                        setPeekHeight(it.measuredHeight)
                    }
                }
            }
        }
    }

    /**
     * Dismisses the dialog first and then gives the card and save flag to the listener, if one is
     * set.
     */
    fun onSuccess(cardDetails: WalletItem, saveCard: Boolean) {
        dialog?.dismiss()
        onAddCardToCheckoutListener?.onAddCardSuccess(cardDetails, saveCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only once, and only if the target fragment implements the interface.
        if (onAddCardToCheckoutListener == null && targetFragment is OnAddCardToCheckoutListener) {
            onAddCardToCheckoutListener = targetFragment as OnAddCardToCheckoutListener
        }

        attachInputLayouts()
        // Draws the icon for any number already in the field before the watcher is attached.
        setCardTypeIcon(getCardTypeValue())
        setupCardNumberFormatter()
        setupKeyboardStateListener()
        prepareFormEdits(
                cardNumberEditText = cardNumberEditText,
                personNameEditText = personNameEditText,
                expiryMonthEditText = expiryMonthEditText,
                expiryYearEditText = expiryYearEditText,
                cardCvvEditText = cardCvvEditText
        )

        with(viewModel) {
            // Null resources are ignored; any status other than the three handled ones shows a
            // generic error on the button.
            addCardToCheckout.observe(viewLifecycleOwner, Observer { it?.let {
                when (it.status) {
                    Resource.Status.LOADING -> submitButton.showLoading()
                    Resource.Status.SUCCESS -> {
                        submitButton.showCompleted()
                        it.data?.let {
                            // Only the first four digits are kept for the Card, for example
                            // "4111111111111111" becomes "4111".
                            val cardNumber = getCardNumber(cardNumberEditText.text.toString()).take(4)
                            val cardType = getCardTypeValue()
                            val expiryMonth = expiryMonthEditText.text.toString()
                            val expiryYear = DateUtils.addYearPrefix(expiryYearEditText.text.toString())
                            val card = Card(cardNumber, cardType, expiryYear, expiryMonth)
                            val cardOwner = personNameEditText.text.toString()
                            val cardHolder = CardHolder(cardOwner)
                            // The data of a successful result is used as the card token. The other
                            // details are read back from the form.
                            val cardDetails = WalletItem(cardToken = it, card = card, cardHolder = cardHolder)
                            // The save flag follows the same rule as in onSubmit: the checkbox
                            // state, or false when there is no user setting.
                            onSuccess(cardDetails, userAppSetting.get()?.let { saveCardCheckbox.isChecked }.orFalse())
                        }
                    }
                    Resource.Status.ERROR -> {
                        submitButton.showError("Unable to add card")
                        // Runs validation again so field-level errors show after a failed add.
                        validateAllFields()
                    }
                    else -> submitButton.showError("Something went wrong")
                }
            }})

            // The button is enabled only while the view model reports every field valid.
            getAreFieldsValid().observe(viewLifecycleOwner, Observer {
                submitButton.setEnabled(it)
            })
        }

        // With no user setting the save option is hidden, and both save-flag reads resolve to
        // false.
        if (userAppSetting.get() == null) {
            saveCardCheckbox.visibility = View.GONE
        }

        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black)
        toolbar.setNavigationOnClickListener { dialog?.dismiss() }

        submitButton.setOnClickListener { onSubmit() }

        // Runs after the watcher is attached, so a debug number passes through it and updates the
        // icon.
        setDebugValues()

        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Replaces bag with the saved-state Bag only when one is present; otherwise the value from
        // onCreate stays.
        savedInstanceState?.let {
            (it.getSerializable(BAG) as? Bag)?.let {
                bag = it
            }
        }
    }

    companion object {
        const val BAG = "BAG"
        /**
         * Used for grouping in the watcher and removed again by getCardNumber.
         */
        private const val CREDIT_CARD_NUMBER_SEPARATOR = ' '

        /**
         * Stores the Bag in arguments under BAG, where onCreate reads it when there is no saved
         * state.
         */
        fun newInstance(bag: Bag) = CardFormGpsFragment().apply { arguments = Bundle().apply { putSerializable(BAG, bag) } }
    }

}
