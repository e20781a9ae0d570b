/*
 * Acts as the success branch for card removal: it sets the shared flag to true and does not use
 * the nullable Void body.
 */
package com.dranelix.android.apps.core.rx.observable.api

import kotlin.jvm.internal.Ref

internal class RemoveCardSuccessHandler(private val isSuccessful: Ref.BooleanRef) : Function1<Void?, kotlin.Unit> {
    override fun invoke(it: Void?) {
        isSuccessful.element = true
    }
}
