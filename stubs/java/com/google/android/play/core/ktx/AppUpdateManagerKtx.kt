// Stand-in for Play Core KTX (not served by the registry): the two AppUpdateManager extensions the
// app calls, written over Play Core's own task and intent-sender API.
package com.google.android.play.core.ktx

import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The current update information, suspending until Play answers; a failure is thrown. */
suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo = suspendCancellableCoroutine { continuation ->
    appUpdateInfo
        .addOnSuccessListener { continuation.resume(it) }
        .addOnFailureListener { continuation.resumeWithException(it) }
}

/** Starts the update flow with its result delivered to the fragment's onActivityResult. */
fun AppUpdateManager.startUpdateFlowForResult(
    appUpdateInfo: AppUpdateInfo,
    fragment: Fragment,
    options: AppUpdateOptions,
    requestCode: Int,
): Boolean = startUpdateFlowForResult(
    appUpdateInfo,
    IntentSenderForResultStarter { intent, code, fillInIntent, flagsMask, flagsValues, extraFlags, bundle ->
        fragment.startIntentSenderForResult(intent, code, fillInIntent, flagsMask, flagsValues, extraFlags, bundle)
    },
    options,
    requestCode,
)
