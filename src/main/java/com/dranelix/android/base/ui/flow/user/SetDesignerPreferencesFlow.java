/*
 * Wraps the setDesignerPreferences observable for one designerKey as a UI flow of Account,
 * obtained once at construction. The nested Factory is the injected entry point: it keeps
 * LoginOldObservables and passes each designerKey to the package-private constructor.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.persistence.models.Account;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class SetDesignerPreferencesFlow extends ObservableUiFlow<Account> {
    SetDesignerPreferencesFlow(LoginOldObservables observables, String designerKey) {
        super(observables.setDesignerPreferences(designerKey));
    }

    public static class Factory {
        private final LoginOldObservables observables;

        @Inject
        public Factory(LoginOldObservables observables) {
            this.observables = observables;
        }

        /**
         * designerKey is passed through unchecked, and each call builds a separate flow.
         */
        public SetDesignerPreferencesFlow create(String designerKey) {
            return new SetDesignerPreferencesFlow(observables, designerKey);
        }
    }
}
