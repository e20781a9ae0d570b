package com.dranelix.android.base.ui.viewmodel.coremedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.zlayer.features.coremedia.domain.GetCoreMediaComponentUseCase
import com.obrario.sdk.coremedia.model.ComponentItem
import kotlinx.coroutines.launch

/**
 * One CMS component by key (the content of a CMS bottom sheet), loading, loaded or failed.
 */
class CoreMediaViewModel(private val getCoreMediaUseCase: GetCoreMediaComponentUseCase) : BaseViewModel() {

    private val _component = MutableLiveData<Resource<List<ComponentItem>>>()
    val component: LiveData<Resource<List<ComponentItem>>> get() = _component

    private var key: String? = null

    fun load(key: String) {
        this.key = key
        _component.value = Resource.loading()
        viewModelScope.launch {
            _component.value = getCoreMediaUseCase(key)
        }
    }

    /** Loads the last key again, if one was asked for. */
    override fun reloadOnReconnect() {
        key?.let { load(it) }
    }
}
