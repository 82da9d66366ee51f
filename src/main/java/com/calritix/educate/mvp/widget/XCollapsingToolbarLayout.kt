package com.calritix.educate.mvp.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout that tells a listener when its scrims show or hide, and keeps the
 * current state in [mScrimsShown].
 */
class XCollapsingToolbarLayout : CollapsingToolbarLayout {
    /** Whether the content scrim is shown, i.e. the toolbar is (nearly) collapsed. */
    @JvmField
    var mScrimsShown = false
    /**
     * One listener at a time: a new one replaces the old, and null removes it.
     */
    private var onScrimsListener: OnScrimsListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnScrimsListener(listener: OnScrimsListener?) {
        onScrimsListener = listener
    }

    // The one-argument form and the layout's own scroll handling both end up here.
    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // Super runs first, so the scrim has already started to change when the listener hears of
        // it.
        super.setScrimsShown(shown, animate)
        // Only changes are reported: a repeated call with the same value reaches super but not the
        // listener.
        if (mScrimsShown != shown) {
            mScrimsShown = shown
            onScrimsListener?.onScrimsStateChange(this, shown)
        }
    }

    interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean)
    }
}
