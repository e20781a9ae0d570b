/*
 * Builds each checkout SDK request from the domain models, adding only the optional values that
 * are set, and runs it through the private execute helper. That helper turns a missing response,
 * an empty body or an SDK error set into a RepositoryResult. Each public method supplies its own
 * error mapper: handleGetBagErrors for the checkout profile, checkoutError for placing the order,
 * and sessionError for the rest. Every default error uses the checkout unknown-error string with
 * type UNSPECIFIED.
 */
package com.dranelix.domain.checkout.repository

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.sdk.error.model.PaymentFailedError
import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.bag.applyCheckoutProfile.ApplyCheckoutProfileFactory
import com.obrario.wcs.bag.checkout.GetCheckoutFactory
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory
import javax.inject.Inject

/**
 * Checkout's requests to the commerce SDK. A failed call gives the bag's errors by their kind for
 * the checkout profile, the order's errors (as the older checkout screen showed them) for placing
 * the order; for the other calls an expired session by its kind and anything else checkout's
 * generic error.
 */
class CheckoutRepository @Inject constructor(
    private val applyCheckoutProfileFactory: ApplyCheckoutProfileFactory,
    private val updateShippingInfoFactory: UpdateShippingInfoFactory,
    private val addPaymentMethodFactory: AddPaymentMethodFactory,
    private val updatePaymentMethodFactory: UpdatePaymentMethodFactory,
    private val getCheckoutFactory: GetCheckoutFactory,
    private val addCardToCheckoutFactory: AddCardToCheckoutFactory,
) {

    /** Applies the customer's saved checkout profile (addresses, payment) to the bag. */
    suspend fun applyCheckoutProfile(): RepositoryResult<Bag> =
        execute(applyCheckoutProfileFactory.createRequest()) { GetBagErrorsExtensions.handleGetBagErrors(it) }

    /** Sends only the details [info] holds; the answer is the updated bag. */
    suspend fun updateShippingInfo(info: UpdateShippingInfo): RepositoryResult<Bag> {
        // Each setter's return value is stored back in request, so the request is built up one
        // optional field at a time and a null field adds nothing.
        var request = updateShippingInfoFactory.createRequest()
        info.addressId?.let { request = request.addressId(it) }
        info.shippingMethodId?.let { request = request.shippingMethodId(it) }
        info.requestedDate?.let { request = request.requestedDate(it) }
        info.requestedTimeSlot?.let { request = request.requestedTimeSlot(it) }
        info.signatureRequired?.let { request = request.signatureRequired(it) }
        info.packagingOptionType?.let { request = request.packagingOption(it) }
        info.isGift?.let { request = request.isGift(it) }
        info.giftLabel?.let { request = request.giftLabel(it) }
        info.giftMessage?.let { request = request.giftMessage(it) }
        return execute(request) { sessionError(it) }
    }

    /** Changes the bag's payment; only the details [instruction] holds are sent. */
    suspend fun updatePaymentInstruction(instruction: UpdatePaymentInstruction): RepositoryResult<Bag> {
        // Only the payment method is required by the factory; the rest of the instruction is
        // optional.
        var request = updatePaymentMethodFactory.createRequest(instruction.paymentMethod)
        instruction.billingAddressId?.let { request = request.billingAddressId(it) }
        // payerID goes out as the PayPal user account id.
        instruction.payerID?.let { request = request.paypalUserAccountId(it) }
        // The parameters from the payment redirect are attached unchanged as additional
        // parameters.
        instruction.redirectUrlOperationParameters?.let { request = request.additionalParameters(it) }
        return execute(request) { sessionError(it) }
    }

    /** Sets the bag's payment method; a card goes with its token and details, PayPal with its billing agreement. */
    suspend fun addPaymentInstruction(instruction: AddPaymentInstruction): RepositoryResult<Bag> {
        // Fields are added in this order, and any null one is skipped.
        var request = addPaymentMethodFactory.createRequest(instruction.paymentMethod)
        instruction.billingAddressId?.let { request = request.billingAddressId(it) }
        instruction.returnUrl?.let { request = request.returnUrl(it) }
        instruction.cancelUrl?.let { request = request.cancelUrl(it) }
        // saveCard and cvvEntered are only sent together with a card token. Without a token, both
        // flags are dropped even when true.
        instruction.cardToken?.let { request = request.apiToken(it).saveCard(instruction.saveCard).cvvEntered(instruction.cvvEntered) }
        instruction.cardType?.let { request = request.cardType(it) }
        instruction.cardHolderName?.let { request = request.cardHolderName(it) }
        instruction.lastFourDigits?.let { request = request.lastFourDigits(it) }
        instruction.expireMonth?.let { request = request.expiryMonth(it) }
        instruction.expireYear?.let { request = request.expiryYear(it) }
        instruction.billingAgreement?.let { request = request.paypalBillingAgreement(it) }
        // savePayment is only ever set to true; a false value leaves it off the request.
        if (instruction.saveBillingAgreementPayment) request = request.savePayment(true)
        return execute(request) { sessionError(it) }
    }

    /**
     * Authorises the saved card [cardId] with its security code for this checkout, as the older
     * checkout screen did (no card details, only the card and its code).
     */
    suspend fun authoriseCard(cardId: String, cvv: String): RepositoryResult<String> =
        execute(
            addCardToCheckoutFactory.createRequest("", "", 0, 0, "", "", "", Lifecycle.PERSISTENT, PaymentSystem.GPS).cvv(cvv).cardId(cardId)
        ) { sessionError(it) }

    /** Places the order for the bag, with the customer's consents and the payment's extras. */
    suspend fun checkout(checkout: CompleteCheckout): RepositoryResult<Checkout> {
        // The first argument is true exactly when a PayPal fingerprint is present. A null header
        // map is passed as an empty map.
        var request = getCheckoutFactory.createRequest(checkout.payPalFingerPrint != null, checkout.paymentMethodHeader.orEmpty())
        // An empty order id is treated like a missing one and is not sent, and neither is the id
        // of a null bag.
        checkout.bag?.orderId?.takeIf { it.isNotEmpty() }?.let { request = request.orderId(it) }
        checkout.returnUrl?.let { request = request.returnUrl(it) }
        checkout.cancelUrl?.let { request = request.cancelUrl(it) }
        checkout.cvv?.let { request = request.cvv(it) }
        checkout.payPalFingerPrint?.let { request = request.clientMetaDataId(it) }
        // Only acceptance adds anything; false sends nothing about DDU.
        if (checkout.hasUserAcceptedDduConsents) request = request.dduAcceptance()
        return execute(request) { checkoutError(it) }
    }

    /**
     * Shared by every public call. RequestManager.executeCall yields a response and an error. With
     * no response, that error is returned, or the default checkout error if it is null too.
     */
    private suspend fun <T, E : ApiErrorEmitter> execute(call: ApiCall<T, E>, mapErrors: (E) -> ApiError): RepositoryResult<T> {
        val (response, apiError) = RequestManager.executeCall(call, CHECKOUT_ERROR)
        response ?: return RepositoryResult.ErrorResult(apiError ?: ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED))
        // This default is kept when the call succeeds with a null body, so an empty successful
        // answer is reported as the generic checkout error.
        var result: RepositoryResult<T> = RepositoryResult.ErrorResult(ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED))
        // SDK errors go through the caller's mapErrors, which decides the message and type.
        response.isSuccessfulOrElse({ body -> if (body != null) result = RepositoryResult.SuccessResult(body) },
            { errors -> result = RepositoryResult.ErrorResult(mapErrors(errors)) })
        return result
    }

    /**
     * The first handle callback keeps the default checkout error; the second replaces it with the
     * session-expired message and the EXPIRED_SESSION type.
     */
    private fun sessionError(errors: SessionErrorEmitter): ApiError {
        var error = ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED)
        errors.handle({}, { error = ApiError(SESSION_ERROR, ApiErrorType.EXPIRED_SESSION) })
        return error
    }

    private fun checkoutError(errors: GetCheckoutErrors): ApiError {
        var error = ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED)
        // set builds a ready handler: given a string id and a type, it returns a callback that
        // ignores its argument and stores that error. This lets each position of handle below be
        // filled directly.
        val set = { id: Int, type: ApiErrorType -> { _: Any -> error = ApiError(StringResource.fromId(id), type) } }
        val unknown = set(R.string.checkout_unknown_error, ApiErrorType.UNSPECIFIED)
        val outOfStock = set(R.string.checkout_items_out_of_stock_error, ApiErrorType.UNSPECIFIED)
        // A payment failure keeps the bag the back end sent, if any, in a map under
        // PAYMENT_FAILED_BAG as the third ApiError argument; with no bag that argument is null.
        val paymentFailed = { failed: PaymentFailedError ->
            error = ApiError(StringResource.fromId(R.string.checkout_error_payment_failed), ApiErrorType.PAYMENT_FAILED, failed.bag?.let { mapOf(PAYMENT_FAILED_BAG to it) })
        }
        // By position, in the order of the handler's parameters.
        errors.handle(
            outOfStock, outOfStock, unknown, paymentFailed, unknown, unknown, unknown, unknown,
            outOfStock, outOfStock, set(R.string.checkout_error_missing_cvv, ApiErrorType.UNSPECIFIED), unknown, unknown, unknown,
            outOfStock, unknown, unknown, set(R.string.checkout_order_modified_error, ApiErrorType.ERR_ORDER_MODIFIED),
            set(R.string.checkout_error_invalid_taxpayerid, ApiErrorType.UNSPECIFIED), set(R.string.checkout_unknown_error, ApiErrorType.DDU_NOT_ACCEPTED),
            unknown, unknown, unknown, unknown, unknown, unknown, unknown, unknown, paymentFailed,
            unknown, unknown, set(R.string.session_expired_error, ApiErrorType.EXPIRED_SESSION), unknown,
        )
        // This stays the generic checkout error unless handle invoked one of the callbacks above.
        return error
    }

    companion object {
        /** The key under which a failed payment's error carries the bag the back end sent. */
        const val PAYMENT_FAILED_BAG = "CHECKOUT_PAYMENT_FAILED_BAG"


        /**
         * The message of every default error in this class.
         */
        private val CHECKOUT_ERROR = StringResource.fromId(R.string.checkout_unknown_error)
        /**
         * The message of the expired-session error set by sessionError.
         */
        private val SESSION_ERROR = StringResource.fromId(R.string.session_expired_error)
    }
}
