/*
 * Subclasses StandardGSYVideoPlayer without adding behaviour, passing its context, attribute-set
 * and full-screen-flag constructors straight through.
 */
package com.calritix.educate.mvp.widget.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The feed's full-screen video view.
 */
class CustomGsyVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
}
