package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.wcs.user.model.User

/**
 * The signed-in user; null when nobody is signed in.
 */
class UserAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<User?>(store, AppSetting.AppSettingKey.USER, User::class.java, null)
