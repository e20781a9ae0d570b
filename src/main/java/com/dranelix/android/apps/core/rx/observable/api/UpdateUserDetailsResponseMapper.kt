/*
 * Maps an update-user-details response to a User. The success handler stores the returned user and
 * refreshes app settings, and the error handler turns errors into a thrown exception.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.wcs.user.model.User
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class UpdateUserDetailsResponseMapper(internal val observables: LoginNewObservables) : Func1<ApiResponse<User, UpdateUserDetailsErrors>, User> {
    override fun call(response: ApiResponse<User, UpdateUserDetailsErrors>): User {
        // Starts from an empty user that the success handler replaces; errors are thrown
        val user: Ref.ObjectRef<User> = Ref.ObjectRef()
        user.element = User()

        // Unlike registration, a successful update does not trigger a bag count refresh.
        response.isSuccessfulOrElse(UpdateUserDetailsSuccessHandler(this, user), UpdateUserDetailsErrorHandler(this))

        return user.element
    }
}
