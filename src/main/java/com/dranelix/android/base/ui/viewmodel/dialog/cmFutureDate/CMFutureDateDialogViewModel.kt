/*
 * Reads and writes one integer app setting through CMFutureDateAppSetting, and keeps no state of
 * its own.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.cmFutureDate

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CMFutureDateDialogViewModel @Inject constructor(
    private val cMFutureDateAppSetting: CMFutureDateAppSetting
) : BaseViewModel() {

    override fun reloadOnReconnect() = Unit

    /**
     * Read again on every access, and passed through orZero so that a missing stored value comes
     * back as 0.
     */
    val cMFutureDate: Int
        get() = cMFutureDateAppSetting.get().orZero()

    fun saveCMFutureDate(value: Int) {
        cMFutureDateAppSetting.save(value)
    }

}
