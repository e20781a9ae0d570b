/*
 * Streams the UserAppSetting value as a User, emitting the stored user first and re-reading it
 * whenever the preference-change stream reports this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class UserChangedStateFlow extends BaseStateFlow<User> {

    @Inject
    public UserChangedStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                final UserAppSetting userAppSetting) {
        super(preferenceObservable, userAppSetting);
    }
}
