/*
 * Maps a registration response to a User. On success, it merges the returned summary with the
 * stored app-setting user, saves the result through updateAppSettings, and starts a bag-count
 * refresh. On error, it throws the exception from handleRegisterErrors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.domain.session.extensions.withDetails
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.error.RegisterErrors
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSummary
import rx.functions.Func1

internal class RegisterResponseMapper(private val observables: LoginNewObservables) : Func1<ApiResponse<UserSummary, RegisterErrors>, User> {

    override fun call(response: ApiResponse<UserSummary, RegisterErrors>?): User {
        var user = User()
        // A null response runs neither branch, so an empty User() is returned.
        response?.isSuccessfulOrElse(onSuccess = { userSummary ->
            user = userSummary.withDetails(observables.userAppSetting.get() as User)
            observables.updateAppSettings(user)
            observables.bagObservables.getUpdateBagCountObservable().subscribe()
        }, onError = { errors -> throw observables.handleRegisterErrors(errors) })
        return user
    }


}
