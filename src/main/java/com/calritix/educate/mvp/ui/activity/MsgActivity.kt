/*
 * Shows two MsgFragment pages, built with 0 and 1, under the two titles in titles, with
 * tabHomeLayout bound to homeViewPager. The selected tab's title is drawn fake-bold at 19 and the
 * other plain at 14. onPageSelected restyles the titles on each page change. ViewPager does not
 * call onPageSelected for the starting page, so the loop after setViewPager styles the first tab
 * once. Titles and fragments are matched by index, so both lists must keep the same count.
 */
package com.calritix.educate.mvp.ui.activity

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMsgBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.ui.fragment.MsgFragment

/**
 * 消息中心
 */
class MsgActivity : AppBaseActivity<MsgPresenter, ActivityMsgBinding>() {

    /**
     * Index i here labels the fragment added at index i below; both styling loops call
     * getTitleView for every index.
     */
    private val titles = arrayOf("通知","公告")

    override fun initView() {
        setTitleAndBold("消息中心",true)

        val list: MutableList<Fragment> = ArrayList()

        list.add(MsgFragment.newInstance(0))
        list.add(MsgFragment.newInstance(1))

        // With this behavior only the visible page's fragment is resumed; the other stays started.
        val adapter = ViewPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            list)

        binding.homeViewPager.run {
            setAdapter(adapter)

            // 设置字体大小
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {

                    for ( i in 0 until titles.size) {
                        val titleView: TextView = binding.tabHomeLayout.getTitleView(i)
                        if (i == position) {
                            titleView.paint.setFakeBoldText(true)
                            // TextView.textSize takes scaled pixels (sp), so 19 and 14 follow the
                            // user's font scale.
                            titleView.textSize = 19f
                        } else {
                            titleView.paint.setFakeBoldText(false)
                            titleView.textSize = 14f
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // Tab title views are built here, so both loops that call getTitleView only work after
        // this line has run.
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles)

        // Styles the starting tab, which no onPageSelected call covers, by comparing each index
        // with currentTab.
        for ( i in 0 until titles.size) {
            val titleView: TextView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.currentTab) {
                titleView.paint.setFakeBoldText(true)
                titleView.textSize = 19f
            } else {
                titleView.paint.setFakeBoldText(false)
                titleView.textSize = 14f
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar = super.createStatusBarConfig().statusBarColor(R.color.white)
}
