/*
 * View model exposing a CategoriesLiveData. Dependencies are injected through the application
 * component at construction, and a reconnect calls loadData on the same LiveData instance.
 */
package com.dranelix.android.apps.ui.viewmodel.categories

import android.app.Application

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel

class CategoriesViewModel(application: Application) : BaseViewModel(application) {

    val categories = CategoriesLiveData()

    init {
        NapApplication.getComponent().inject(this)
    }

    override fun reloadOnReconnect() {
        categories.loadData()
    }
}
