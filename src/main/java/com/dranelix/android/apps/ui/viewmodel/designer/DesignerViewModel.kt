/*
 * View model that takes its designers list from an injected DesignerRepository. The repository's
 * LiveData is captured once at construction. Explicit loads and reconnects both go through
 * repository.loadData.
 */
package com.dranelix.android.apps.ui.viewmodel.designer

import android.app.Application
import android.arch.lifecycle.LiveData

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.database.room.entity.Designer
import com.dranelix.android.apps.ui.repository.DesignerRepository
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel

import javax.inject.Inject

/**
 * View model for designers screen.
 * Retrieves the data through the repository.
 */
class DesignerViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var repository: DesignerRepository
    val designers: LiveData<List<Designer>>

    init {
        NapApplication.getInstance().applicationComponent.inject(this)
        // Must run after inject, because reading the lateinit repository earlier throws
        // UninitializedPropertyAccessException.
        designers = repository.pojoLiveData as LiveData<List<Designer>>
    }

    /**
     * Returns null for an out-of-range position, or when nothing is loaded yet, since a null value
     * counts as size 0. For example, with 3 designers, positions -1 and 3 both give null.
     */
    fun getDesigner(position: Int): Designer? =
            if (position >= 0 && position < designers.value?.size ?: 0) designers.value?.get(position) else null

    /**
     * Call repository to load the data
     */
    fun loadData() {
        repository.loadData()
    }

    override fun reloadOnReconnect() {
        loadData()
    }
}
