package com.calritix.educate.mvp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The ViewPager placed under an AppBarLayout inside a CoordinatorLayout (home and message
 * screens); the lists on its pages drive the collapsing through nested scrolling.
 */
class NestedViewPager : ViewPager {
    /**
     * Only the two standard constructors are forwarded; no scroll behaviour is changed in this
     * class.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
