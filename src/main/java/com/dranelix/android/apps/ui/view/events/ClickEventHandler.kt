/*
 * Callback contract taking an event plus a second, contravariant argument.
 */
package com.dranelix.android.apps.ui.view.events

interface ClickEventHandler<T, in P> {
    fun handle(event: T, otherEvent: P)
}
