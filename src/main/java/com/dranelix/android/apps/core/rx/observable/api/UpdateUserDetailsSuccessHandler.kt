/*
 * Handles a successful details update by storing the returned user for the mapper and refreshing
 * app settings from it.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.wcs.user.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class UpdateUserDetailsSuccessHandler(private val mapper: UpdateUserDetailsResponseMapper,
                                               private val user: Ref.ObjectRef<User>) : Function1<User, Unit> {
    override fun invoke(it: User) {
        user.element = it
        mapper.observables.updateAppSettings(it)
    }
}
