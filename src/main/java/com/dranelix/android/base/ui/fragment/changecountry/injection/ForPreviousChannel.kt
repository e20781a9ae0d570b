package com.dranelix.android.base.ui.fragment.changecountry.injection

/**
 * Marks where the channel from the PREVIOUS_CHANNEL argument is provided and injected.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPreviousChannel
