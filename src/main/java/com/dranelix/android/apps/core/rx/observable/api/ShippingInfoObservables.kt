/*
 * Wraps the bag's shipping-method lookup and shipping-info updates in Rx observables. Each call
 * builds a fresh request through a nested builder factory and runs it synchronously with
 * RequestManager.executeCall inside RxUtils.getObservable. The update observables map the response
 * into a Bag: on success the bag is first pushed into BagUtils app settings and then emitted. On
 * failure the SDK errors are turned into an ApiNewException with a localized message and thrown
 * inside map, so subscribers get them through onError. The only state is the two injected
 * factories.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.core.errors.ApiNewException
import com.dranelix.android.apps.utils.BagUtils
import com.dranelix.core.RxUtils
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.shippingdetails.error.GetShippingInfoErrors
import com.obrario.sdk.shippingdetails.error.UpdateShippingMethodsErrors
import com.obrario.sdk.shippingdetails.model.ShippingMethods
import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethodsFactory
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import javax.inject.Inject
import rx.Observable

class ShippingInfoObservables @Inject constructor(private val shippingMethodsFactory: ShippingMethodsBuilder.Factory, private val updateShippingInfoBuilderFactory: UpdateShippingInfoBuilder.Factory) {

    /**
     * Each read of this property builds a new request, so two reads run two separate calls; the
     * emitted value is the nullable response body from getShippingMethod.
     */
    val shippingMethods: Observable<ShippingMethods>
        get() = RxUtils.getObservable { shippingMethodsFactory.shippingMethods.getShippingMethod() }

    /**
     * Sends the chosen address id as a shipping-info update and emits the bag the server returns.
     */
    fun updateShippingAddressObservable(addressId: String): Observable<Bag> {
        return RxUtils.getObservable { updateShippingInfoBuilderFactory.updateShippingAddress(addressId).updateInfo() }
                .map { response ->
                    var bag = Bag()

                    // The empty Bag above is replaced on success, and the error branch always
                    // throws, so that empty bag is emitted only if isSuccessfulOrElse calls
                    // neither branch.
                    response.isSuccessfulOrElse(
                            {
                                // App settings are updated before the bag is emitted, so
                                // subscribers see settings that already match the new bag.
                                BagUtils.getInstance().updateAppSettings(it, false)
                                bag = it
                            },
                            { errors -> throw handleUpdateShippingInfoErrors(errors) })

                    bag
                }
    }

    /**
     * Same flow as the address update, but the request carries a shipping method id instead.
     */
    fun updateShippingMethodObservable(shippingMethodId: String): Observable<Bag> {
        return RxUtils.getObservable { updateShippingInfoBuilderFactory.updateShippingMethod(shippingMethodId).updateInfo() }
                .map { response ->
                    var bag = Bag()

                    response.isSuccessfulOrElse(
                            {
                                BagUtils.getInstance().updateAppSettings(it, false)
                                bag = it
                            },
                            { errors -> throw handleUpdateShippingInfoErrors(errors) })

                    bag
                }
    }

    /**
     * handle is given thirteen callbacks, and each one picks a message resource; every resulting
     * exception carries code 1. If handle invokes none of them, exception stays null and the
     * generic checkout message is used.
     */
    private fun handleUpdateShippingInfoErrors(updateShippingMethodsErrors: UpdateShippingMethodsErrors): ApiNewException {
        var exception: ApiNewException? = null

        updateShippingMethodsErrors.handle(
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_boutique_pickup_unavailable), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_invalid_boutique_format), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_invalid_shipping_method), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_invalid_packaging_option), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_out_of_jurisdiction), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_invalid_order_id), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_gift_and_store_delivery_not_allowed), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_delivery_with_cod_not_allowed), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_gift_with_cod_disabled), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_invalid_signature_option), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_missing_command_parameters), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.shipping_info_error_user_authority), 1) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_error_generic), 1) }
        )

        return exception ?: getDefaultError(R.string.checkout_error_generic)
    }

    /**
     * Builds an ApiNewException from a string resource with the same code 1 used for the specific
     * errors.
     */
    private fun getDefaultError(resourceId: Int): ApiNewException {
        return ApiNewException(NapApplication.getInstance().getString(resourceId), 1)
    }

    /**
     * Holds one prepared call; getShippingMethod executes it on the caller's thread and returns
     * only the body, so error details from GetShippingInfoErrors are not passed on.
     */
    class ShippingMethodsBuilder(private val getShippingMethodsCall: ApiCall<ShippingMethods, GetShippingInfoErrors>) {

        fun getShippingMethod(): ShippingMethods? {
            return RequestManager.executeCall(getShippingMethodsCall).body()
        }

        /**
         * Hands out a builder around a newly created request on every read of shippingMethods.
         */
        class Factory @Inject constructor(internal var getShippingMethodsFactory: GetShippingMethodsFactory) {

            internal val shippingMethods: ShippingMethodsBuilder
                get() = ShippingMethodsBuilder(getShippingMethodsFactory.createRequest())

        }
    }

    /**
     * Holds one prepared update call and returns the full ApiResponse, so the caller can branch on
     * success or on UpdateShippingMethodsErrors.
     */
    class UpdateShippingInfoBuilder(private val updateShippingInfoCall: ApiCall<Bag, UpdateShippingMethodsErrors>) {

        fun updateInfo(): ApiResponse<Bag, UpdateShippingMethodsErrors> {
            return RequestManager.executeCall(updateShippingInfoCall)
        }

        /**
         * Each method starts a new request from the factory and sets exactly one field on it
         * before wrapping it.
         */
        class Factory @Inject constructor(internal var updateShippingInfoFactory: UpdateShippingInfoFactory) {

            /**
             * The request carries only the address id.
             */
            internal fun updateShippingAddress(addressId: String): UpdateShippingInfoBuilder {
                return UpdateShippingInfoBuilder(updateShippingInfoFactory.createRequest().addressId(addressId))
            }

            /**
             * The request carries only the shipping method id.
             */
            internal fun updateShippingMethod(shippingMethodId: String): UpdateShippingInfoBuilder {
                return UpdateShippingInfoBuilder(updateShippingInfoFactory.createRequest().shippingMethodId(shippingMethodId))
            }

        }
    }
}
