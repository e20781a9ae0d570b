/*
 * Runtime-retained qualifier tagging the previous country ISO string taken from dialog arguments.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPreviousCountryIso
