/*
 * Persists the User under the USER key with null as the default value, so readers should allow for
 * a null User.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

public class UserAppSetting extends AppSetting<User> {
    @Inject
    public UserAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.USER, User.class, null);
    }
}
