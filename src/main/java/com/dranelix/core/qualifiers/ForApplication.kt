package com.dranelix.core.qualifiers

import javax.inject.Qualifier

/** Marks the application-wide instance (context, coroutine scope) among others of its type. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
