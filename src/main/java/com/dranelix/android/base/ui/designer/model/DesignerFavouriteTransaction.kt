package com.dranelix.android.base.ui.designer.model

/**
 * One add or remove of a favourite designer at [position]; a failed transaction carries only its
 * state and position.
 */
data class DesignerFavouriteTransaction(
    val state: DesignerPreferenceState,
    val position: Int,
    val preferences: List<String> = emptyList(),
    val designerIdentifier: String? = null,
    val designerName: String? = null,
)
