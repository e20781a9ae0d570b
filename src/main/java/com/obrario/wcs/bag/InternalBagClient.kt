/*
 * Retrofit interface for the bag endpoints, all under {storeId}/cart/@self, plus the request and
 * reply bodies they carry. Each method returns a ComposableApiCall whose error side is the raw
 * ApiRawErrorEmitter. The request factories wrap these calls in the session-handling call and map
 * errors to InternalBagErrors or InternalGetCheckoutErrors. Every write except checkout answers
 * with a Bag, so the caller can read the new bag state from the reply. The count endpoint returns
 * InternalBagCount, which the count request unwraps to an Int.
 */
package com.obrario.wcs.bag

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.bag.model.BagPreview
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.PaymentMethods
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.shippingdetails.model.ShippingMethods
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The commerce API's bag (cart) endpoints. */
interface InternalBagClient {

    @GET("{storeId}/cart/@self")
    fun getBag(@Path("storeId") storeId: String): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * targetStore is non-null, so it is always sent as a query parameter.
     */
    @GET("{storeId}/cart/@self/preview")
    fun getBagPreview(@Path("storeId") storeId: String, @Query("targetStore") targetStore: String): ComposableApiCall<BagPreview, ApiRawErrorEmitter>

    /**
     * Replies with only a count, wrapped in InternalBagCount.
     */
    @GET("{storeId}/cart/@self/count")
    fun getBagCount(@Path("storeId") storeId: String): ComposableApiCall<InternalBagCount, ApiRawErrorEmitter>

    @POST("{storeId}/cart/@self/items")
    fun addToBag(@Path("storeId") storeId: String, @Body body: InternalBagTransaction, @HeaderMap headers: Map<String, String>,
                 @Query("includeShoppingCart") includeShoppingCart: Boolean?): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /** Sets the quantity of each line given; a quantity of 0 takes the line out. */
    @PUT("{storeId}/cart/@self/items")
    fun updateBag(@Path("storeId") storeId: String, @Body body: InternalBagTransaction, @Query("includeShoppingCart") includeShoppingCart: Boolean?): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * A null naptchaToken omits the query parameter; the code itself goes in the InternalPromotion
     * body.
     */
    @POST("{storeId}/cart/@self/promotion")
    fun setPromotion(@Path("storeId") storeId: String, @Body body: InternalPromotion, @Query("naptchaToken") naptchaToken: String?): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * promoCode is URL-encoded into its own path segment, so a code with reserved characters stays
     * one segment.
     */
    @DELETE("{storeId}/cart/@self/promotion/{promoCode}")
    fun deletePromotion(@Path("storeId") storeId: String, @Path("promoCode") promoCode: String): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * Has no body; a null clearMessages sends no query parameter.
     */
    @POST("{storeId}/cart/@self/calculate")
    fun orderCalculate(@Path("storeId") storeId: String, @Query("clearMessages") clearMessages: Boolean?): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * emptyResult is a non-null Boolean, so it is always sent.
     */
    @GET("{storeId}/cart/@self/payment_methods")
    fun getPaymentMethods(@Path("storeId") storeId: String, @Query("emptyResult") emptyResult: Boolean): ComposableApiCall<PaymentMethods, ApiRawErrorEmitter>

    /**
     * Takes only the store id, with no body or query parameters.
     */
    @GET("{storeId}/cart/@self/shipping_methods")
    fun getShippingMethods(@Path("storeId") storeId: String): ComposableApiCall<ShippingMethods, ApiRawErrorEmitter>

    /**
     * Uses PUT with the shipping info as the body and replies with the updated Bag.
     */
    @PUT("{storeId}/cart/@self/shipping_info")
    fun updateShippingInfo(@Path("storeId") storeId: String, @Body body: InternalShippingInfo): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * Adds a payment instruction with POST; each metadata entry becomes a query parameter, and an
     * empty map sends none.
     */
    @POST("{storeId}/cart/@self/payment_instruction")
    fun addPaymentInstruction(@Path("storeId") storeId: String, @Body body: InternalPaymentInstruction, @QueryMap metadata: Map<String, String>): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * Uses the same body type as addPaymentInstruction but with PUT; params entries become query
     * parameters.
     */
    @PUT("{storeId}/cart/@self/payment_instruction")
    fun updatePaymentInstruction(@Path("storeId") storeId: String, @Body body: InternalPaymentInstruction, @QueryMap params: Map<String, String>): ComposableApiCall<Bag, ApiRawErrorEmitter>

    /**
     * The only write here that replies with Checkout instead of Bag; metadata entries become query
     * parameters.
     */
    @POST("{storeId}/cart/@self/checkout")
    fun checkout(@Path("storeId") storeId: String, @Body body: InternalCheckout, @QueryMap metadata: Map<String, String>): ComposableApiCall<Checkout, ApiRawErrorEmitter>

    /**
     * Has no body; the params entries are the only input besides the store id.
     */
    @POST("{storeId}/cart/@self/checkout_profile")
    fun applyCheckoutProfile(@Path("storeId") storeId: String, @QueryMap params: Map<String, String>): ComposableApiCall<Bag, ApiRawErrorEmitter>
}

/**
 * Body for setPromotion; deletePromotion instead takes the code in the path.
 */
data class InternalPromotion(val promoCode: String)

/** Where and how the bag is delivered; null fields are left as they are. */
data class InternalShippingInfo(val addressId: String? = null, val shippingMethodId: String? = null, val requestedDate: String? = null,
                                val requestedTimeSlot: Int? = null, val isGift: Boolean? = null, val giftLabel: String? = null,
                                val giftMessage: String? = null, val packagingOption: PackagingOptionType? = null,
                                val signatureRequired: Boolean? = null)

/** A payment instruction for the bag; null fields are not sent. */
data class InternalPaymentInstruction(
    val paymentMethod: String,
    val gatewayTransactionToken: String? = null,
    val savePayment: Boolean? = null,
    val billingAddressId: String? = null,
    val returnUrl: String? = null,
    val cancelUrl: String? = null,
    val cvvEntered: Boolean? = null,
    val apiToken: String? = null,
    val brand: String? = null,
    val cardType: String? = null,
    val cardHolderName: String? = null,
    val lastFourDigits: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val sdkName: String? = null,
    val sdkVersion: String? = null,
    val primary: Boolean? = null,
    val paypalUserAccountId: String? = null,
    val paypalBillingAgreement: String? = null,
    val saveCard: Boolean? = null,
    val token: String? = null
)

/** The order placement: what the payment step needs besides the bag. */
data class InternalCheckout(
    val includePaypalTransactionFlow: Boolean = false,
    val orderId: String? = null,
    val returnUrl: String? = null,
    val cancelUrl: String? = null,
    val cvv: String? = null,
    val clientMetaDataId: String? = null,
    val beaconSessionId: String? = null,
    val tpSession: String? = null,
    val dduAcceptance: Boolean? = null
)

/**
 * Body shared by addToBag (POST) and updateBag (PUT); only the HTTP method tells them apart.
 */
data class InternalBagTransaction(val items: List<BagTransactionItem>)

/**
 * The default of 0 applies whenever an instance is built without a count.
 */
data class InternalBagCount(val count: Int = 0)
