/*
 * Adapts a Kotlin function to an RxJava Action1 by passing each value straight to it.
 */
package com.dranelix.android.apps.ui.presenter.event

import rx.functions.Action1

internal class EventNewPresenterAction1<T>(private val function: (T) -> Unit) : Action1<T> {

    override fun call(value: T) {
        function(value)
    }
}
