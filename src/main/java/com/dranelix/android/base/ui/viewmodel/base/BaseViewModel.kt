package com.dranelix.android.base.ui.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import javax.inject.Inject

/**
 * Base of the screens' view models: the connection state, and the reload a screen runs when the
 * connection comes back.
 */
abstract class BaseViewModel : ViewModel() {

    @Inject
    open lateinit var isConnectedLiveData: NetworkLiveData

    /** The connection state screens observe. */
    val isConnected: LiveData<Boolean>
        get() = isConnectedLiveData

    abstract fun reloadOnReconnect()
}
