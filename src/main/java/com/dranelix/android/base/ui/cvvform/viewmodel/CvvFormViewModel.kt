/*
 * Drives a CVV input field through the shared edit-text validation helpers. A text change can lead
 * to validation, and each validation emits a one-off update event carrying the text and its mapped
 * error resource. It also emits a state flow with the result of validating the whole form. The
 * form validation is created lazily from the injected factory and pattern, and the last validated
 * text is kept as the cvv.
 */
package com.dranelix.android.base.ui.cvvform.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.model.CvvFormType
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.ui.cvvform.factory.CvvFormValidationFactory
import com.dranelix.android.base.ui.cvvform.item.CvvFormErrorMapper
import com.dranelix.core.factories.FlowFactory
import com.obrario.wcs.wallet.model.WalletItem
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CvvFormViewModel(
    private val cvvFormValidationFactory: CvvFormValidationFactory,
    private val cvvFormErrorMapper: CvvFormErrorMapper,
    val walletItem: WalletItem?,
    private val regex: Pattern?
) : ViewModel() {

    /**
     * Set only at the end of onValidate, after both flows have emitted, so it holds the last
     * validated text rather than every keystroke.
     */
    var cvv: String = ""
        private set

    private val _validationEvent = FlowFactory.singleEvent<EditTextUpdate<CvvFormType>>()
    private val _isValid = MutableStateFlow(false)

    val validationEvent: SharedFlow<EditTextUpdate<CvvFormType>>
        get() = _validationEvent

    val isValid: StateFlow<Boolean> = _isValid

    /**
     * Created on first use so that the factory receives the pattern passed in at construction.
     */
    private val formValidation: FormValidation<CvvFormType> by lazy {
        cvvFormValidationFactory.create(regex)
    }

    fun onTextChanged(text: String, lengthBefore: Int, lengthAfter: Int, showingError: Boolean) {
        viewModelScope.launch {
            val validateEditText = EditTextValidationState.onTextChanged(
                formValidation = formValidation,
                formType = CvvFormType.CVV_FORM_CVV,
                text = text,
                lengthBefore = lengthBefore,
                lengthAfter = lengthAfter,
                isShowingError = showingError
            )

            // Validation runs only when the helper returns a result, using the text and
            // validateWithoutError flag it carries; each call launches a further coroutine.
            validateEditText?.let {
                onValidate(it.text, it.validateWithoutError)
            }

        }
    }

    fun onValidate(text: String, validateWithoutError: Boolean) {
        viewModelScope.launch {

            val formType = CvvFormType.CVV_FORM_CVV

            val errorType = EditTextValidationState.validateEditText(
                formValidation,
                formType, text, validateWithoutError
            )

            // The error type is cast safely, so any error type that is not a DefaultErrorType
            // reaches the mapper as null.
            val errorResource = cvvFormErrorMapper.getErrorResource(errorType as? DefaultErrorType)
            _validationEvent.emit(EditTextUpdate(formType, text, errorResource))
            // Emitted after the update event, so collectors get the field update before the
            // overall validity.
            _isValid.emit(formValidation.validateAll())
            cvv = text
        }
    }
}
