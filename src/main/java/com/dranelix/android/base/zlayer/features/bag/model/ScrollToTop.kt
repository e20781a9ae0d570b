package com.dranelix.android.base.zlayer.features.bag.model

/** The list is to be scrolled back to its first item. */
object ScrollToTop : BagEvent()
