package com.bradetro.frame

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer whose owner callbacks also reach a no-argument onCreate, which presenters
 * override.
 */
interface SpaceLifecycleObserver : DefaultLifecycleObserver {
    fun onCreate() {}

    /**
     * Forwards the owner callback, so implementers override only the no-argument onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
