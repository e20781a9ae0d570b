/*
 * Turns four order requests into Rx Observables: order history, order details, an order's details
 * for returns, and submitting a return. Each method builds a request from one of the injected
 * factories and runs it with RequestManager.executeCall inside RxUtils.getObservable. It then maps
 * the raw response: on success it emits the payload, and on failure it throws the ApiNewException
 * made by the matching handle method, so subscribers get it through onError. Every such exception
 * pairs a localized message from NapApplication with a code: 9 for an expired session, 30 for one
 * order-details failure, and 1 for anything else.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.order.error.OrderDetailsErrors
import com.obrario.sdk.account.order.error.OrderHistoryErrors
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.model.Returns
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import com.obrario.wcs.account.order.getreturnorderdetails.GetReturnOrderDetailsFactory
import com.obrario.wcs.account.order.getreturnorderdetails.ReturnOrderErrors
import com.obrario.wcs.account.order.returnorder.ReturnOrderFactory
import com.obrario.wcs.account.order.returnorder.ReturnOrderRequest
import javax.inject.Inject
import rx.Observable

/**
 * The class holds only the four injected factories as read-only properties and keeps no state
 * between calls.
 */
class OrdersObservables @Inject constructor(
        private val orderHistoryFactory: GetOrderHistoryFactory,
        private val orderDetailFactory: GetOrderDetailsFactory,
        private val returnOrderDetailFactory: GetReturnOrderDetailsFactory,
        private val returnOrderFactory: ReturnOrderFactory) {

    fun getOrderHistoryObservable(): Observable<List<Order>> {
        return RxUtils.getObservable {
            // The request is created inside the lambda, so each observable builds its own request
            // rather than sharing one.
            RequestManager.executeCall(orderHistoryFactory.createRequest().sortBy(1))
        }
                .map { rawResponse ->
                    var orders: List<Order> = emptyList()
                    // On success the orders are sorted newest first by placedDate, so placed dates
                    // of 3 May and 1 June emit as June, then May. On failure, throwing inside map
                    // turns the mapped error into onError. The empty default is returned only if
                    // the success callback never assigns it.
                    rawResponse.isSuccessfulOrElse({ orders = it.sortedByDescending { it.placedDate } }, { throw handleOrderErrors(it) })
                    orders
                }
    }

    fun getOrderDetailsObservable(externalOrderId: String): Observable<OrderDetails> {
        return RxUtils.getObservable { RequestManager.executeCall(orderDetailFactory.createRequest(externalOrderId)) }
                .map { rawResponse ->
                    var orderDetails: OrderDetails? = null
                    rawResponse.isSuccessfulOrElse({ orderDetails = it }, { throw handleOrderDetailsErrors(it) })
                    // If the success callback did not assign a value, the !! throws a
                    // NullPointerException, which also reaches subscribers as an error.
                    orderDetails!!
                }
                .onErrorResumeNext {
                    // onErrorResumeNext also sees the exceptions thrown in map above. An error
                    // whose message contains this text, in any letter case, is rethrown as code 30
                    // with the same message. A null message makes the safe call yield null, not
                    // true, so that error passes through unchanged, as does every other error.
                    if (it.message?.contains("internalproductdetails.getpartnumber", ignoreCase = true) == true) {
                        Observable.error<OrderDetails>(ApiNewException(it.message, 30))
                    } else {
                        Observable.error<OrderDetails>(it)
                    }
                }
    }

    internal fun handleOrderErrors(errors: OrderHistoryErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        // Each OrderHistoryErrors case sets a localized message. Only notAuthenticated uses code
        // 9, and every other case uses code 1.
        errors.handle(invalidDate = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_date_error), 1) },
                invalidPageNumber = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_page_number_error), 1) },
                invalidPageSize = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_page_size_error), 1) },
                notAuthenticated = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9) },
                default = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_error), 1) }
        )
        // This fallback covers the case where handle runs none of the callbacks, so the method
        // always returns an exception.
        return apiNewException ?: ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_error), 1)
    }

    internal fun handleOrderDetailsErrors(errors: OrderDetailsErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        // The details cases follow the same pattern as the history ones: notAuthenticated uses
        // code 9 and the rest use code 1.
        errors.handle(notAuthorizedToRequestOrder = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_not_authorised_error), 1) },
                invalidUserType = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_user_type_error), 1) },
                orderIdIsNullOrEmpty = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_order_id_empty_error), 1) },
                invalidStoreId = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_store_id_error), 1) },
                notAuthenticated = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9) },
                default = { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_error), 1) }
        )
        return apiNewException ?: ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_error), 1)
    }

    /** The order as the return screens show it; [forReturn] asks for it as it stands for a new return. */
    fun getReturnOrderDetailsObservable(externalOrderId: String, forReturn: Boolean): Observable<OrderDetails> {
        // Unlike order details, failures here go straight to handleReturnErrors, and no error is
        // rewritten to code 30.
        return RxUtils.getObservable { RequestManager.executeCall(returnOrderDetailFactory.createRequest(externalOrderId, forReturn)) }
                .map { rawResponse ->
                    var orderDetails: OrderDetails? = null
                    rawResponse.isSuccessfulOrElse({ orderDetails = it }, { throw handleReturnErrors(it) })
                    orderDetails!!
                }
    }

    /**
     * Sends a return of [returnLines]; [bankDetails] (for refunds by bank transfer) are keyed by
     * the request's field names (accountName, accountNo, bankCode, bankName, branchCity,
     * branchName, sortCode, swiftCode); other keys are ignored.
     */
    fun getReturnOrderObservable(externalOrderId: String, returnLines: List<ReturnOrderLines>, bankDetails: Map<String, String>): Observable<Returns> {
        // The request is kept in a var because each setter's returned request is assigned back.
        // With an empty map, only the order id and the lines are sent.
        var request: ReturnOrderRequest = returnOrderFactory.createRequest(externalOrderId, returnLines)
        // Entries are applied in the map's iteration order. For example, sortCode=12 and iban=X
        // sets only sortCode, and the unmatched key leaves the request as it was.
        bankDetails.forEach { (field, value) ->
            request = when (field) {
                "accountName" -> request.accountName(value)
                "accountNo" -> request.accountNo(value)
                "bankCode" -> request.bankCode(value)
                "bankName" -> request.bankName(value)
                "branchCity" -> request.branchCity(value)
                "branchName" -> request.branchName(value)
                "sortCode" -> request.sortCode(value)
                "swiftCode" -> request.swiftCode(value)
                else -> request
            }
        }
        // The final request is copied into a val, so the lambda captures a fixed reference rather
        // than the mutable var.
        val call = request
        return RxUtils.getObservable { RequestManager.executeCall(call) }
                .map { rawResponse ->
                    var returns: Returns? = null
                    // Submitting a return uses the same error mapping as fetching the return
                    // details.
                    rawResponse.isSuccessfulOrElse({ returns = it }, { throw handleReturnErrors(it) })
                    returns!!
                }
    }

    /** A return's errors: an expired session gives code 9, anything else code 1 with the server's message. */
    internal fun handleReturnErrors(errors: ReturnOrderErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        // ifEmpty only replaces an empty server message. A message made only of whitespace is
        // passed through as it is.
        errors.handle({ apiNewException = ApiNewException(it.errorMessage.ifEmpty { NapApplication.getInstance().getString(R.string.order_invalid_error) }, 1) },
                { apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9) })
        // This fallback applies if handle runs neither callback.
        return apiNewException ?: ApiNewException(NapApplication.getInstance().getString(R.string.order_invalid_error), 1)
    }
}
