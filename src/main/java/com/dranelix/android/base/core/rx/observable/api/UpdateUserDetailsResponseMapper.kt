/*
 * Maps an update-user-details response to a User. A successful result is saved through
 * updateAppSettings, and an error throws the exception from handleUpdateErrors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.wcs.user.model.User
import rx.functions.Func1

internal class UpdateUserDetailsResponseMapper(private val observables: LoginNewObservables) : Func1<ApiResponse<User, UpdateUserDetailsErrors>, User> {

    override fun call(response: ApiResponse<User, UpdateUserDetailsErrors>?): User {
        var user = User()
        // A null response runs neither branch and returns an empty User().
        response?.isSuccessfulOrElse(onSuccess = { updateUser ->
            user = updateUser
            observables.updateAppSettings(user)
        }, onError = { error -> throw observables.handleUpdateErrors(error) })

        return user
    }

}
