/*
 * Reports whether the device has any network connection as a cold flow of booleans backed by
 * ConnectivityManager callbacks, and records the active transport type in Crashlytics. Each
 * collector registers its own callback. It first receives a status derived from the active
 * network's transports, then true whenever a network becomes available, and on each loss whether
 * any tracked network remains. The callback is unregistered when collection ends.
 */
package com.dranelix.core.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranelix.core.CrashlyticsCustomKey
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.ApplicationUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

object NetworkManager {

    private const val CONNECTION_WIFI = "wifi"
    private const val CONNECTION_MOBILE = "mobile"
    private const val CONNECTION_BLUETOOTH = "bluetooth"
    private const val CONNECTION_ETHERNET = "ethernet"

    /**
     * Resolved once, on first access to the object, so ApplicationUtils.appContext must be usable
     * by then.
     */
    internal val connectivityManager =
        ApplicationUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

    val networkStatus: Flow<Boolean> = callbackFlow {
        // This set belongs to one collector and holds the networks it has seen through
        // onAvailable, so several simultaneous connections are counted separately.
        val availableNetworks = mutableSetOf<Network>()
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                // The callback cannot suspend, so trySend is used; if the channel rejects the
                // value, it is dropped.
                trySend(true)
            }

            // Fires for any network that is lost, so false is sent only when no other network is
            // still up.
            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                trySend(availableNetworks.isNotEmpty())
            }
        }
        // No criteria are added, so the callback follows every network that matches the builder's
        // default request.
        val request = NetworkRequest.Builder().build()

        connectivityManager.registerNetworkCallback(request, networkStatusCallback)
        // Sent after registering, so a collector gets a value even when no callback ever fires.
        trySend(getInitialConnectionStatus())

        awaitClose { connectivityManager.unregisterNetworkCallback(networkStatusCallback) }
    }

    private fun getInitialConnectionStatus(): Boolean {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Transports are checked in a fixed order, so a network with both Wi-Fi and cellular is
        // logged as wifi. With no active network the capabilities are null, every check becomes
        // false, the key is set to an empty string and false is returned.
        return when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI).orFalse() -> {
                updateFirebaseCrashlyticsParam(CONNECTION_WIFI)
                true
            }

            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR).orFalse() -> {
                updateFirebaseCrashlyticsParam(CONNECTION_MOBILE)
                true
            }

            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET).orFalse() -> {
                updateFirebaseCrashlyticsParam(CONNECTION_ETHERNET)
                true
            }

            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH).orFalse() -> {
                updateFirebaseCrashlyticsParam(CONNECTION_BLUETOOTH)
                true
            }

            else -> {
                updateFirebaseCrashlyticsParam("")
                false
            }
        }
    }

    /**
     * The key is written only when the initial status is computed, so later changes reported
     * through callbacks leave it unchanged.
     */
    private fun updateFirebaseCrashlyticsParam(connectionType: String) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey(CrashlyticsCustomKey.CONNECTION_TYPE.key, connectionType)
    }
}
