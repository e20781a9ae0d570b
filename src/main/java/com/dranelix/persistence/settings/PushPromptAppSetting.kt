package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's answer to the notifications prompt: how many sessions it was put off for, or
 * [DECLINED] once notifications were declined for good.
 */
@Singleton
class PushPromptAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int>(store, AppSetting.AppSettingKey.PUSH_PROMPT, Int::class.javaObjectType, 0) {

    val isDeclined: Boolean
        get() = get() == DECLINED

    val postponedSessions: Int
        get() = get().coerceAtLeast(0)

    @Synchronized
    fun postpone() {
        if (!isDeclined) save(get() + 1)
    }

    fun decline() = save(DECLINED)

    companion object {
        const val DECLINED = -1
    }
}
