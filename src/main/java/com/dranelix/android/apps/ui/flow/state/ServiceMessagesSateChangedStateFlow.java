/*
 * Streams the ServiceMessagesStateAppSetting value as a ServiceMessageState, emitting the stored
 * state once on construction and re-reading it each time the preference-change stream names this
 * setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.ServiceMessageState;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ServiceMessagesSateChangedStateFlow extends BaseStateFlow<ServiceMessageState> {

    @Inject
    public ServiceMessagesSateChangedStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                               final ServiceMessagesStateAppSetting serviceMessagesStateAppSetting) {
        super(preferenceObservable, serviceMessagesStateAppSetting);
    }
}
