/*
 * Holds an event content item and its palette map, read from saved state, and does nothing when a
 * reconnect triggers a reload.
 */
package com.dranelix.android.base.ui.event.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.palette.graphics.Palette.Swatch

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.sdk.coremedia.model.ContentItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EventsSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Both fields are read once at construction and are null if their key is absent; reassigning
     * them does not update the saved state.
     */
    var event: ContentItem? = savedStateHandle["EVENT_SUMMARY"]
    var palette: Map<Swatch?, Int>? = savedStateHandle["EVENT_PALETTE"]


    override fun reloadOnReconnect() {
        // NO - OP
    }
}
