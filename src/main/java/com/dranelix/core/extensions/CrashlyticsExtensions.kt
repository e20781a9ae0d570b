package com.dranelix.core.extensions

import com.dranelix.core.CrashlyticsCustomKey
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Attaches each value to crash reports under its key. */
fun FirebaseCrashlytics.addCustomData(data: Map<CrashlyticsCustomKey, Any?>) {
    data.forEach { (key, value) -> setCustomKey(key.key, value.toString()) }
}
