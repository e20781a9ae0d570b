package com.dranelix.android.base.ui.livedata

import androidx.lifecycle.LiveData
import com.dranelix.persistence.session.AppSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A LiveData that is also a coroutine scope on the main thread, so its loads can be launched from
 * it. A failed load does not cancel the others.
 */
open class ScopedLiveData<T>() : LiveData<T>(), CoroutineScope {

    /** The session whose data this live data loads, when it depends on one. */
    private var sessionStore: AppSessionStore? = null

    constructor(appSessionStore: AppSessionStore) : this() {
        sessionStore = appSessionStore
    }

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
