/*
 * Streams the ServiceMessageState from ServiceMessagesStateAppSetting. The current value is
 * emitted first, and the setting is read again each time the preference stream emits its key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.models.ServiceMessageState;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;

import rx.Observable;

public class ServiceMessagesSateChangedStateFlow extends BaseStateFlow<ServiceMessageState> {

    @Inject

    public ServiceMessagesSateChangedStateFlow(Observable<String> preferenceObservable, ServiceMessagesStateAppSetting serviceMessagesStateSetting) {
        super(preferenceObservable, serviceMessagesStateSetting);
    }
}
