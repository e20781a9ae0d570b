/*
 * Sends an edited address, identified by its addressId, to an asynchronous update-by-id call. For
 * each EditedAddress, the superclass lambda calls getAsyncObservable. That method packs the fields
 * into an AccountAddressFields and wraps the resulting observable with RxUtils.async. Factory
 * makes flows that share one injected AccountObservables.
 */
package com.dranelix.android.base.ui.flow.account

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.AccountAddressFields
import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow
import com.dranelix.core.RxUtils
import rx.Observable

class AccountUpdateAddressFlow @Inject constructor(observables: AccountObservables) : SubjectUiFlow<AccountUpdateAddressFlow.EditedAddress, String>({ editedAddress ->
    getAsyncObservable(observables, editedAddress)
}) {

    // Unlike NewAddress, this type has an addressId that names the address to change, and it has
    // no isTransient flag. The other fields keep the same order.
    class EditedAddress(internal val addressId: String,
                        internal val personTitle: String?,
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
                        internal val pronunciationFirstName: String?,
                        internal val pronunciationLastName: String?,
                        internal val district: String?,
                        internal val pccc: String?)

    companion object {

        /**
         * Converts most nullable fields to empty strings, so a missing city or phone2 is sent as
         * an empty string rather than null. The exceptions are state, zipCode and the two
         * pronunciation names, which pass through as null. Arguments are positional, so their
         * order must match the AccountAddressFields constructor. The function is public, so the
         * same call can be built without a flow.
         */
        fun getAsyncObservable(accountObservables: AccountObservables, editedAddress: EditedAddress): Observable<String> =
                RxUtils.async(accountObservables.getUpdateAddressByIdObservable(
                        AccountAddressFields(
                                editedAddress.addressId,
                                editedAddress.personTitle ?: "",
                                editedAddress.firstName,
                                editedAddress.lastName,
                                editedAddress.email ?: "",
                                editedAddress.country,
                                editedAddress.addressLine1,
                                editedAddress.addressLine2 ?: "",
                                editedAddress.city ?: "",
                                editedAddress.state,
                                editedAddress.zipCode,
                                editedAddress.phone1 ?: "",
                                editedAddress.phone2 ?: "",
                                editedAddress.primaryShipping,
                                editedAddress.primaryBilling,
                                editedAddress.pronunciationFirstName,
                                editedAddress.pronunciationLastName,
                                editedAddress.district ?: "",
                                editedAddress.pccc ?: "")))
    }

    // Each create call returns a new flow built on the same AccountObservables.
    class Factory @Inject constructor(private val accountObservables: AccountObservables) {

        fun create(): AccountUpdateAddressFlow = AccountUpdateAddressFlow(accountObservables)
    }
}
