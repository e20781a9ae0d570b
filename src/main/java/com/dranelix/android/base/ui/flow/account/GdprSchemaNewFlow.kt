/*
 * Exposes the GDPR Schema observable from LoginNewObservables as a UI flow. getSchemaObservable is
 * called once, when the flow is constructed, and Factory builds a new flow on each create call.
 */
package com.dranelix.android.base.ui.flow.account

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.gdpr.pojo.Schema

class GdprSchemaNewFlow(loginNewObservables: LoginNewObservables) : ObservableUiFlow<Schema>(loginNewObservables.getSchemaObservable()) {

    class Factory(private val observables: LoginNewObservables) {

        fun create(): GdprSchemaNewFlow = GdprSchemaNewFlow(observables)
    }
}
