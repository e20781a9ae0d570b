/*
 * Exposes the GDPR schema observable of LoginNewObservables as a UI flow, and the injected Factory
 * builds a new flow on each create call.
 */
package com.dranelix.android.apps.ui.flow.account

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow
import com.obrario.gdpr.pojo.Schema

import javax.inject.Inject

class GdprSchemaNewFlow(loginNewObservables: LoginNewObservables) : ObservableUiFlow<Schema>(loginNewObservables.schemaObservable) {

    class Factory @Inject constructor(private val observables: LoginNewObservables) {
        fun create() = GdprSchemaNewFlow(observables)
    }
}
