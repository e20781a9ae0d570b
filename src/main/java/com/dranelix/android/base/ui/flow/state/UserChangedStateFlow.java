/*
 * Specialises BaseStateFlow to User by passing the preference Observable and the user setting
 * straight to the base constructor; it adds no behaviour of its own.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.settings.UserAppSetting;
import com.obrario.wcs.user.model.User;

import rx.Observable;

public class UserChangedStateFlow extends BaseStateFlow<User> {

    @Inject

    public UserChangedStateFlow(Observable<String> preferenceObservable, UserAppSetting userAppSetting) {
        super(preferenceObservable, userAppSetting);
    }
}
