/*
 * Success callback that writes the received suggestion list into a shared holder, replacing
 * whatever value the holder had before.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.search.model.Suggestion
import kotlin.jvm.internal.Ref

class SuggestionsResultSetter(
    private val suggestionList: Ref.ObjectRef<List<Suggestion>>
) : (List<Suggestion>) -> Unit {
    override fun invoke(it: List<Suggestion>) {
        suggestionList.element = it
    }
}
