/*
 * Has the same shape as the new-login variant but reads the Schema observable from
 * LoginOldObservables. getSchemaObservable is called once, at construction, and Factory builds a
 * new flow on each create call.
 */
package com.dranelix.android.base.ui.flow.account

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.gdpr.pojo.Schema

class GdprSchemaOldFlow(loginOldObservables: LoginOldObservables) : ObservableUiFlow<Schema>(loginOldObservables.getSchemaObservable()) {

    class Factory(private val observables: LoginOldObservables) {

        fun create(): GdprSchemaOldFlow = GdprSchemaOldFlow(observables)
    }
}
