/*
 * Builds handler objects from lambdas, each handle call forwarding its arguments to the lambda
 * unchanged.
 */
package com.dranelix.android.base.ui.view.events

fun <T, P> CheckEventHandler(handler: (T, P) -> Unit) = object : ClickEventHandler<T, P> {
    override fun handle(item: T, param: P) = handler(item, param)
}

fun <T> ClickEvent(handler: (T) -> Unit) = object : SimpleClickEventHandler<T> {
    override fun handle(item: T) = handler(item)
}
