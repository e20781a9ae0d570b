package com.dranelix.android.base.ui.viewmodel.events

// Identity transform used when joining the target filter causes
internal val FilterTargetCauseTransform = { it: String -> it }
