package com.dranelix.android.base.ui.livedata

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A LiveData that runs one request at a time in its own coroutine scope and posts its states
 * (loading, then success or error). Like TransactionMutableLiveData it never keeps a value longer
 * than it has active observers: once inactive, its value is reset to null.
 */
open class TransactionLiveData<T> : LiveData<T>(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onInactive() {
        super.onInactive()
        postValue(null)
    }
}
