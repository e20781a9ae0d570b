/*
 * Submits user-detail changes and yields the updated User. The superclass lambda maps each
 * UpdateUser to getUpdateUserDetailsObservable, wrapped by RxUtils.async. The injectable Factory
 * creates flows that share one LoginNewObservables.
 */
package com.dranelix.android.base.ui.flow.account

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.wcs.user.model.User
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import rx.Observable
import javax.inject.Inject

class UpdateAccountDetailsFlow(observables: LoginNewObservables) : RepublishableSubjectUiFlow<UpdateAccountDetailsFlow.UpdateUser, User>({ request ->
        getAsyncObservable(observables, request)
}) {

    // Pairs the request with an optional token, null by default. @JvmOverloads also gives Java
    // callers a constructor that takes only the request.
    class UpdateUser @JvmOverloads constructor(val updateUserDetailsRequest: UpdateUserDetailsRequest, val naptchaToken: String? = null)

    companion object {

        /**
         * This function is public, so the same asynchronous update can be built without creating a
         * flow.
         */
        fun getAsyncObservable(observables: LoginNewObservables, updateUser: UpdateUser): Observable<User> =
                RxUtils.async(observables.getUpdateUserDetailsObservable(updateUser.updateUserDetailsRequest, updateUser.naptchaToken))
    }

    class Factory @Inject constructor(private val observables: LoginNewObservables) {

        fun create(): UpdateAccountDetailsFlow = UpdateAccountDetailsFlow(observables)
    }
}
