/*
 * Fetches the user summary synchronously through RequestManager, passing a callback that throws
 * the default account-update error. It returns the response body, or null when there is no
 * response.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.wcs.user.model.UserSummary
import rx.functions.Func0

internal class UserSummaryCallable(private val observables: LoginNewObservables) : Func0<UserSummary?> {
    override fun call(): UserSummary? {
        val userSummaryResponse = RequestManager.executeCall(observables.getUserSummaryFactory.createRequest(),
                { throw observables.getDefaultError(R.string.account_details_update_unknown_error) })

        return userSummaryResponse?.body()
    }
}
