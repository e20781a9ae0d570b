/*
 * A stateless singleton Func0 whose call always returns null as Void.
 */
package com.dranelix.android.apps.core.rx.observable.api

import rx.functions.Func0

internal object NullVoidCall : Func0<Void> {
    override fun call(): Void? = null
}
