package com.calritix.educate.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment of [list], in order. Titles are not kept here: callers hand them to
 * SlidingTabLayout.setViewPager.
 */
class ViewPagerAdapter(fm: FragmentManager, behavior: Int, private val list: List<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {
    /**
     * Each fragment is made by the caller once; the adapter only hands it out by position.
     */
    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
