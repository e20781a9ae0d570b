package com.dranelix.android.apps

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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

    override fun onCreate() {
        // Android ends the app on an uncaught exception; here the test that ran into it fails.
        // (Crashlytics hands the exception on to this handler, or ends the JVM when there is none.)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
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
}
