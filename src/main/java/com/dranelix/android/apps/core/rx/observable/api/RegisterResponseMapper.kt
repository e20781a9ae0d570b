/*
 * Maps a registration response to a User. Success fills a shared ref and refreshes app settings
 * through the success handler, while errors are rethrown as exceptions by the error handler.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.error.RegisterErrors
import com.obrario.wcs.user.model.User
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class RegisterResponseMapper(internal val observables: LoginNewObservables) : Func1<ApiResponse<User, RegisterErrors>, User> {
    override fun call(rawResponse: ApiResponse<User, RegisterErrors>): User {
        // Starts from an empty user that the success handler replaces; errors are thrown
        val user: Ref.ObjectRef<User> = Ref.ObjectRef()
        user.element = User()

        // Both handlers get this mapper so they can reach the observables; the user ref is shared
        // only with the success handler.
        rawResponse.isSuccessfulOrElse(RegisterUserSuccessHandler(this, user), RegisterErrorHandler(this))

        return user.element
    }
}
