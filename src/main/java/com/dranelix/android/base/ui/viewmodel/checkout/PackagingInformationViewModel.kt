/*
 * Exposes the packaging information live data as read-only and lets the screen start its load
 * through loadData. reloadOnReconnect runs the same load.
 */
package com.dranelix.android.base.ui.viewmodel.checkout

import androidx.lifecycle.LiveData
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.checkout.PackagingInformationLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.sdk.coremedia.model.ContentPage

/** The packaging information page of checkout, loaded from the CMS. */
class PackagingInformationViewModel : BaseViewModel() {

    private val packagingInformationLiveData = PackagingInformationLiveData()

    init {
        // Injection fills the inherited lateinit isConnectedLiveData, which throws if it is read
        // while unset.
        NapApplication.getComponent().inject(this)
    }

    fun getPackagingInformation(): LiveData<Resource<ContentPage?>> = packagingInformationLiveData

    fun loadData() {
        packagingInformationLiveData.loadData()
    }

    override fun reloadOnReconnect() {
        loadData()
    }
}
