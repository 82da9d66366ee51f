/*
 * Holds one process-wide list, reached through getActivitiesManager, in push order. popActivity
 * removes the first matching entry wherever it sits, not only the last.
 */
package com.bradetro.frame.utils

import android.app.Activity

/**
 * The stack of live activities.
 */
class ActivitiesManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = ActivitiesManager()

        @JvmStatic
        fun getActivitiesManager(): ActivitiesManager = instance
    }
}
