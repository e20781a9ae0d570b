/*
 * Error callback for the designer-key lookup that does nothing. The key stays unset, so
 * IsDesignerCheck returns false.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter
import kotlin.Unit
import kotlin.jvm.functions.Function1

@PublishedApi
internal object IsDesignerIgnoreError : Function1<GenericErrorEmitter?, Unit> {
    override fun invoke(it: GenericErrorEmitter?) {
    }
}
