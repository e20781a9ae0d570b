/*
 * Drives a reset-password form and its requests. Text changes pass through onTextChange into
 * validate, which checks the field, maps the error to a string resource, emits an EditTextUpdate
 * on validation and recomputes isValid from the whole form. updateHelper stores email and password
 * in a helper that resetPassword reads, so both fields and validationCode must be set before
 * resetPassword is called. login and resetPassword each emit Loading on state, then a success
 * state or Error carrying the apiError.
 */
package com.dranelix.android.base.ui.resetpassword.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType
import com.dranelix.android.base.ui.account.landing.model.ResetPasswordState
import com.dranelix.android.base.ui.resetpassword.factory.ResetPasswordValidationFactory
import com.dranelix.android.base.ui.resetpassword.item.ResetPasswordFormErrorMapper
import com.dranelix.android.base.ui.resetpassword.model.ResetPassword
import com.dranelix.android.base.ui.resetpassword.model.ResetPasswordHelper
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.usecase.LoginUseCase
import com.dranelix.domain.user.usecase.ResetPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val loginUseCase: LoginUseCase,
    private val validationFactory: ResetPasswordValidationFactory,
    private val errorMapper: ResetPasswordFormErrorMapper
) : BaseViewModel() {

    val state: Flow<ResetPasswordState> get() = _state
    /**
     * Receives Loading and then one result for each login or resetPassword call.
     */
    private val _state = FlowFactory.singleEvent<ResetPasswordState>()

    val validation: Flow<EditTextUpdate<ResetPasswordFormType>> get() = _validation
    private val _validation = FlowFactory.singleEvent<EditTextUpdate<ResetPasswordFormType>>()

    val isValid: StateFlow<Boolean> get() = _isValid
    /**
     * Starts false, so the form counts as invalid until validate has run and validateAll passes.
     */
    private val _isValid = MutableStateFlow(false)

    /**
     * Passed as the third argument to resetPasswordUseCase.execute and stays empty unless a caller
     * assigns it.
     */
    var validationCode = ""

    private val resetPasswordHelper = ResetPasswordHelper(null, null)
    /**
     * Lazy, so create runs once, on first use, and onTextChange and validate share the same
     * instance.
     */
    private val formValidation by lazy { validationFactory.create() }
    /**
     * Rebuilt from the helper on every read, so it reflects the latest updateHelper calls.
     */
    val resetPassword: ResetPassword get() = resetPasswordHelper.toResetPassword()

    override fun reloadOnReconnect() = Unit

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _state.emit(ResetPasswordState.Loading)
            val response = loginUseCase(email, password)
            // A success maps to LoginSuccess and an error maps to Error with the use case's
            // apiError.
            val result = when (response) {
                is UseCaseResult.SuccessResult -> {
                    ResetPasswordState.LoginSuccess
                }
                is UseCaseResult.ErrorResult -> ResetPasswordState.Error(response.apiError)
            }
            _state.emit(result)
        }
    }

    /**
     * When EditTextValidationState.onTextChanged returns null, no validation is launched and null
     * is returned. Otherwise validate runs with the returned text and flag, and the same value
     * goes back to the caller.
     */
    fun onTextChange(
        type: ResetPasswordFormType,
        text: String,
        start: Int,
        count: Int,
        validateWithoutError: Boolean
    ): OnValidateEditText? = EditTextValidationState
        .onTextChanged(formValidation, type, text, start, count, validateWithoutError)
        ?.also { validate(type, it.text, it.validateWithoutError) }


    fun resetPassword() {
        viewModelScope.launch {
            // The getter is read once here, so the email and password come from the same helper
            // snapshot.
            resetPassword.let {
                _state.emit(ResetPasswordState.Loading)
                val response = resetPasswordUseCase.execute(it.email, it.password, validationCode)
                val result = when (response) {
                    is UseCaseResult.SuccessResult -> ResetPasswordState.ResetSuccess
                    is UseCaseResult.ErrorResult -> ResetPasswordState.Error(response.apiError)
                }
                _state.emit(result)
            }
        }
    }

    /**
     * Only the email and password types update the helper, and any other form type is ignored.
     */
    fun updateHelper(type: ResetPasswordFormType, s: String?) {
        when (type) {
            ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS -> resetPasswordHelper.setEmail(s)
            ResetPasswordFormType.RESET_PASSWORD_PASSWORD -> resetPasswordHelper.setPassword(s)
            else -> Unit
        }
    }

    fun validate(
        type: ResetPasswordFormType,
        text: String,
        validateWithoutError: Boolean
    ) {
        viewModelScope.launch {
            val errorType = EditTextValidationState.validateEditText(formValidation, type, text, validateWithoutError)
            val stringResource = errorMapper.getErrorResource(type, errorType)
            _validation.emit(EditTextUpdate(type, text, stringResource))
            // Runs after this field's update is emitted, so isValid covers every field, including
            // the one just checked.
            _isValid.emit(formValidation.validateAll())
        }
    }
}
