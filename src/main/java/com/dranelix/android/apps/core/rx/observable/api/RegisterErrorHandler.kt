/*
 * Aborts registration mapping by throwing whatever exception handleRegisterErrors builds from the
 * returned errors.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.user.error.RegisterErrors
import kotlin.jvm.functions.Function1

internal class RegisterErrorHandler(private val mapper: RegisterResponseMapper) : Function1<RegisterErrors, Unit> {
    override fun invoke(errors: RegisterErrors) {
        throw mapper.observables.handleRegisterErrors(errors)
    }
}
