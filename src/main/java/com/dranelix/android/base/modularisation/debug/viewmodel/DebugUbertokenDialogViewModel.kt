/*
 * Lets the ubertoken dialog read the stored session's ubertoken and write a new SessionTokens
 * built from a given value, both through SessionAppSetting.
 */
package com.dranelix.android.base.modularisation.debug.viewmodel

import androidx.lifecycle.ViewModel
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.settings.SessionAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Debug dialog: reads and replaces the stored session's ubertoken.
 */
@HiltViewModel
class DebugUbertokenDialogViewModel @Inject constructor(
    private val sessionAppSetting: SessionAppSetting
) : ViewModel() {

    /**
     * Null when no session is stored.
     */
    fun getUbertoken(): String? = sessionAppSetting.get()?.ubertoken

    fun saveUbertoken(ubertoken: String) {
        sessionAppSetting.save(SessionTokens(ubertoken))
    }
}
