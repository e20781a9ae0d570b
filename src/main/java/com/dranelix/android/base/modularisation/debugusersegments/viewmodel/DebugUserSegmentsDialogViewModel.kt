package com.dranelix.android.base.modularisation.debugusersegments.viewmodel

import androidx.lifecycle.ViewModel
import com.dranelix.persistence.extensions.UserSegment
import com.dranelix.persistence.extensions.userSegments
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserDebugSegmentsAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Debug: the signed-in user's segments, followed by the debug segments added on this device; only
 * the debug ones can be added or deleted.
 */
@HiltViewModel
class DebugUserSegmentsDialogViewModel @Inject constructor(
    private val userAppSetting: UserAppSetting,
    private val userDebugSegmentsAppSetting: UserDebugSegmentsAppSetting
) : ViewModel() {

    /** Whether a debug segment was added or deleted while the dialog was open. */
    var anyChanges: Boolean = false

    private val debugSegments: List<String>
        get() = userDebugSegmentsAppSetting.get().orEmpty()

    val segments: List<Pair<String, UserSegment>>
        get() = userAppSetting.get().userSegments + debugSegments.map { it to UserSegment.SEGMENT_DEBUG }

    /** A name counts as taken when a user or debug segment has it, in any case. */
    fun existsAlready(segmentName: String): Boolean =
        segments.any { it.first.equals(segmentName, ignoreCase = true) }

    fun addSegment(segmentName: String) {
        userDebugSegmentsAppSetting.save(debugSegments + segmentName)
    }

    fun deleteSegment(segmentName: String) {
        userDebugSegmentsAppSetting.save(debugSegments - segmentName)
    }
}
