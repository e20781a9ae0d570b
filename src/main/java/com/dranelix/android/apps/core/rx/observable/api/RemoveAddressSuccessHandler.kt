/*
 * Acts as the success branch for address removal: it sets the mapper's shared BooleanRef to true,
 * which the mapper then returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import kotlin.jvm.internal.Ref

internal class RemoveAddressSuccessHandler(private val isSuccessful: Ref.BooleanRef) : Function1<Unit, kotlin.Unit> {
    override fun invoke(it: Unit) {
        isSuccessful.element = true
    }
}
