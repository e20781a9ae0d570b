/*
 * Publishes, as one app-wide LiveData, whether any network is available. While observed, a
 * ConnectivityManager callback keeps a set of reported networks. It posts true on each arrival
 * and, on each loss, whether any networks remain. When inactive, the callback is unregistered.
 */
package com.dranelix.android.apps.ui.livedata.state

import android.arch.lifecycle.LiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class NetworkLiveData @Inject constructor(@Named("application") context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Locked on itself because the callbacks and onActive may run on different threads.
     */
    private val networks = mutableSetOf<Network?>()

    private val networkListener = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network?) {
            synchronized(networks) {
                networks.add(network)
                postValue(true)
            }
        }

        override fun onLost(network: Network?) {
            synchronized(networks) {
                networks.remove(network)
                postValue(networks.isNotEmpty())
            }
        }
    }

    override fun onActive() {
        super.onActive()
        synchronized(networks) {
            // Cleared before registering because no callbacks arrive while inactive, so a network
            // lost in that time would otherwise stay counted.
            networks.clear()
        }
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkListener)
        // Seeds a value on every activation, so a state that changed while inactive is not kept. A
        // missing active network counts as disconnected.
        run {
            // setValue applies at once, but values posted by callbacks during registration are
            // applied later and override this seed.
            value = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkListener)
    }
}
