/*
 * Hands the use case's logging levels to a dialog and writes the chosen level back through it,
 * remembering that a write happened so the caller can ask whether to restart.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.httplogs

import com.dranelix.android.base.modularisation.debug.domain.ChangeHttpLoggingUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.core.networking.HttpLoggingLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HttpLogsDialogViewModel @Inject constructor(
    private val changeHttpLoggingUseCase: ChangeHttpLoggingUseCase,
) : BaseViewModel() {

    /**
     * Becomes true on any save, even of the level already in use, and is never reset in this
     * class.
     */
    private var anyChanges = false

    fun getCurrentHttpLogType(): HttpLoggingLevel {
        return changeHttpLoggingUseCase.currentHttpLoggingLevel
    }

    fun getHttpLoggingTypes(): List<HttpLoggingLevel> {
        return changeHttpLoggingUseCase.allHttpLoggingLevels
    }

    fun saveHttpLog(httpLogSelected: HttpLoggingLevel) {
        changeHttpLoggingUseCase.httpLoggingLevel = httpLogSelected
        anyChanges = true
    }

    override fun reloadOnReconnect() {}

    fun shouldRestartApp(): Boolean = anyChanges
}
