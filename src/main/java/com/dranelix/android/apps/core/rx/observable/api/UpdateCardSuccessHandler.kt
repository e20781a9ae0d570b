/*
 * Acts as the success branch of UpdateCardResponseMapper: it marks the shared flag true and
 * ignores the nullable Void body.
 */
package com.dranelix.android.apps.core.rx.observable.api

import kotlin.jvm.internal.Ref

internal class UpdateCardSuccessHandler(private val isSuccessful: Ref.BooleanRef) : Function1<Void?, kotlin.Unit> {
    override fun invoke(it: Void?) {
        isSuccessful.element = true
    }
}
