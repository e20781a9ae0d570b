package com.dranelix.android.base.ui.fragment.changecountry.injection

/**
 * Marks where the ISO from the PREVIOUS_COUNTRY_ISO argument is provided and injected.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPreviousCountryIso
