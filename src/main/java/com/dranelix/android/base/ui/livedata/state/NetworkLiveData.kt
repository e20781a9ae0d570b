/*
 * Reports whether the device has any network as a Boolean LiveData, seeded from the active
 * network's state and then kept current by a system network callback that is registered only while
 * the LiveData has observers. The callback tracks every available network in a set, so losing one
 * network leaves the value true while another remains.
 */
package com.dranelix.android.base.ui.livedata.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.core.qualifiers.ForApplication
import javax.inject.Inject

class NetworkLiveData @Inject constructor(@ForApplication context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Guarded by its own lock because callbacks arrive off the main thread, and cleared on each
     * activation so that networks reported before unregistering are not counted.
     */
    private val networks = mutableSetOf<Network>()

    private val networkListener = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(networks) {
                networks.add(network)
                postValue(true)
            }
        }

        override fun onLost(network: Network) {
            synchronized(networks) {
                networks.remove(network)
                postValue(networks.isNotEmpty())
            }
        }
    }

    init {
        if (value == null) {
            value = connectivityManager.activeNetworkInfo?.isConnected.orFalse()
        }
    }

    override fun onActive() {
        super.onActive()
        synchronized(networks) {
            networks.clear()
        }
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkListener)
        // Seeds again on every activation, so a state that changed while inactive is not kept.
        value = connectivityManager.activeNetworkInfo?.isConnected.orFalse()
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkListener)
    }
}
