package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import javax.inject.Named
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.environment.EnvironmentManager

/**
 * Name of the back-end environment the app talks to.
 */
@Singleton
class EnvironmentAppSetting @Inject constructor(store: KeyValueStore, @Named("defaultEnvironment") defaultEnvironment: String) :
    AppSetting<String>(store, AppSetting.AppSettingKey.CURRENT_ENVIRONMENT, String::class.java, defaultEnvironment) {

    /** Whether the chosen environment is a production one (its staging and test systems are not). */
    fun isProduction(): Boolean = get() in PRODUCTION_ENVIRONMENTS

    private companion object {
        val PRODUCTION_ENVIRONMENTS = setOf(
            EnvironmentManager.ENVIRONMENT_PRODUCTION,
            EnvironmentManager.ENVIRONMENT_LIVE_PRODUCTION,
            EnvironmentManager.ENVIRONMENT_LEGACY_PRODUCTION
        )
    }
}
