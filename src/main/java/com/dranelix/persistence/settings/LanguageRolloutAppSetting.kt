/*
 * Keeps a map from language ISO code to rollout data, with an empty map as the default.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken
import com.obrario.configuration.pojo.LanguageRollout

/**
 * How far each language is rolled out, by language ISO code, from the remote configuration.
 */
class LanguageRolloutAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<HashMap<String, LanguageRollout>>(store, AppSetting.AppSettingKey.CONFIG_LANGUAGE_ROLLOUT, HashMap::class.java as Class<HashMap<String, LanguageRollout>>, HashMap()) {

    /**
     * The TypeToken passes the full map type, so the values are typed as LanguageRollout.
     */
    @Synchronized
    override fun get(): HashMap<String, LanguageRollout> =
        super.get(object : TypeToken<HashMap<String, LanguageRollout>>() {}.type, HashMap())

    /**
     * Renaming the getter to value on the JVM stops it clashing with getValue() below, which has
     * the same JVM signature; Java callers get both value() and getValue().
     */
    @get:JvmName("value")
    val value: HashMap<String, LanguageRollout>
        get() = get()

    fun getValue(): HashMap<String, LanguageRollout> = get()
}
