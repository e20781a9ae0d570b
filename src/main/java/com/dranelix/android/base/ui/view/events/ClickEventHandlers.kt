package com.dranelix.android.base.ui.view.events

/**
 * Handles an event plus a second value.
 */
interface ClickEventHandler<T, in P> {
    fun handle(item: T, param: P)
}

/**
 * Handles a single event.
 */
interface SimpleClickEventHandler<in T> {
    fun handle(item: T)
}
