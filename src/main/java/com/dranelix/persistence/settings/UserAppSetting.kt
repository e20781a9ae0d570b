package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.wcs.user.model.User

/**
 * The signed-in user; null when nobody is signed in.
 */
class UserAppSetting(store: KeyValueStore) :
    AppSetting<User?>(store, AppSetting.AppSettingKey.USER, User::class.java, null)
