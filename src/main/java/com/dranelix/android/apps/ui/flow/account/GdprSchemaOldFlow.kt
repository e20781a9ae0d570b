/*
 * Wraps the schema observable of the legacy LoginOldObservables in a UI flow, and the injected
 * Factory holds those observables and returns a new flow on each create call.
 */
package com.dranelix.android.apps.ui.flow.account

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow
import com.obrario.gdpr.pojo.Schema

import javax.inject.Inject

class GdprSchemaOldFlow(loginOldObservables: LoginOldObservables) : ObservableUiFlow<Schema>(loginOldObservables.schemaObservable) {

    class Factory @Inject constructor(private val observables: LoginOldObservables) {
        fun create() = GdprSchemaOldFlow(observables)
    }
}
