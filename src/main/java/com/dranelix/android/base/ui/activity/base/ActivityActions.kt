package com.dranelix.android.base.ui.activity.base

import kotlin.properties.ReadOnlyProperty

/**
 * The host activity's actions, as a screen sees them: read anew on each use, so a screen that
 * outlives its activity (after a configuration change) reaches the current one.
 */
fun <T> activityActions(provider: () -> T): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ -> provider() }
