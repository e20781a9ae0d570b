/*
 * Wraps Kotlin lambdas as handler interface instances. Each handle call forwards its arguments
 * unchanged. Java callers reach these functions through the class ClickEventHandlerKt.
 */
@file:JvmName("ClickEventHandlerKt")

package com.dranelix.android.apps.ui.view.events

import com.dranelix.android.base.ui.view.events.ClickEventHandler

/**
 * The ClickEventHandler returned here is the one imported from the base package, not the
 * same-named interface in this package.
 */
fun <T, P> CheckEventHandler(handler: (T, P) -> Unit): ClickEventHandler<T, P> {
    return object : ClickEventHandler<T, P> {
        override fun handle(view: T, position: P) {
            handler(view, position)
        }
    }
}

fun <T> ClickEvent(handler: (T) -> Unit): SimpleClickEventHandler<T> {
    return object : SimpleClickEventHandler<T> {
        override fun handle(view: T) {
            handler(view)
        }
    }
}
