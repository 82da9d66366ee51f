package com.bradetro.frame.extend

import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits 1, 2, 3… once per tick; the ticker channel is created per collector and read until the
 * collector cancels.
 */
fun customFlowInterval(delayMillis: Long, initialDelayMillis: Long = delayMillis) : Flow<Long> = flow {
    var i : Long = 0
    with(ticker(delayMillis, initialDelayMillis)) {
        for (n in this) {
            emit(++i)
        }
    }
}
