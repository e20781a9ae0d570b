/*
 * Builds the complete view model for one text field on the register, sign-in and checkout forms.
 * get combines the entered text, error information from the injected validation error mapper, and
 * Android EditText attributes chosen by field type. On the email and password fields, the keyboard
 * action also depends on the operation. Only the email, password, first name and last name types
 * produce attributes; any other type leaves them null.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.model.EditTextAttributes
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.ValidationInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

class RegisterAndLoginEditTextModelMapper @Inject constructor(private val errorMapper: RegisterAndLoginValidationErrorMapper) {

    private fun getEditTextAttributes(
        signInOperation: SignInOperation,
        formType: FormType
    ): EditTextAttributes? {
        // formType is the broader FormType, so the when needs an else branch, and any type other
        // than these four falls through to null.
        return when (formType) {
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL -> {
                val contentDescription = StringResource.fromId(R.string.register_and_login_email_content_description)
                val imeOption = getEmailImeOption(signInOperation)
                val inputType = EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                val maxLines = 1
                val hint = StringResource.fromId(R.string.account_input_email)
                // Only the email branch sets singleLine; the other branches keep
                // EditTextAttributes' default.
                val singleLine = 1

                // The Android autofill framework is told the email field is not important for
                // autofill, while the password branch below marks its field as important.
                return EditTextAttributes(
                    contentDescription = contentDescription,
                    imeOptions = imeOption,
                    inputType = inputType,
                    maxLines = maxLines,
                    hint = hint,
                    singleLine = singleLine,
                    autofillImportantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO,
                )
            }
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD -> {
                val contentDescription = StringResource.fromId(R.string.register_and_login_password_content_description)
                val imeOption = getPasswordImeOption(signInOperation)
                val inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                val maxLines = 1
                val hint = StringResource.fromId(R.string.account_input_password)
                // A new PasswordTransformationMethod is created on every call to mask the typed
                // characters; no other branch sets one.
                val transformationMethod = PasswordTransformationMethod()

                return EditTextAttributes(
                    contentDescription = contentDescription,
                    imeOptions = imeOption,
                    inputType = inputType,
                    maxLines = maxLines,
                    hint = hint,
                    autofillImportantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES,
                    transformationMethod = transformationMethod,
                )
            }
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME -> {
                val contentDescription = StringResource.fromId(R.string.register_and_login_first_name_content_description)
                // The first name always offers Next, and the last name below always offers Done,
                // whatever the operation.
                val imeOption = EditorInfo.IME_ACTION_NEXT
                // Two flags are OR-ed into one input type: the person-name variation plus
                // capitalising the first letter of each word.
                val inputType = EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME or EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS
                val maxLines = 1
                val hint = StringResource.fromId(R.string.account_input_name)

                return EditTextAttributes(
                    contentDescription = contentDescription,
                    imeOptions = imeOption,
                    inputType = inputType,
                    maxLines = maxLines,
                    hint = hint
                )
            }
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME -> {
                val contentDescription = StringResource.fromId(R.string.register_and_login_last_name_content_description)
                val imeOption = EditorInfo.IME_ACTION_DONE
                val inputType = EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME or EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS
                val maxLines = 1
                val hint = StringResource.fromId(R.string.account_input_surname)

                return EditTextAttributes(
                    contentDescription = contentDescription,
                    imeOptions = imeOption,
                    inputType = inputType,
                    maxLines = maxLines,
                    hint = hint
                )
            }
            else -> {
                null
            }
        }
    }

    private fun getEmailImeOption(signInOperation: SignInOperation): Int {
        // CHECKOUT gets Done on the email field, while REGISTER and SIGN_IN get Next.
        return if (signInOperation == SignInOperation.CHECKOUT) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_NEXT
        }
    }

    private fun getPasswordImeOption(signInOperation: SignInOperation): Int {
        // SIGN_IN gets Done on the password, while REGISTER and CHECKOUT get Next. Traced with the
        // email rule: SIGN_IN gives Next then Done, and CHECKOUT gives Done then Next.
        return if (signInOperation == SignInOperation.SIGN_IN) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_NEXT
        }
    }

    private fun getValidationInformation(formType: FormType, formState: EditTextValidationState?): ValidationInformation {
        // A null form state passes a null error type, leaving the error mapper to decide what no
        // error looks like for that field.
        return ValidationInformation(
            errorInformation = errorMapper.get(formType = formType, errorType = formState?.error)
        )
    }

    /**
     * The field type is passed both as stored data and to the attribute and error lookups, so all
     * three always describe the same field.
     */
    fun get(
        signInOperation: SignInOperation,
        formType: RegisterAndLoginFormType,
        formState: EditTextValidationState?,
        value: String?
    ): RegisterAndLoginEditText {
        // requestFocus comes from ApplicationUtils.isDebug, not from the field type, so every
        // field built in one run gets the same value.
        return RegisterAndLoginEditText(
            formType = formType,
            signInOperation = signInOperation,
            value = value.orEmpty(),
            validationInformation = getValidationInformation(formType = formType, formState = formState),
            textAttributes = getEditTextAttributes(
                signInOperation = signInOperation,
                formType = formType
            ),
            requestFocus = ApplicationUtils.isDebug
        )
    }

}
