/*
 * Builds shared flows that replay the last bufferSize values to new collectors and make emitters
 * suspend rather than drop values when the buffer is full.
 */
package com.dranelix.core.factories

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object FlowFactory {

    fun <T> singleEvent(bufferSize: Int = 0): MutableSharedFlow<T> {
        return MutableSharedFlow(
            replay = bufferSize,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    }
}
