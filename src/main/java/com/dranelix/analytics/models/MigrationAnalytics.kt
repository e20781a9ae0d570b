/*
 * Builds a migration-tracking event with EventConfigBuilder and logs it to Firebase Analytics. The
 * builder collects a key, which defaults to MigrationTrackingKey.GENERIC_EVENT_KEY, and string
 * pairs. build() passes both to the private constructor. send() logs only when migration analytics
 * is enabled, a context is given, and both key and values pass isNotNullOrEmpty.
 */
package com.dranelix.analytics.models

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.MigrationTrackingKey
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.L

class MigrationAnalytics private constructor(override val key: String, override val values: Map<String, String>) : MigrationEvent {

    private constructor(builder: EventConfigBuilder) : this(builder.key, builder.values)

    /**
     * The flag is read once, when the event is built, so a later change to the setting does not
     * affect an event that already exists.
     */
    private val enableMigrationAnalytics = ApplicationUtils.enableMigration()

    override val isEnabled: Boolean get() = enableMigrationAnalytics

    private fun getFirebaseAnalyticsInstance(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    fun send(context: Context?) {
        if (enableMigrationAnalytics &&
                context != null &&
                this.key.isNotNullOrEmpty() &&
                this.values.isNotNullOrEmpty()) {
            // Each map entry becomes a string extra in the Bundle; map is called only for this
            // side effect.
            getFirebaseAnalyticsInstance(context).logEvent(this.key, Bundle().apply { values.map { putString(it.key, it.value) } })
            L.d(this, "key = ${this.key}; values = ${this.values}")
        }

    }

    class EventConfigBuilder {

        var key = MigrationTrackingKey.GENERIC_EVENT_KEY
            private set

        val values = mutableMapOf<String, String>()

        fun build() = MigrationAnalytics(this)

        fun key(key: String) = apply {
            this.key = key
        }

        /**
         * A pair is stored only when both key and value are non-null and non-empty. A repeated key
         * overwrites the earlier value.
         */
        fun value(key: String?, value: String?) = apply {
            key?.takeIf { it.isNotEmpty() }?.apply {
                value?.takeIf { it.isNotEmpty() }?.apply {
                    values[key] = value
                }
            }
        }

        fun values(hashMap: HashMap<String, String>?) = apply {
            hashMap?.takeIf { it.isNotEmpty() }?.apply {
                this@EventConfigBuilder.values.putAll(hashMap)
            }
        }
    }
}
