package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.account.address.request.addaddress.AddAddressRequest
import com.obrario.sdk.addcard.AddCardRequest
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.checkout.GetCheckoutRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.sdk.user.error.RecoverPasswordErrors
import com.obrario.sdk.user.request.recoverpassword.RecoverPasswordRequest
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.request.addcard.AddCardRequest as WalletAddCardRequest
import kotlin.jvm.internal.Ref
import rx.functions.Func0
import rx.functions.Func1

internal class AccountObservables {

    private class AddAddressRequestCall(private val addAddressesRequest: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            // The request is read from the ref when call() runs, not when this is built, so it
            // uses whatever was stored last. A value of another type fails the cast.
            return RequestManager.executeCall(addAddressesRequest.element as AddAddressRequest)
        }
    }

    private class AddressIdCapture(private val result: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            result.element = it
        }
    }

    private class AddAddressErrorHandler(private val owner: AddAddressResponseMapper) : Function1<AddAddressErrors, Unit> {
        override fun invoke(it: AddAddressErrors) {
            // Throws whatever the handler builds from the errors, so the error branch never
            // returns a value to the mapper.
            throw owner.observables.handleAddAddressErrors(it)
        }
    }

    /**
     * Turns the response into the new address id, or into a thrown error built from
     * AddAddressErrors.
     */
    private class AddAddressResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<String, AddAddressErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, AddAddressErrors>): String {
            val result = Ref.ObjectRef<String>()
            // "" is returned only if neither callback runs. Errors throw before the return is
            // reached.
            result.element = ""
            rawResponse.isSuccessfulOrElse(AddressIdCapture(result), AddAddressErrorHandler(this))
            return result.element
        }
    }

    private class AddCardToCheckoutCall(private val addCardRequest: AddCardRequest) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(addCardRequest)
        }
    }

    private class TokenCapture(private val token: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            token.element = it
        }
    }

    /**
     * Builds the error with the same wallet handler that AddCardToWalletErrorHandler uses.
     */
    private class AddCardToCheckoutErrorHandler(private val owner: AddCardToCheckoutMapper) : Function1<AddCardErrors, Unit> {
        override fun invoke(it: AddCardErrors) {
            throw owner.observables.handleAddCardToWalletErrors(it)
        }
    }

    private class AddCardToCheckoutMapper(val observables: AccountObservables) : Func1<ApiResponse<String, AddCardErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, AddCardErrors>): String {
            val result = Ref.ObjectRef<String>()
            result.element = ""
            rawResponse.isSuccessfulOrElse(TokenCapture(result), AddCardToCheckoutErrorHandler(this))
            return result.element
        }
    }

    private class AddCardToWalletCall(private val addCardRequest: WalletAddCardRequest) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(addCardRequest)
        }
    }

    /**
     * The Void payload carries no data. Success is signalled only by setting the flag.
     */
    private class SuccessFlagSetter(private val isSuccessful: Ref.BooleanRef) : Function1<Void?, Unit> {
        override fun invoke(it: Void?) {
            isSuccessful.element = true
        }
    }

    private class AddCardToWalletErrorHandler(private val owner: AddCardToWalletMapper) : Function1<AddCardErrors, Unit> {
        override fun invoke(it: AddCardErrors) {
            throw owner.observables.handleAddCardToWalletErrors(it)
        }
    }

    private class AddCardToWalletMapper(val observables: AccountObservables) : Func1<ApiResponse<Void, AddCardErrors>, Boolean> {
        override fun call(rawResponse: ApiResponse<Void, AddCardErrors>): Boolean {
            val result = Ref.BooleanRef()
            // Stays false only if neither callback runs. Errors throw instead of returning false.
            result.element = false
            rawResponse.isSuccessfulOrElse(SuccessFlagSetter(result), AddCardToWalletErrorHandler(this))
            return result.element
        }
    }

    /**
     * Updates app settings from the bag before passing the same bag downstream, so later steps see
     * settings that match it.
     */
    private object PaymentMethodBagMapper : Func1<Bag, Bag> {
        override fun call(rawResponse: Bag): Bag {
            BagUtils.getInstance().updateAppSettings(rawResponse)
            return rawResponse
        }
    }

    /**
     * Reads the request from the ref when the call runs. A value other than GetCheckoutRequest
     * fails the cast.
     */
    private class CheckoutCall(private val createRequest: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(createRequest.element as GetCheckoutRequest)
        }
    }

    private class CheckoutCapture(private val checkout: Ref.ObjectRef<Checkout>) : Function1<Checkout, Unit> {
        override fun invoke(it: Checkout) {
            checkout.element = it
        }
    }

    private class CheckoutErrorHandler(private val owner: CheckoutMapper) : Function1<GetCheckoutErrors, Unit> {
        override fun invoke(it: GetCheckoutErrors) {
            throw owner.observables.handleGetCheckoutErrors(it)
        }
    }

    private class CheckoutMapper(val observables: AccountObservables) : Func1<ApiResponse<Checkout, GetCheckoutErrors>, Checkout> {
        override fun call(rawResponse: ApiResponse<Checkout, GetCheckoutErrors>): Checkout {
            val result = Ref.ObjectRef<Checkout>()
            // A blank Checkout is returned only if neither callback runs. The error branch throws.
            result.element = Checkout()
            rawResponse.isSuccessfulOrElse(CheckoutCapture(result), CheckoutErrorHandler(this))
            return result.element
        }
    }

    private class RecoverPasswordCall(private val request: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(request.element as RecoverPasswordRequest)
        }
    }

    private class UserIdCapture(private val userId: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            userId.element = it
        }
    }

    private class RecoverPasswordErrorHandler(private val owner: RecoverPasswordMapper) : Function1<RecoverPasswordErrors, Unit> {
        override fun invoke(it: RecoverPasswordErrors) {
            throw owner.observables.handleRecoverPasswordErrors(it)
        }
    }

    /**
     * Turns the response into the user id, or into a thrown error built from
     * RecoverPasswordErrors.
     */
    private class RecoverPasswordMapper(val observables: AccountObservables) : Func1<ApiResponse<String, RecoverPasswordErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, RecoverPasswordErrors>): String {
            val result = Ref.ObjectRef<String>()
            result.element = ""
            rawResponse.isSuccessfulOrElse(UserIdCapture(result), RecoverPasswordErrorHandler(this))
            return result.element
        }
    }
}
