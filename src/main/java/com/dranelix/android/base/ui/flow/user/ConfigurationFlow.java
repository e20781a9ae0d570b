/*
 * Wraps the remote configuration observable from LoginOldObservables as a UI flow of
 * Configuration; its constructor has no @Inject annotation.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.configuration.pojo.Configuration;

public class ConfigurationFlow extends ObservableUiFlow<Configuration> {

    public ConfigurationFlow(LoginOldObservables observables) {
        super(observables.getRemoteConfiguration());
    }
}
