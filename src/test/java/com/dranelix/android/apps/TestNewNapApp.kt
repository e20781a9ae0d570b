package com.dranelix.android.apps

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.dranelix.android.base.utils.NapActivityLifecycleCallbacksAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part that Robolectric leaves out: Android installs the manifest's content providers
 * (Firebase's init provider, the file provider) before the Application's onCreate. Robolectric
 * runs the application as this class, found by its name beside the manifest's one. Each test is a
 * new process on a device, so the singletons that a previous test's application filled start
 * over too.
 */
class TestNewNapApp : NewNapApp() {

    /** The screens this test opened and has not destroyed. */
    private val openActivities = mutableSetOf<Activity>()

    override fun onCreate() {
        // Android ends the app on an uncaught exception; here the test that ran into it fails.
        // (Crashlytics hands the exception on to this handler, or ends the JVM when there is none.)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        registerActivityLifecycleCallbacks(object : NapActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { openActivities += activity }
            override fun onActivityDestroyed(activity: Activity) { openActivities -= activity }
        })
        // The device is online: its active network reaches the internet (the app checks before
        // each request; Robolectric's default network lacks the capability).
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        super.onCreate()
        onComponentRebuilt()
    }

    /**
     * Robolectric ends the test's application here. On a device the process ends with it and its
     * screens' work stops; here the screens still open are destroyed, which cancels their view
     * models' and lifecycles' coroutines: work of theirs still running in the background would
     * otherwise resume on the main thread during the next test and fail it there.
     */
    override fun onTerminate() {
        openActivities.toList().forEach { runCatching { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) } }
        super.onTerminate()
    }
}
