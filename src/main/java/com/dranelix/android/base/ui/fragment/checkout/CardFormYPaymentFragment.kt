/*
 * Shows a bottom-sheet form that adds a new payment card to the checkout or the wallet, or edits a
 * saved wallet card. onCreate reads the wallet item, the checkout flag and the payment information
 * from the arguments or saved state. onViewCreated fills the form and observes the view model's
 * results. When the address rules of the shop's country arrive, prepareEditTextValidation rebuilds
 * every field's validator, and each validator reports its result to the view model by validator
 * type; the view model's combined validity enables the submit button. onSubmit calls one of three
 * view model operations, and each operation's observer calls onSuccess to dismiss the sheet and
 * notify the target fragment.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import butterknife.BindView
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogViewModelFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.RxSpinner
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory.AddressValidationType
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex.Companion.ErrorType
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory.CreditCardValidationType
import com.dranelix.android.base.core.validation.model.ValidatorType
import com.dranelix.android.base.ui.viewmodel.checkout.AddCardViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.OnAddCardToCheckoutListener
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.domain.bag.extensions.BagExtensions
import com.dranelix.android.base.utils.extensions.getCardTypeFromPaymentMethod
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.utils.getValidatorType
import com.dranelix.android.base.utils.setFormEdit
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.Card
import com.obrario.wcs.wallet.model.CardHolder
import com.obrario.wcs.wallet.model.WalletItem
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Form fragment tied to AddCardViewModel through the base class; its mode (add at checkout, add to
 * wallet, or edit) is fixed by atCheckout and walletItem before the view is built.
 */
class CardFormYPaymentFragment : BaseBottomSheetDialogViewModelFragment<AddCardViewModel>() {

	/**
	 * True selects the checkout flow: the add-to-checkout call, the save-card checkbox, checkout
	 * analytics and the checkout result observer.
	 */
	private var atCheckout: Boolean = false
	/**
	 * A non-null item puts the form in edit mode; onViewCreated prefills the fields from it and
	 * sets editCard.
	 */
	private var walletItem: WalletItem? = null
	/**
	 * Passed to getCardTypeFromPaymentMethod each time the card type is worked out from the typed
	 * digits.
	 */
	private var paymentInformation: PaymentInformation? = null

	/**
	 * Searched by getCountriesIso to turn a country ISO code into a spinner position; while it is
	 * empty, every lookup gives -1.
	 */
	internal var countryList : List<CountryEntity> = emptyList()
	@BindView(R.id.card_form_card_number_edit_text) lateinit var cardNumberEditText: FormEditText
	@BindView(R.id.card_form_card_number_wrapper) lateinit var cardNumberWrapper: TextInputLayout
	@BindView(R.id.card_form_first_name_edit_text) lateinit var firstNameEditText: FormEditText
	@BindView(R.id.card_form_first_name_wrapper) lateinit var firstNameWrapper: TextInputLayout
	@BindView(R.id.card_form_last_name_edit_text) lateinit var lastNameEditText: FormEditText
	@BindView(R.id.card_form_last_name_wrapper) lateinit var lastNameWrapper: TextInputLayout
	@BindView(R.id.card_form_expiry_month_edit_text) lateinit var expiryMonthEditText: FormEditText
	@BindView(R.id.card_form_expiry_month_wrapper) lateinit var expiryMonthWrapper: TextInputLayout
	@BindView(R.id.card_form_expiry_year_edit_text) lateinit var expiryYearEditText: FormEditText
	@BindView(R.id.card_form_expiry_year_wrapper) lateinit var expiryYearWrapper: TextInputLayout
	@BindView(R.id.card_form_set_as_default_checkbox) lateinit var setAsDefaultCheckbox: CheckBox
	@BindView(R.id.card_form_save_card_checkbox) lateinit var saveCardCheckbox: CheckBox
	@BindView(R.id.card_form_submit_button) lateinit var submitButton: ActionButton
	@BindView(R.id.card_form_toolbar) lateinit var toolbar: Toolbar
	@BindView(R.id.card_form_nested_scroll_view) lateinit var nestedScrollView: View

	@BindView(R.id.card_form_edit_card_number_wrapper) lateinit var cardFormEditCardNumberWrapper: ViewGroup
	@BindView(R.id.card_form_edit_card_type_image_view) lateinit var cardFormEditCardTypeImageView: ImageView
	@BindView(R.id.card_form_last_four_digits_text_view) lateinit var lastFourDigitsTextView: TextView
	@BindView(R.id.card_form_address_edit_text) lateinit var addressEditText: FormEditText
	@BindView(R.id.card_form_address_wrapper) lateinit var addressWrapper: TextInputLayout
	@BindView(R.id.card_form_city_edit_text) lateinit var cityEditText: FormEditText
	@BindView(R.id.card_form_city_wrapper) lateinit var cityWrapper: TextInputLayout
	@BindView(R.id.card_form_province_edit_text) lateinit var provinceEditText: FormEditText
	@BindView(R.id.card_form_province_wrapper) lateinit var provinceWrapper: TextInputLayout
	@BindView(R.id.card_form_zip_code_edit_text) lateinit var zipCodeEditText: FormEditText
	@BindView(R.id.card_form_zip_code_wrapper) lateinit var zipCodeWrapper: TextInputLayout
	@BindView(R.id.card_form_title_text_view) lateinit var titleTextView: TextView
	@BindView(R.id.card_form_loading_view) lateinit var loadingView: View
    @BindView(R.id.card_form_country_spinner) lateinit var countrySpinner: RxSpinner

	@Inject lateinit var countriesRepository: CountriesRepository
	/**
	 * Address rules of the shop's country; null until the country-fields request succeeds with a
	 * matching entry; onResume requests them again while this is null or empty.
	 */
	private var countryFields: List<AddressField>? = null
	/**
	 * Set to true only in onViewCreated when walletItem is present; it drives which fields get
	 * validators, which view model call is made and which success callback runs.
	 */
	private var editCard = false

	@Inject lateinit var countryNewAppSetting: CountryNewAppSetting
	@Inject lateinit var userAppSetting: UserAppSetting
	@Inject lateinit var brand: Brand
	@Inject lateinit var appTracker: TrackerFacade

	/**
	 * Lazy, and it falls back through requireContext, so it must first be read while the fragment
	 * is attached.
	 */
	internal val languageIso: String by lazy { LanguageUtils.getInstance().languageIso ?: AppUtils.getSupportedLanguageIso(requireContext()) }

	/**
	 * Groups the digits into blocks of four as the user types. Typing "5" after "1234" gives
	 * length 5, a digit at the end and one split part, so a space goes before it: "1234 5".
	 * Deleting back to "1234 " gives length 5 with a space at the end, so the space is removed.
	 * Only the last character is examined at multiples of five, so text pasted in one step is
	 * regrouped only when its length is a multiple of five.
	 */
	private val cardNumberTextWatcher: TextWatcher = object: TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
		override fun afterTextChanged(newCardNumber: Editable) {
			val cardNumberLength = newCardNumber.length
			// Editing the Editable here calls this watcher again; the new length (4 or 6) is not a
			// multiple of five, so that nested call changes nothing more.
			if (cardNumberLength > 0 && newCardNumber.length % 5 == 0) {
				if (CREDIT_CARD_NUMBER_SEPARATOR == newCardNumber[newCardNumber.lastIndex]) {
					newCardNumber.delete(newCardNumber.lastIndex, newCardNumber.length)
				}
				else if (Character.isDigit(newCardNumber[newCardNumber.lastIndex])
					&& newCardNumber.split(CREDIT_CARD_NUMBER_SEPARATOR.toString()).size <= 3) {
					newCardNumber.insert(newCardNumber.lastIndex, CREDIT_CARD_NUMBER_SEPARATOR.toString())
				}
			}

			// The card type comes from the digits with the separators removed, and its icon is
			// drawn at the end of the field on every change, including an emptied field.
			val drawableType = paymentInformation.getCardTypeFromPaymentMethod(getCardNumber(newCardNumber.toString()))
			val paymentTypeIcon = PaymentType.getPaymentTypeIcon(drawableType)

			cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, paymentTypeIcon, 0)
		}
	}


	/**
	 * Turns on error display for each wrapper and links each edit text to its wrapper. It runs
	 * both in onViewCreated and again each time prepareEditTextValidation runs.
	 */
	private fun attachInputLayouts() {
		// The card number is linked even in edit mode, where its wrapper is hidden.
		cardNumberWrapper.isErrorEnabled = true
		cardNumberEditText.setWrapper(cardNumberWrapper)
		firstNameWrapper.isErrorEnabled = true
		firstNameEditText.setWrapper(firstNameWrapper)
		lastNameWrapper.isErrorEnabled = true
		lastNameEditText.setWrapper(lastNameWrapper)

		expiryMonthWrapper.isErrorEnabled = true
		expiryMonthEditText.setWrapper(expiryMonthWrapper)
		expiryYearWrapper.isErrorEnabled = true
		expiryYearEditText.setWrapper(expiryYearWrapper)
		addressWrapper.isErrorEnabled = true
		addressEditText.setWrapper(addressWrapper)
		cityWrapper.isErrorEnabled = true
		cityEditText.setWrapper(cityWrapper)
		provinceWrapper.isErrorEnabled = true
		provinceEditText.setWrapper(provinceWrapper)
		zipCodeWrapper.isErrorEnabled = true
		zipCodeEditText.setWrapper(zipCodeWrapper)
	}

	/**
	 * Removes every separator, for example "4111 1111 1111 1234" becomes "4111111111111234",
	 * before the number is sent or typed.
	 */
	private fun getCardNumber(cardNumberText: String): String {
		return cardNumberText.replace(CREDIT_CARD_NUMBER_SEPARATOR.toString(), "")
	}

	/**
	 * Reads the current field text, so the result follows whatever the user has typed at the
	 * moment of the call.
	 */
	private fun getCardTypeValue(): String {
		return paymentInformation.getCardTypeFromPaymentMethod(getCardNumber(cardNumberEditText.text.toString()))
	}

	/**
	 * Validates every field first so that the view model's state matches the current text, then
	 * stops if any reported field is invalid. Edit mode sends the saved card's token instead of a
	 * number. The checkout path sends storeCard from the save checkbox, and the wallet path sends
	 * setAsDefault. Both add paths turn the two-digit year field into a full year with
	 * addYearPrefix before converting it to Int.
	 */
	private fun onSubmit() {
		validateAllFields()
		if (!viewModel.areFormFieldsValid()) {
			return
		}

		if (editCard) {
			// Inside run, cardToken is the saved wallet item's token; nothing is sent if
			// walletItem is null.
			walletItem?.run {
				viewModel.updateCard(
					cardToken = cardToken,
					expiryYear = DateUtils.addYearPrefix(expiryYearEditText.text.toString()).toInt(),
					expiryMonth = expiryMonthEditText.text.toString().toInt(),
					firstName = firstNameEditText.text.toString(),
					lastName = lastNameEditText.text.toString(),
					country = (countrySpinner.selectedItem as CountryEntity).countryIso,
					province = provinceEditText.text.toString(),
					city = cityEditText.text.toString(),
					postalCode = zipCodeEditText.text.toString(),
					address = addressEditText.text.toString(),
					setAsDefault = setAsDefaultCheckbox.isChecked
				)
			}
		}
		else {
			val cardNumber = getCardNumber(cardNumberEditText.text.toString())
			if (atCheckout) {
				viewModel.addCardToCheckoutTransaction(
					cardNumber = cardNumber,
					cardType = getCardTypeValue(),
					expiryYear = DateUtils.addYearPrefix(expiryYearEditText.text.toString()).toInt(),
					expiryMonth = expiryMonthEditText.text.toString().toInt(),
					firstName = firstNameEditText.text.toString(),
					lastName = lastNameEditText.text.toString(),
					country = (countrySpinner.selectedItem as CountryEntity).countryIso,
					province = provinceEditText.text.toString(),
					city = cityEditText.text.toString(),
					postalCode = zipCodeEditText.text.toString(),
					address = addressEditText.text.toString(),
					storeCard = saveCardCheckbox.isChecked
				)

				// Analytics for the checkout add path only; the wallet and edit paths track
				// nothing here.
				AnalyticsNewUtils.trackEvent(context, "payment - add new card",
					"checkout",
					"add new card",
					"proceed")
			}
			else {
                validateAllFields()
				viewModel.addCardToWalletTransaction(
					cardNumber = cardNumber,
					cardType = getCardTypeValue(),
					expiryYear = DateUtils.addYearPrefix(expiryYearEditText.text.toString()).toInt(),
					expiryMonth = expiryMonthEditText.text.toString().toInt(),
					firstName = firstNameEditText.text.toString(),
					lastName = lastNameEditText.text.toString(),
					country = (countrySpinner.selectedItem as CountryEntity).countryIso,
					province = provinceEditText.text.toString(),
					city = cityEditText.text.toString(),
					postalCode = zipCodeEditText.text.toString(),
					address = addressEditText.text.toString(),
					setAsDefault = setAsDefaultCheckbox.isChecked
				)
			}
		}
	}

	/**
	 * Dismisses the sheet, then notifies the target fragment. The checkout listener is checked
	 * first, so a target that implements both listeners gets only onAddCardSuccess. That callback
	 * runs only when a wallet item is passed, together with the save-checkbox state. The edit
	 * listener is told about an update or an add depending on editCard.
	 */
	fun onSuccess(walletItem: WalletItem? = null) {
		dialog?.dismiss()
		if (targetFragment is OnAddCardToCheckoutListener) {

			walletItem?.run {
				(targetFragment as OnAddCardToCheckoutListener).onAddCardSuccess(this, saveCardCheckbox.isChecked)

			}
		}
		else if (targetFragment is OnEditResultListener) {
			if (editCard) {
				(targetFragment as OnEditResultListener).onUpdateSuccess()
			}
			else {
				(targetFragment as OnEditResultListener).onAddSuccess()
			}
		}
	}

	/**
	 * Each call adds a new observer, and every emission replaces the adapter with the countries by
	 * name. selectedIso (by default the country of the card being edited), or else the shop's
	 * country (whose address rules the form applies), is preselected.
	 */
	private fun prepareCountrySpinner(spinner: RxSpinner, selectedIso: String = walletItem?.cardHolder?.country.orEmpty()) {
		countriesRepository.pojoLiveData.observe(viewLifecycleOwner, PrepareCountrySpinnerObserver<List<CountryEntity>>(this, spinner, selectedIso))
	}

	/**
	 * Builds the validators from countryFields. Hints and wrappers are set first, earlier results
	 * are cleared, and then each field gets a validator. The card number gets one only when
	 * adding, because edit mode hides it.
	 */
	private fun prepareEditTextValidation() {
        prepareTextHints()
		attachInputLayouts()
		// The rules attached now replace any attached before (the defaults, until the country's
		// rules arrive), so only their results count.
		viewModel.clearValidation()

		if (!editCard) {
			prepareFormEdit(cardNumberEditText, CreditCardValidationType.NUMBER, null, null, null, true)
		}

		prepareFormEdit(expiryMonthEditText, CreditCardValidationType.EXPIRY_MONTH, null, null, null, true)
		prepareFormEdit(expiryYearEditText, CreditCardValidationType.EXPIRY_YEAR, null, null, null, true)

		// Prefilled expiry values in edit mode are checked at once, so their error state shows
		// without user input.
		if (editCard) {
			expiryMonthEditText.validateIfNotEmpty()
			expiryYearEditText.validateIfNotEmpty()
		}

		// Each address field uses the country's rule (regex, lengths, mandatory flag) when one
		// exists. Otherwise it gets the default type with no pattern, and mandatory falls back to
		// true in prepareFormEdit.
		val firstName = countryFields?.find { it.type == AddressFieldType.FIRST_NAME }
		if(firstName != null){
			prepareFormEdit(firstNameEditText, AddressValidationType.FIRST_NAME, firstName.regex, firstName.minLength, firstName.maxLength, firstName.mandatory)
		} else {
			prepareFormEdit(firstNameEditText, AddressValidationType.FIRST_NAME, null)
		}

		val lastName = countryFields?.find { it.type == AddressFieldType.LAST_NAME }
		if(lastName != null){
			prepareFormEdit(lastNameEditText, AddressValidationType.LAST_NAME, lastName.regex, lastName.minLength, lastName.maxLength, lastName.mandatory)
		} else {
			prepareFormEdit(lastNameEditText, AddressValidationType.LAST_NAME, null)
		}

		val addressLine1 = countryFields?.find { it.type == AddressFieldType.ADDRESS_LINE_1 }
		if(addressLine1 != null){
			prepareFormEdit(addressEditText, AddressValidationType.ADDRESS_LINE, addressLine1.regex, addressLine1.minLength, addressLine1.maxLength, addressLine1.mandatory)
		} else {
			prepareFormEdit(addressEditText, AddressValidationType.ADDRESS_LINE, null)
		}

		val city = countryFields?.find { it.type == AddressFieldType.CITY }
		if(city != null){
			prepareFormEdit(
				editText = cityEditText,
				type = AddressValidationType.CITY,
				pattern = city.regex,
				minLength = city.minLength,
				maxLength = city.maxLength,
				mandatory = city.mandatory
			)
		} else {
			prepareFormEdit(
				editText = cityEditText,
				type = AddressValidationType.CITY,
				pattern = null
			)
		}

		// When the country marks the province as optional, the optional type is used, so its
		// results go under a different validator type than the mandatory case.
		val county = countryFields?.find { it.type == AddressFieldType.PROVINCE }
		if (county != null) {
			prepareFormEdit(
				editText = provinceEditText,
				type = if (county.mandatory) AddressValidationType.STATE else AddressValidationType.STATE_OPTIONAL,
				pattern = county.regex,
				minLength = county.minLength,
				maxLength = county.maxLength,
				mandatory = county.mandatory
			)
		}
		else {
			prepareFormEdit(
				editText = provinceEditText,
				type = AddressValidationType.STATE,
				pattern = null
			)
		}

		// For the postcode only the country's lengths and mandatory flag are passed; pattern keeps
		// its default of null.
		val postcode = countryFields?.find { it.type == AddressFieldType.ZIP }
		if(postcode != null){
			prepareFormEdit(
				editText =  zipCodeEditText,
				type = if(postcode.mandatory) AddressValidationType.ZIP_CODE else AddressValidationType.ZIP_CODE_OPTIONAL,
				minLength =  postcode.minLength,
				maxLength =  postcode.maxLength,
				mandatory =  postcode.mandatory
			)
		} else {
			prepareFormEdit(
				editText =  zipCodeEditText,
				type = AddressValidationType.ZIP_CODE
			)
		}

	}

	/**
	 * getValidatorType may return null, and then the field gets no validator and reports nothing
	 * to the view model. Both callbacks report under the same type, so the view model keeps one
	 * result per validator type. The error text is built only when it is needed, from the field's
	 * current length.
	 */
	private fun prepareFormEdit(
		editText: FormEditText,
		type: ValidatorType,
		pattern: Pattern? = null,
		minLength: Int? = null,
		maxLength: Int? = null,
		mandatory: Boolean = true
	) {
		getValidatorType(type, pattern, minLength, maxLength, mandatory)?.run {
			setFormEdit(
				editText = editText,
				validator = first,
				onErrorCallback = { isValid ->
					viewModel.onValidation(type, isValid)
				},
				errorMessageCallback = {
					getErrorMessage(type, editText.text.length, minLength, maxLength)
				},
				onValidationCallback = { isValid ->
					viewModel.onValidation(type, isValid)
				},
				mandatory = mandatory,
				trackEvent = { event ->
					appTracker.track(event)
				}
			)
			// Sets each field's starting state before any validation runs: only an empty optional
			// field counts as valid. For example, an empty optional postcode gives true, and a
			// prefilled mandatory name gives false until validate runs.
			viewModel.onValidation(type, isValid = !mandatory && editText.text.isEmpty())
		}
	}

	/**
	 * Chooses the message from the validator type and from the error type that getErrorTextType
	 * gives for the length and the limits. The card, expiry and postcode types only tell empty
	 * apart from any other error. Name, address, city and state messages also cover minimum,
	 * maximum and pattern errors, and the length messages include the limit.
	 */
	private fun getErrorMessage(
		type: ValidatorType,
		length: Int,
		minLength: Int?,
		maxLength: Int?
	): String {

		var errorText: String? = null

		val errorType = ValidatorFactory.AddressRegex.getErrorTextType(length, minLength, maxLength)
		when (type) {

			CreditCardValidationType.NUMBER -> {
				errorText = if(errorType == ErrorType.EMPTY) context?.getString(R.string.card_error_missing_number) else context?.getString(R.string.card_error_bad_number_format)
			}

			CreditCardValidationType.EXPIRY_MONTH -> {
				errorText = if(errorType == ErrorType.EMPTY) context?.getString(R.string.payment_instruction_missing_card_error_month_error) else context?.getString(R.string.payment_instruction_invalid_card_expiry_month_error)
			}

			CreditCardValidationType.EXPIRY_YEAR -> {
				errorText = if(errorType == ErrorType.EMPTY) context?.getString(R.string.payment_instruction_missing_card_expiry_year_error) else context?.getString(R.string.payment_instruction_invalid_card_expiry_year)
			}

			AddressValidationType.FIRST_NAME -> {
				errorText = when(errorType) {
					ErrorType.EMPTY -> context?.getString(R.string.account_address_form_first_name_empty_error)
					// A length error without a known limit gives null here, which becomes an empty
					// message at the end.
					ErrorType.MIN_ERROR -> if(minLength != null) context?.getString(R.string.account_address_form_first_name_error_min_length, minLength) else null
					ErrorType.MAX_ERROR -> if(maxLength != null) context?.getString(R.string.account_address_form_first_name_error_max_length, maxLength) else null
					ErrorType.REGEX -> context?.getString(R.string.account_address_form_first_not_valid_error)
				}
			}

			AddressValidationType.LAST_NAME -> {
				errorText = when(errorType) {
					ErrorType.EMPTY -> context?.getString(R.string.account_address_form_last_name_empty_error)
					ErrorType.MIN_ERROR -> if(minLength != null) context?.getString(R.string.account_address_form_last_name_error_min_length, minLength) else null
					ErrorType.MAX_ERROR -> if(maxLength != null) context?.getString(R.string.account_address_form_last_name_error_max_length, maxLength) else null
					ErrorType.REGEX -> context?.getString(R.string.account_address_form_last_not_valid_error)
				}
			}

			AddressValidationType.ADDRESS_LINE, AddressValidationType.ADDRESS_LINE_OPTIONAL -> {
				errorText = when(errorType) {
					ErrorType.EMPTY ->  context?.getString(R.string.account_address_form_address_empty_error)
					ErrorType.MIN_ERROR -> if(minLength != null) context?.getString(R.string.account_address_form_address_error_min_length, minLength) else null
					ErrorType.MAX_ERROR -> if(maxLength != null) context?.getString(R.string.account_address_form_address_error_max_length, maxLength) else null
					ErrorType.REGEX -> context?.getString(R.string.account_address_form_address_not_valid_error)
				}
			}

			AddressValidationType.CITY, AddressValidationType.CITY_OPTIONAL -> {
				errorText = when(errorType) {
					ErrorType.EMPTY ->  context?.getString(R.string.account_address_form_city_empty_error)
					ErrorType.MIN_ERROR -> if(minLength != null) context?.getString(R.string.account_address_form_city_error_min_length, minLength) else null
					ErrorType.MAX_ERROR -> if(maxLength != null) context?.getString(R.string.account_address_form_city_error_max_length, maxLength) else null
					ErrorType.REGEX -> context?.getString(R.string.account_address_form_city_not_valid_error)
				}
			}

			AddressValidationType.STATE, AddressValidationType.STATE_OPTIONAL -> {
				errorText = when(errorType) {
					ErrorType.EMPTY ->  context?.getString(R.string.account_address_form_state_empty_error)
					ErrorType.MIN_ERROR -> if(minLength != null) context?.getString(R.string.account_address_form_state_error_min_length, minLength) else null
					ErrorType.MAX_ERROR -> if(maxLength != null) context?.getString(R.string.account_address_form_state_error_max_length, maxLength) else null
					ErrorType.REGEX -> context?.getString(R.string.account_address_form_state_not_valid_error)
				}
			}

			AddressValidationType.ZIP_CODE, AddressValidationType.ZIP_CODE_OPTIONAL -> {
				errorText = if(errorType == ErrorType.EMPTY) context?.getString(R.string.account_address_form_postcode_empty_error) else context?.getString(R.string.account_address_form_postcode_not_valid_error)
			}
		}
		// An empty string covers any type without a branch, a missing limit, and a fragment with
		// no context.
		return errorText ?: ""
	}

	/**
	 * Changes the province and postcode hints only when the country defines those fields;
	 * otherwise the hints from the layout stay.
	 */
	private fun prepareTextHints() {
		countryFields?.find { it.type == AddressFieldType.PROVINCE }?.let {
			if(it.mandatory){
				provinceWrapper.hint = resources.getString(R.string.account_card_form_county_mandatory)
			} else{
				provinceWrapper.hint = resources.getString(R.string.account_card_form_county_optional)
			}
		}

		countryFields?.find { it.type == AddressFieldType.ZIP }?.let {
			if(it.mandatory){
				zipCodeWrapper.hint = resources.getString(R.string.account_card_form_postcode_mandatory)
			}
			else {
				zipCodeWrapper.hint = resources.getString(R.string.account_card_form_postcode_optional)
			}
		}
	}

    /**
     * Only in debug builds, and only for empty fields, so typed or edit-mode values are never
     * overwritten.
     */
    private fun setDebugValues() {
        if (ApplicationUtils.isDebug()) {
            if(cardNumberEditText.text.isNullOrEmpty()){
                cardNumberEditText.setText(getString(R.string.debug_card_number))
            }
            if(firstNameEditText.text.isNullOrEmpty()){
                firstNameEditText.setText(getString(R.string.debug_first_name))
            }
            if(lastNameEditText.text.isNullOrEmpty()){
                lastNameEditText.setText(getString(R.string.debug_first_name))
            }
            if(expiryMonthEditText.text.isNullOrEmpty()){
                expiryMonthEditText.setText(getString(R.string.debug_card_expiry_month))
            }
            if(expiryYearEditText.text.isNullOrEmpty()){
                expiryYearEditText.setText(getString(R.string.debug_card_expiry_year))
            }
            if(addressEditText.text.isNullOrEmpty()){
                addressEditText.setText(getString(R.string.debug_address_line_1))
            }
            if(cityEditText.text.isNullOrEmpty()){
                cityEditText.setText(getString(R.string.debug_city))
            }
        }
    }

	/**
	 * Called only in add mode; onDestroyView removes the watcher again.
	 */
	private fun setupCardNumberFormatter() {
		cardNumberEditText.addTextChangedListener(cardNumberTextWatcher)
	}

	/**
	 * Registered only in add mode, but onDestroyView removes it in every mode.
	 */
	private fun setupKeyboardStateListener() {
		setKeyboardHandlingListener(nestedScrollView)
	}

	/**
	 * Each validate call reports through the callbacks from prepareFormEdit, which updates the
	 * view model's validity and the submit button.
	 */
	private fun validateAllFields() {
		cardNumberEditText.validate()
		firstNameEditText.validate()
		lastNameEditText.validate()
		addressEditText.validate()
		cityEditText.validate()
		provinceEditText.validate()
		zipCodeEditText.validate()
		expiryMonthEditText.validate()
		expiryYearEditText.validate()
	}

	override fun getLayoutId(): Int = R.layout.fragment_card_form_ypayment

	/**
	 * Called when the sheet is cancelled, for example with back or a tap outside; the toolbar
	 * close button notifies the listener itself and tracks no event.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		(targetFragment as? OnEditResultListener)?.onCancelled()
		AnalyticsNewUtils.trackEvent(context, "add new card - go back", "checkout", "add new card", "back")
	}

	/**
	 * Injection runs before init. State is read from the saved bundle when there is one, otherwise
	 * from the arguments. Each field is set only when its key holds a value of the expected type,
	 * and otherwise keeps its default.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		NapApplication.getComponent().inject(this)
		init(AddCardViewModel::class.java)

		with(savedInstanceState ?: arguments) {
			(this?.getSerializable(WALLET_ITEM) as? WalletItem)?.run {
				walletItem = this
			}
			(this?.getSerializable(AT_CHECKOUT) as? Boolean)?.run {
				atCheckout = this
			}
			(this?.getSerializable(PAYMENT_INFORMATION) as? PaymentInformation)?.run {
				paymentInformation = this
			}
		}
	}

	override fun onDestroyView() {
		// Removing the watcher when it was never added (edit mode) has no effect. Done before
		// super, which unbinds the views.
		cardNumberEditText.removeTextChangedListener(cardNumberTextWatcher)
		removeKeyboardHandlingListener(nestedScrollView)
		super.onDestroyView()
	}

	/**
	 * Asks for the country fields again on every resume while none are loaded, so an empty or
	 * failed load is retried.
	 */
	override fun onResume() {
		super.onResume()
       if(countryFields.isNullOrEmpty()){
           viewModel.countryFieldsLiveData.loadData()
       }
	}

	/**
	 * Uses the same keys as newInstance, so onCreate and onViewStateRestored read a saved bundle
	 * the same way as the arguments.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(WALLET_ITEM, walletItem)
		outState.putBoolean(AT_CHECKOUT, atCheckout)
		outState.putSerializable(PAYMENT_INFORMATION, paymentInformation)
	}

	/**
	 * Makes the bottom sheet fill the screen and resize for the keyboard. The `!!` requires the
	 * dialog to contain the design_bottom_sheet view.
	 */
	override fun onStart() {
		super.onStart()
		dialog?.let {
			it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
			val bottomSheet: View = it.findViewById(R.id.design_bottom_sheet)!!
			bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
		}
		view?.let { rootView ->
			rootView.post(
				object : Runnable {
					override fun run() {
						rootView.run {
							viewTreeObserver.removeOnPreDrawListener { true }
							setAccessibilityDelegate(null)
						}
					}
				}
			)
		}
	}

	/**
	 * Sets up the views in a fixed order: the country-fields observer is registered first, then
	 * the mode-specific views and observers, then the default validators (step 748), and the click
	 * handler last. When the country fields arrive, the validators from step 748 are replaced.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
    	attachInputLayouts()
		prepareCountrySpinner(countrySpinner)
		viewModel.countryFieldsLiveData.observe(viewLifecycleOwner, Observer { response ->
			when(response?.status) {
				Resource.Status.LOADING -> loadingView.visibility = View.VISIBLE
				// The entry whose countryIso matches the shop-country setting, ignoring case,
				// supplies the rules. If none matches, countryFields becomes null and the defaults
				// are rebuilt. Edit mode then revalidates so the prefilled values are checked
				// against the new rules.
				Resource.Status.SUCCESS -> {
					response.data?.let { data ->
						countryFields = data.find { fields -> fields.countryIso.equals(countryNewAppSetting.get(), ignoreCase = true) }?.fields
						prepareCountrySpinner(countrySpinner)
						prepareEditTextValidation()
					}
					if(editCard) {
						validateAllFields()
					}
					loadingView.visibility = View.GONE
				}
				// After an error the validators already attached stay in place.
				Resource.Status.ERROR -> {
					loadingView.visibility = View.GONE
					if(editCard) {
						validateAllFields()
					}
				}
			}
		})

		// Edit mode: the number input is replaced by the last four digits and a type icon. The
		// fields are filled from the saved card. The year field gets the saved year with its
		// prefix removed, which addYearPrefix restores on submit.
		walletItem?.let {
			val paymentType = PaymentType.from(it.card.type)
			if (paymentType != PaymentType.UNKNOWN) {
				cardFormEditCardTypeImageView.visibility = View.VISIBLE
				cardFormEditCardTypeImageView.setImageResource(PaymentType.getPaymentTypeIcon(paymentType.type))
			} else {
				cardFormEditCardTypeImageView.visibility = View.GONE
			}

			cardNumberWrapper.visibility = View.GONE
			cardFormEditCardNumberWrapper.visibility = View.VISIBLE
			lastFourDigitsTextView.text = requireContext().getString(R.string.card_number, it.card.lastFourDigits)
			expiryMonthEditText.setText(it.card.expireMonth)
			expiryYearEditText.setText(DateUtils.removeYearPrefix(it.card.expireYear))

			firstNameEditText.setText(it.cardHolder.firstName)
			lastNameEditText.setText(it.cardHolder.lastName)
			cityEditText.setText(it.cardHolder.city)
			provinceEditText.setText(it.cardHolder.province)
			zipCodeEditText.setText(it.cardHolder.postalCode)
			addressEditText.setText(it.cardHolder.address)
			// The position comes from countryList; it is -1 when the saved ISO code is not listed.
			countrySpinner.setSelection(getCountriesIso(it.cardHolder.country))
			setAsDefaultCheckbox.isChecked = it.primary
			editCard = true
		} ?: run {
			cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, PaymentType.getPaymentTypeIcon(getCardTypeValue()), 0)
			setupCardNumberFormatter()
			setupKeyboardStateListener()
		}

		if (atCheckout) {
			// The save-card option is shown only when a user setting is stored; the set-as-default
			// option is never offered at checkout.
			if(userAppSetting.get() != null) {
				saveCardCheckbox.visibility = View.VISIBLE
			}
			setAsDefaultCheckbox.visibility = View.GONE
			viewModel.addCardToCheckout.observe(viewLifecycleOwner, Observer { resource ->
				when (resource?.status) {
					Resource.Status.SUCCESS -> {
						submitButton.showCompleted()
						// Build the wallet item of the newly added card from the form values
						resource.data?.let {
							// The result data is only the new token, so the rest of the item is
							// rebuilt from the form. The last four digits come from the number
							// without separators, for example "4111 1111 1111 1234" gives "1234".
							val cardLastFourDigits = getCardNumber(cardNumberEditText.text.toString()).takeLast(4)

							onSuccess(
								WalletItem(
									cardToken = it,
									card = Card(
										lastFourDigits = cardLastFourDigits,
										type = getCardTypeValue(),
										expireYear = DateUtils.addYearPrefix(expiryYearEditText.text.toString()),
										expireMonth = expiryMonthEditText.text.toString()
									),
									cardHolder = CardHolder(
										firstName = firstNameEditText.text.toString(),
										lastName = lastNameEditText.text.toString(),
										country = (countrySpinner.selectedItem as CountryEntity).countryIso,
										province = provinceEditText.text.toString(),
										city = cityEditText.text.toString(),
										postalCode = zipCodeEditText.text.toString(),
										address = addressEditText.text.toString()
									)
								)
							)
						}
					}
					Resource.Status.LOADING -> {
						submitButton.showLoading()
					}
					// Revalidating after a failed call shows the error state of each field again.
					Resource.Status.ERROR -> {
						submitButton.showError("Unable to add card")
						validateAllFields()
					}
					else -> submitButton.showError("Something went wrong")
				}
			})
		} else {
			// Wallet and edit paths: the save checkbox is hidden, and the title and the observed
			// view model result depend on editCard.
			saveCardCheckbox.visibility = View.GONE
			if (editCard) {
				titleTextView.text = getString(R.string.checkout_edit_credit_card_title)
				viewModel.updateCard.observe(viewLifecycleOwner, Observer { resource ->
					when (resource?.status) {
						Resource.Status.SUCCESS -> {
							submitButton.showCompleted()
							onSuccess()
						}
						Resource.Status.LOADING -> {
							submitButton.showLoading()
						}
						Resource.Status.ERROR -> {
							submitButton.showError("Unable to add card")
							validateAllFields()
						}
						else -> submitButton.showError("Something went wrong")
					}
				})
			} else {
				titleTextView.text = getString(R.string.checkout_add_credit_card_title)
				viewModel.addCardToWallet.observe(viewLifecycleOwner, Observer { resource ->
					when (resource?.status) {
						Resource.Status.SUCCESS -> {
							submitButton.showCompleted()
							onSuccess()
						}
						Resource.Status.LOADING -> {
							submitButton.showLoading()
						}
						Resource.Status.ERROR -> {
							submitButton.showError("Unable to add card")
							validateAllFields()
						}
						else -> submitButton.showError("Something went wrong")
					}
				})
			}
		}

		// The button follows the view model's combined result of all onValidation reports.
		viewModel.getAreFieldsValid().observe(viewLifecycleOwner, Observer { areFormFieldsValid ->
			submitButton.isEnabled = areFormFieldsValid
		})

		// Closing from the toolbar dismisses the sheet and tells an edit-result target it was
		// cancelled.
		toolbar.apply {
			navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black)
			setNavigationOnClickListener {
				dialog?.dismiss()
				(targetFragment as? OnEditResultListener)?.onCancelled()
			}
		}

        // Debug values go in before the validators are attached, and step 748 uses whatever
        // countryFields holds now, which is the defaults when nothing has been loaded.
        setDebugValues()
		prepareEditTextValidation()

		if(atCheckout) {
			AnalyticsNewUtils.trackScreen(getActivity(), this)
		}

		submitButton.setOnClickListener {
			onSubmit()
		}
	}

	/**
	 * Runs after onViewCreated and reads the same keys again. With no bundle it returns early; a
	 * missing checkout flag reads as false.
	 */
	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		with(savedInstanceState ?: arguments) {
			atCheckout = this?.getBoolean(AT_CHECKOUT) ?: return
			(this.getSerializable(PAYMENT_INFORMATION) as? PaymentInformation)?.run {
				paymentInformation = this
			}

			(this.getSerializable(WALLET_ITEM) as? WalletItem)?.run {
				walletItem = this
			}
		}
	}

	/**
	 * Linear search with exact, case-sensitive ISO comparison; gives the first matching position,
	 * or -1 when there is none.
	 */
	private fun getCountriesIso(isoShort: String) : Int{
	     countryList.forEachIndexed{index, item ->
	    	if(item.countryIso == isoShort){
	    		return index
			}
		}
		return -1
	}

	companion object {
		/**
		 * Inserted and removed by the number watcher, and stripped by getCardNumber before the
		 * number is used.
		 */
		private const val CREDIT_CARD_NUMBER_SEPARATOR = ' '
		/**
		 * Bundle keys shared by newInstance, onCreate, onSaveInstanceState and
		 * onViewStateRestored.
		 */
		private const val WALLET_ITEM = "WALLET_ITEM"
		private const val PAYMENT_INFORMATION = "PAYMENT_INFORMATION"
		private const val AT_CHECKOUT = "AT_CHECKOUT"

        /**
         * A non-null walletItem opens the form in edit mode, and atCheckout selects the checkout
         * flow; the arguments are read in onCreate.
         */
        fun newInstance(
			paymentInformation: PaymentInformation?,
			walletItem: WalletItem? = null,
			atCheckout: Boolean = false
		): CardFormYPaymentFragment {
			return CardFormYPaymentFragment().withArguments(
				WALLET_ITEM to walletItem,
				PAYMENT_INFORMATION to paymentInformation,
				AT_CHECKOUT to atCheckout
			)
		}
	}
}
