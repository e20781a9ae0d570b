package com.dranelix.android.base.ui.designer.model

/** The outcome of changing whether a designer is among the user's favourites. */
data class DesignerUpdateResult(val state: DesignerPreferenceState)
