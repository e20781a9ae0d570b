/*
 * Aborts user-details mapping by throwing the exception handleUpdateUserDetailsErrors builds from
 * the errors.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import kotlin.jvm.functions.Function1

internal class UpdateUserDetailsErrorHandler(private val mapper: UpdateUserDetailsResponseMapper) : Function1<UpdateUserDetailsErrors, Unit> {
    override fun invoke(errors: UpdateUserDetailsErrors) {
        throw mapper.observables.handleUpdateUserDetailsErrors(errors)
    }
}
