/*
 * Single-argument callback contract; with in variance, a handler for a supertype also serves a
 * subtype.
 */
package com.dranelix.android.apps.ui.view.events

interface SimpleClickEventHandler<in T> {
    fun handle(event: T)
}
