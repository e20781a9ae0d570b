/*
 * Sends user-detail updates through a republishable UI flow. Each published UpdateUser is passed
 * to getAsyncObservable, which makes a LoginNewObservables update call wrapped by RxUtils.async,
 * and the resulting User goes to subscribers. The Factory supplies the injected observables.
 */
package com.dranelix.android.apps.ui.flow.account

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.apps.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.wcs.user.model.User
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest

import javax.inject.Inject

import rx.Observable

class UpdateAccountDetailsFlow (observables: LoginNewObservables) : RepublishableSubjectUiFlow<UpdateAccountDetailsFlow.UpdateUser, User>({request -> getAsyncObservable(observables, request)}) {

    companion object {
        fun getAsyncObservable(observables: LoginNewObservables, updateUser: UpdateUser): Observable<User> = RxUtils.async(observables.getUpdateUserDetailsObservable(updateUser.updateUserDetailsRequest, updateUser.naptchaToken))
    }

    // The token defaults to null, and @JvmOverloads also gives Java callers a constructor that
    // takes only the request.
    class UpdateUser @JvmOverloads constructor(val updateUserDetailsRequest: UpdateUserDetailsRequest, val naptchaToken: String? = null)
    class Factory @Inject constructor(private val observables: LoginNewObservables) {
        fun create() = UpdateAccountDetailsFlow(observables)
    }
}
