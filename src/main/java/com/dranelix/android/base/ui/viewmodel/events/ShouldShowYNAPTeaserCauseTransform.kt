package com.dranelix.android.base.ui.viewmodel.events

// Identity transform used when joining the teaser visibility causes
internal val ShouldShowYNAPTeaserCauseTransform = { it: String -> it }
