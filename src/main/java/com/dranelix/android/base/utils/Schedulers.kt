/*
 * Bundles the I/O, main and CPU coroutine dispatchers into one object.
 */
package com.dranelix.android.base.utils

import kotlinx.coroutines.CoroutineDispatcher

class Schedulers constructor(val io: CoroutineDispatcher, val main: CoroutineDispatcher, val cpu: CoroutineDispatcher)
