/*
 * A SwipeRefreshLayout that stops intercepting touches once a gesture becomes mostly horizontal,
 * so a horizontally scrolling child keeps the gesture. ACTION_DOWN records the start point and
 * clears the flag. ACTION_MOVE compares the distances moved. ACTION_UP and ACTION_CANCEL reset the
 * flag for the next gesture.
 */
package com.calritix.educate.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VpSwipeRefreshLayout(context: Context?, attrs: AttributeSet?) : SwipeRefreshLayout(context!!, attrs) {
    private var startX = 0f
    private var startY = 0f
    /**
     * Distance in pixels a finger must travel before the move counts as a drag.
     */
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Once true, it stays true until the gesture ends.
     */
    private var mIsVpDragger = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action){
            MotionEvent.ACTION_DOWN -> {
                this.startY = ev.y
                this.startX = ev.x
                this.mIsVpDragger = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a horizontal drag is detected, leave the gesture to the child
                if (this.mIsVpDragger) {
                    return false
                }
                val endY = ev.y
                val endX = ev.x
                val distanceX = Math.abs(endX - this.startX)
                val distanceY = Math.abs(endY - this.startY)
                // For example, with a slop of 8, a move of 20 across and 5 down counts as
                // horizontal. A move of 20 across and 30 down is left to super, which may start
                // the refresh pull.
                if (distanceX > this.mTouchSlop && distanceX > distanceY) {
                    this.mIsVpDragger = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.mIsVpDragger = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
