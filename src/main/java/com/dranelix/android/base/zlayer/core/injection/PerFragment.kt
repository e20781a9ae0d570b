package com.dranelix.android.base.zlayer.core.injection

import javax.inject.Scope

/**
 * Dagger scope of a fragment's subcomponent: one instance per fragment.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
