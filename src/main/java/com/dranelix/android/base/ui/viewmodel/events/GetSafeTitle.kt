package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.obrario.sdk.coremedia.model.YNAPTeaser

/** The teaser's title, or its fallback text when the title is blank; never null. */
fun YNAPTeaser.getSafeTitle(): String = title.ifBlank { getTextWithFallbacks().toString() }
