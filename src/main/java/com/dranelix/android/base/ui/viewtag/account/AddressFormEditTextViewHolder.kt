/*
 * Binds one address-form text field inside a RecyclerView row: it applies display settings from
 * EditTextAttributes, sets up an optional expandable info message, and attaches a validator to the
 * field's text changes. The five-argument onBind does all the work, and the shorter overload
 * delegates to it without a validation callback or a country supplier. When validation fails,
 * getErrorMessage builds the error text. It picks a string resource from the validator's subtype
 * and from an error category computed from the current text length and the optional min/max
 * limits. Each onBind call reconfigures the same child views, so a recycled holder is reset there.
 */
package com.dranelix.android.base.ui.viewtag.account

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.google.android.material.textfield.TextInputLayout
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.account.EditTextAttributes
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.Address
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex.Companion.ErrorType.EMPTY
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex.Companion.ErrorType.MAX_ERROR
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex.Companion.ErrorType.MIN_ERROR
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex.Companion.ErrorType.REGEX
import com.dranelix.android.base.ui.view.getValidatorSubjectOnTextChangedBehaviour
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.orZero

/**
 * The child views are found by id through the bind delegate, and one holder is reused across rows
 * by RecyclerView.
 */
class AddressFormEditTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val container: ViewGroup by bind(R.id.address_form_edit_text_container)
    private val addressFormEditTextWrapper: TextInputLayout by bind(R.id.address_form_edit_text_wrapper)
    /**
     * Unlike the other views, the field is public, so code outside the holder can reach it
     * directly.
     */
    val addressFormEditText: FormEditText by bind(R.id.address_form_edit_text)
    private val addressFormMessageView: MessageView by bind(R.id.info_message_view)
    private val addressInfoButton: View by bind(R.id.info_button)

    /**
     * Sets the wrapper's error directly, without going through the validator. A later onBind with
     * non-null attributes clears it again.
     */
    fun bindErrorMessage(message: String) {
        addressFormEditTextWrapper.error = message
    }

    /**
     * Passes null for both the validation callback and the country supplier, and drops the
     * returned itemView.
     */
    fun onBind(editTextAttributes: EditTextAttributes?, validator: ValidatorFactory.Validator?, isMandatory: Boolean) {
        onBind(editTextAttributes, validator, null, null, isMandatory)
    }

    /**
     * Field configuration is applied only when editTextAttributes is non-null. With null
     * attributes, the hint, input type and info views keep whatever a previous bind left on this
     * recycled holder. Returns itemView so callers can use the bound row directly.
     */
    @Suppress("LongMethod", "ComplexMethod")
    fun onBind(editTextAttributes: EditTextAttributes?, validator: ValidatorFactory.Validator?, onValidation: ((Boolean) -> Unit)?, currentSelectedCountry: (() -> String?)?, isMandatory: Boolean): View {
        editTextAttributes?.let {
            addressFormEditText.contentDescription = it.contentDescription
            //Set default value as debug, only if on debug mode.
            if (ApplicationUtils.isDebug() && addressFormEditText.text.isNullOrEmpty()) {
                addressFormEditText.setText(it.debugValue)
            }
            addressFormEditTextWrapper.hint = it.editTextHint
            addressFormEditText.setImeOptions(it.editTextImeOption)
            addressFormEditText.inputType = it.editTextInputType
            addressFormEditText.maxLines = it.editTextMaxLines
            // Error display is enabled on the wrapper before the field is linked to it, so
            // validation errors routed through the wrapper can appear.
            addressFormEditTextWrapper.isErrorEnabled = true
            addressFormEditText.setWrapper(addressFormEditTextWrapper)
            // Clears the text and the wrapper error so a recycled row does not show the previous
            // row's value or error. A stored addressValue is put back only inside the validator
            // block, so it is restored only when a validator is given.
            addressFormEditText.text = null
            addressFormEditText.wrapper?.error = null
            //Prepare info message
            it.editTextInfo?.let { infoMessage ->
                addressInfoButton.setOnClickListener {
                    // Starts the transition on the container's parent so the neighbouring layout
                    // animates with the toggle. The cast throws if that parent is null or is not a
                    // ViewGroup.
                    TransitionManager.beginDelayedTransition(container.parent as ViewGroup)
                    addressFormMessageView.visibility = if (addressFormMessageView.visibility == View.GONE) View.VISIBLE else View.GONE
                }
                addressInfoButton.visibility = View.VISIBLE
                addressFormMessageView.setText(infoMessage)
                // The info message always starts hidden on each bind; only the button click
                // toggles it.
                addressFormMessageView.visibility = View.GONE
            } ?: run {
                // Without info text, both views are hidden so a stale button from an earlier row
                // cannot show.
                addressInfoButton.visibility = View.GONE
                addressFormMessageView.visibility = View.GONE
            }
            //End prepare info message
        }
        //Add validation
        validator?.let {
            // Argument order: validator, error-text builder, mandatory flag, validation callback,
            // country supplier. The error builder hard-casts the validator to ValidatorFactory,
            // which throws for other Validator types. It reads min/max limits only from an
            // AddressRegex, so other validators pass null limits and their MIN_ERROR/MAX_ERROR
            // texts come out empty.
            addressFormEditText.getValidatorSubjectOnTextChangedBehaviour(
                    it,
                    { _ ->
                        getErrorMessage(
                                (validator as ValidatorFactory).subType,
                                addressFormEditText.text?.length.orZero(),
                                (validator as? ValidatorFactory.AddressRegex)?.minLength,
                                (validator as? ValidatorFactory.AddressRegex)?.maxLength
                        )
                    },
                    isMandatory,
                    {
                        // Here it is the callback's own parameter, not the outer validator. The
                        // result of validateField goes to onValidation, and the lambda returns
                        // true whatever that result is.
                        onValidation?.invoke(ValidatorFactory.validateField(it, validator))
                        true
                    },
                    { currentSelectedCountry?.invoke() }
            )
            // Runs after the text-change behaviour is attached, so the prefilled value passes
            // through it. validate() then checks the value at once instead of waiting for user
            // input.
            editTextAttributes?.addressValue?.also {
                addressFormEditText.setText(it)
                addressFormEditText.validate()
            }
        }
        //End add validation
        return itemView
    }

    /**
     * Example: FIRST_NAME with minLength 2 and a length of 1. If getErrorTextType reports
     * MIN_ERROR, the result is the first-name min-length string formatted with 2. If minLength
     * were null, the same case would return an empty string.
     */
    private fun getErrorMessage(
            type: ValidatorFactory.ValidatorType,
            length: Int,
            minLength: Int?,
            maxLength: Int?
    ): String {
        // Only the text length and the limits are passed, so the category comes from
        // getErrorTextType rather than from the text itself. Each inner when covers all four
        // categories: EMPTY, MIN_ERROR, MAX_ERROR and REGEX.
        val errorTextType: AddressRegex.Companion.ErrorType = ValidatorFactory.AddressRegex.getErrorTextType(
                length,
                minLength,
                maxLength
        )
        // Branches are checked from top to bottom. Each optional variant shares the messages of
        // its required counterpart.
        return when {
            type == Address.AddressValidationType.FIRST_NAME ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_first_name_empty_error)
                    MIN_ERROR -> minLength?.let {
                        itemView.context.getString(R.string.account_address_form_first_name_error_min_length, it)
                    }.orEmpty()
                    MAX_ERROR -> maxLength?.let {
                        itemView.context.getString(R.string.account_address_form_first_name_error_max_length, it)
                    }.orEmpty()
                    REGEX -> itemView.context.getString(R.string.account_address_form_first_not_valid_error)
                }
            type == Address.AddressValidationType.LAST_NAME ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_last_name_empty_error)
                    MIN_ERROR -> minLength?.let {
                        itemView.context.getString(R.string.account_address_form_last_name_error_min_length, it)
                    }.orEmpty()
                    MAX_ERROR -> maxLength?.let {
                        itemView.context.getString(R.string.account_address_form_last_name_error_max_length, it)
                    }.orEmpty()
                    REGEX -> itemView.context.getString(R.string.account_address_form_last_not_valid_error)
                }
            type == Address.AddressValidationType.ADDRESS_LINE || type == Address.AddressValidationType.ADDRESS_LINE_OPTIONAL -> when (errorTextType) {
                EMPTY -> itemView.context.getString(R.string.account_address_form_address_empty_error)
                MIN_ERROR -> minLength?.let {
                    itemView.context.getString(R.string.account_address_form_address_error_min_length, it)
                }.orEmpty()
                MAX_ERROR -> maxLength?.let {
                    itemView.context.getString(R.string.account_address_form_address_error_max_length, it)
                }.orEmpty()
                REGEX -> itemView.context.getString(R.string.account_address_form_address_not_valid_error)
            }
            type == Address.AddressValidationType.CITY || type == Address.AddressValidationType.CITY_OPTIONAL ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_city_empty_error)
                    MIN_ERROR -> minLength?.let {
                        itemView.context.getString(R.string.account_address_form_city_error_min_length, it)
                    }.orEmpty()
                    MAX_ERROR -> maxLength?.let {
                        itemView.context.getString(R.string.account_address_form_city_error_max_length, it)
                    }.orEmpty()
                    REGEX -> itemView.context.getString(R.string.account_address_form_city_not_valid_error)
                }
            type == Address.AddressValidationType.STATE || type == Address.AddressValidationType.STATE_OPTIONAL ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_state_empty_error)
                    MIN_ERROR -> minLength?.let {
                        itemView.context.getString(R.string.account_address_form_state_error_min_length, it)
                    }.orEmpty()
                    MAX_ERROR -> maxLength?.let {
                        itemView.context.getString(R.string.account_address_form_state_error_max_length, it)
                    }.orEmpty()
                    REGEX -> itemView.context.getString(R.string.account_address_form_state_not_valid_error)
                }
            // For PCCC, length and pattern failures all collapse into one wrong-format message, so
            // no limit number is shown.
            type == Address.AddressValidationType.PCCC ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_pccc_empty_error)
                    MIN_ERROR, MAX_ERROR, REGEX -> itemView.context.getString(R.string.account_address_form_pccc_wrong_format)
                }
            // Like PCCC, postcode errors other than EMPTY all map to a single invalid-postcode
            // text.
            type == Address.AddressValidationType.ZIP_CODE ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_postcode_empty_error)
                    MIN_ERROR, MAX_ERROR, REGEX -> itemView.context.getString(R.string.account_address_form_postcode_not_valid_error)
                }
            // Plain and mobile phone numbers share this branch. Their EMPTY and REGEX texts use
            // the mobile-phone strings.
            type == Address.AddressValidationType.PHONE_NUMBER || type == Address.AddressValidationType.MOBILE_PHONE ->
                when (errorTextType) {
                    EMPTY -> itemView.context.getString(R.string.account_address_form_mobile_phone_number_empty_error)
                    MIN_ERROR -> minLength?.let {
                        itemView.context.getString(R.string.account_address_form_phone_number_error_min_length, it)
                    }.orEmpty()
                    MAX_ERROR -> maxLength?.let {
                        itemView.context.getString(R.string.account_address_form_phone_number_error_max_length, it)
                    }.orEmpty()
                    REGEX -> itemView.context.getString(R.string.account_address_form_mobile_phone_number_not_valid_error)
                }

            else -> ""
        }
    }
}
