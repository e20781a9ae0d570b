/*
 * Feeds a new address entered in the UI into an asynchronous add-address call. For each
 * NewAddress, the superclass lambda builds the call through the companion's getAsyncObservable.
 * Factory creates flows bound to one injected AccountObservables.
 */
package com.dranelix.android.base.ui.flow.account

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow
import com.dranelix.core.RxUtils
import rx.Observable

class AccountAddAddressFlow @Inject constructor(accountObservables: AccountObservables) : SubjectUiFlow<AccountAddAddressFlow.NewAddress, String>({ address ->
    AccountAddAddressFlow.getAsyncObservable(accountObservables, address)
}) {
    // Carries the address fields unchanged, so nullable fields reach the call as null. The update
    // flow, by contrast, swaps most nulls for empty strings.
    class NewAddress(internal val personTitle: String?,
                     internal val firstName: String,
                     internal val lastName: String,
                     internal val email: String?,
                     internal val country: String,
                     internal val addressLine1: String,
                     internal val addressLine2: String?,
                     internal val city: String?,
                     internal val state: String?,
                     internal val zipCode: String?,
                     internal val phone1: String?,
                     internal val phone2: String?,
                     internal val primaryShipping: Boolean,
                     internal val primaryBilling: Boolean,
                     internal val isTransient: Boolean,
                     internal val pronunciationFirstName: String?,
                     internal val pronunciationLastName: String?,
                     internal val district: String?,
                     internal val pccc: String?)

    companion object {
        /**
         * Passes all nineteen fields by position in declaration order. Adding, removing or
         * reordering a field here must match the parameter order of getAddAddressObservable. The
         * resulting observable is wrapped by RxUtils.async.
         */
        private fun getAsyncObservable(observables: AccountObservables, address: NewAddress): Observable<String> =
                RxUtils.async(observables.getAddAddressObservable(
                        address.personTitle, address.firstName, address.lastName, address.email, address.country, address.addressLine1,
                        address.addressLine2, address.city, address.state, address.zipCode, address.phone1, address.phone2,
                        address.primaryShipping, address.primaryBilling, address.isTransient, address.pronunciationFirstName,
                        address.pronunciationLastName, address.district, address.pccc))
    }

    // Injectable, so callers can get new flow instances on demand, each using the same
    // AccountObservables.
    class Factory @Inject constructor(private val accountObservables: AccountObservables) {

        fun create(): AccountAddAddressFlow = AccountAddAddressFlow(accountObservables)
    }
}
