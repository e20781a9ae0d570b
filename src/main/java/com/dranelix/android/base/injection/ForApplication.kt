/*
 * Annotation kept at runtime, so reflection can still read it.
 */
package com.dranelix.android.base.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
