/*
 * Fetches the user details synchronously through RequestManager, passing a callback that throws
 * the default account-update error. It returns the response body, or null when there is no
 * response.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.wcs.user.model.User
import rx.functions.Func0

internal class UserDetailsCallable(private val observables: LoginNewObservables) : Func0<User?> {
    override fun call(): User? {
        val userDetailsResponse = RequestManager.executeCall(observables.getUserDetailsFactory.createRequest(),
                { throw observables.getDefaultError(R.string.account_details_update_unknown_error) })
        return userDetailsResponse?.body()
    }
}
