/*
 * Runtime-retained qualifier tagging the selected country item taken from dialog arguments.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSelectedCountry
