package com.dranelix.android.base.zlayer.features.bag.model

/**
 * What a row of the bag list reports back to the screen.
 */
sealed class BagSectionEvent
