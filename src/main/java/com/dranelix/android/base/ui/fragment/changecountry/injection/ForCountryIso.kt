package com.dranelix.android.base.ui.fragment.changecountry.injection

import javax.inject.Qualifier

/**
 * Marks the value the change-country confirmation reads from its fragment's arguments.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForCountryIso
