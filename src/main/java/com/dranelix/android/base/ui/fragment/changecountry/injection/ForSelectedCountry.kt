package com.dranelix.android.base.ui.fragment.changecountry.injection

/**
 * Marks where the item from the SELECTED_COUNTRY argument is provided and injected.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSelectedCountry
