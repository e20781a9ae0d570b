/*
 * Drives the guest order tracking screen. Each text change is validated per field, its result is
 * mapped to an error message and emitted as an edit text update, and overall form validity is
 * published as a state flow. Typed values are kept in a mutable helper through updateHelper,
 * separately from validation. getOrderDetails reads them to call the order details use case and
 * emits either an open details event or an error event.
 */
package com.dranelix.android.base.ui.guestordertracking.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType
import com.dranelix.android.base.ui.guestordertracking.factory.GuestOrderTrackingValidationFactory
import com.dranelix.android.base.ui.guestordertracking.mapper.GuestOrderTrackingErrorMapper
import com.dranelix.android.base.ui.guestordertracking.model.GuestOrderTracking
import com.dranelix.android.base.ui.guestordertracking.model.GuestOrderTrackingEvents
import com.dranelix.android.base.ui.guestordertracking.model.GuestOrderTrackingHelper
import com.dranelix.android.base.ui.guestordertracking.model.OpenOrderDetails
import com.dranelix.android.base.ui.guestordertracking.model.ShowErrorMessage
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.orderdetails.usecase.GetOrderDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GuestOrderTrackingViewModel @Inject constructor(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val validationFactory: GuestOrderTrackingValidationFactory,
    private val errorMapper: GuestOrderTrackingErrorMapper
) : BaseViewModel() {
    private val _guestOrderTrackingEvents = FlowFactory.singleEvent<GuestOrderTrackingEvents>()
    private val _validation = FlowFactory.singleEvent<EditTextUpdate<GuestOrderTrackingFormType>>()
    private val _isValid = MutableStateFlow(false)
    /**
     * Mutable store of the latest typed values, both starting as null. Only updateHelper writes to
     * it, so the view must call it for getOrderDetails to see current input.
     */
    private val guestOrderTrackingHelper = GuestOrderTrackingHelper(null, null)

    /**
     * Built on first use, so the validation map is created by the first text change or validate
     * call rather than at construction.
     */
    private val formValidation by lazy {
        validationFactory.create()
    }

    val guestOrderTrackingEvents: Flow<GuestOrderTrackingEvents>
        get() = _guestOrderTrackingEvents
    /**
     * Rebuilt from the helper on every read.
     */
    val guestOrderTracking: GuestOrderTracking
        get() = guestOrderTrackingHelper.toGuestOrderTracking()
    val validation: Flow<EditTextUpdate<GuestOrderTrackingFormType>>
        get() = _validation
    val isValid: StateFlow<Boolean>
        get() = _isValid

    override fun reloadOnReconnect() {}

    fun getOrderDetails() {
        viewModelScope.launch {
            // Reading guestOrderTracking once here means the request and the success event both
            // use the order number and email from the same snapshot.
            with(guestOrderTracking) {
                val result = getOrderDetailsUseCase(
                    orderId = orderNumber,
                    email = email
                )
                // A success opens the order details with the email that was queried, and any error
                // result becomes the single ShowErrorMessage event.
                val guestOrderTrackingEvent = when (result) {
                    is UseCaseResult.SuccessResult -> {
                        OpenOrderDetails(
                            orderDetails = result.value,
                            guestEmail = email,
                        )
                    }
                    is UseCaseResult.ErrorResult -> ShowErrorMessage
                }
                _guestOrderTrackingEvents.emit(guestOrderTrackingEvent)
            }
        }
    }

    fun onTextChange(
        type: GuestOrderTrackingFormType,
        text: String,
        start: Int,
        before: Int,
        isFocused: Boolean
    ) {
        // When onTextChanged returns null, no validation runs; otherwise the state's text and its
        // validate-without-error flag are passed on.
        EditTextValidationState.onTextChanged(formValidation, type, text, start, before, isFocused)?.let { state ->
            validate(type, state.text, state.validateWithoutError)
        }
    }

    fun updateHelper(type: GuestOrderTrackingFormType, s: String?) {
        when (type) {
            GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_EMAIL_ADDRESS -> guestOrderTrackingHelper.email = s
            GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_ORDER_NUMBER -> guestOrderTrackingHelper.orderNumber = s
            else -> {}
        }
    }

    fun validate(formType: GuestOrderTrackingFormType, text: String, validateWithoutError: Boolean) {
        viewModelScope.launch {
            val errorType = EditTextValidationState.validateEditText(
                formValidation,
                formType,
                text,
                validateWithoutError
            )
            val error = errorMapper.getErrorResource(formType, errorType)
            val editTextChange = EditTextUpdate(formType, text, error)
            _validation.emit(editTextChange)
            // Overall validity is recomputed after each field check and emitted after that field's
            // update, so observers get the field result before the form-wide flag changes.
            _isValid.emit(formValidation.validateAll())
        }
    }
}
