package com.bradetro.frame.extend

import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits 1, 2, 3… once per tick; the ticker channel is created per collector, read until the
 * collector cancels, and then cancelled.
 */
fun customFlowInterval(delayMillis: Long, initialDelayMillis: Long = delayMillis) : Flow<Long> = flow {
    var i : Long = 0
    ticker(delayMillis, initialDelayMillis).consume {
        for (n in this) {
            emit(++i)
        }
    }
}
