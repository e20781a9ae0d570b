package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.models.ServiceMessageState;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;

import h.e_2;

/**
 * Service message state, keyed and defaulted by ServiceMessagesStateAppSetting through
 * BaseStateFlow.
 */
public class ServiceMessagesSateChangedStateFlow extends BaseStateFlow<ServiceMessageState> {

    public ServiceMessagesSateChangedStateFlow(e_2<String> preferenceObservable, ServiceMessagesStateAppSetting serviceMessagesStateSetting) {
        super(preferenceObservable, serviceMessagesStateSetting);
    }
}
