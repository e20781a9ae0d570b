/*
 * Gives presenters a repository-backed data source: getData exposes the repository's LiveData to
 * observe, and loadData asks the same repository to fetch, so observers see results through that
 * LiveData.
 */
package com.dranelix.android.apps.ui.presenter.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.fragment.app.Fragment

import com.dranelix.android.apps.core.database.room.repository.BaseRepository
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.presenter.base.BasePresenter

/**
 * The repository type is tied to POJO, so getData returns LiveData of the same type the repository
 * holds.
 */
abstract class BaseCachedPresenter<F : Fragment, POJO, R : BaseRepository<POJO, *>>(val fragment: F,
                                                                                    val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                                                                    val connectivityStateFlow: ConnectivityStateFlow?,
                                                                                    val repository: R)
    : BasePresenter<F>(fragment, connectivityStateFlow), LifecycleObserver {

    /**
     * Returns the repository's own LiveData rather than a copy, so every caller observes one
     * shared stream.
     */
    fun getData(): LiveData<POJO> = repository.pojoLiveData

    /**
     * Whatever loadData returns is passed straight back to the caller.
     */
    fun loadData() = repository.loadData()
}
