/*
 * Handles a successful registration by storing the user for the mapper, updating app settings and
 * triggering a bag count refresh.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.wcs.user.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class RegisterUserSuccessHandler(private val mapper: RegisterResponseMapper,
                                          private val user: Ref.ObjectRef<User>) : Function1<User, Unit> {
    override fun invoke(it: User) {
        user.element = it
        mapper.observables.updateAppSettings(it)
        // Subscribing with no callbacks starts the refresh without waiting for it or reading its
        // result.
        mapper.observables.bagObservables.getUpdateBagCountObservable().subscribe()
    }
}
