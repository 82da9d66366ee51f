/*
 * Opens MsgActivity from the mine tab and checks its two MsgFragment tabs. Each tab must list its
 * own messages in the order given, and tapping a message opens H5Activity with its URL and title,
 * or MsgDetailActivity when it has no URL.
 */
package com.calritix.educate

import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.MsgActivity
import com.calritix.educate.mvp.ui.activity.MsgDetailActivity
import com.calritix.educate.mvp.ui.fragment.MsgFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MsgTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    @Test
    fun tabsListTheirOwnMessagesAndOpenThem() {
        AppTestSupport.login("13900001301")
        val msg = MineSupport.open(MineSupport.mineTab().binding.labelMineMsg, MsgActivity::class.java)
        val tabs = msg.supportFragmentManager.fragments.filterIsInstance<MsgFragment>()
        // The fragments load asynchronously, so the wait needs both tabs present and non-empty
        // before their titles are compared.
        waitFor { tabs.size == 2 && tabs.all { it.adapter.data.isNotEmpty() } }
        assertEquals(listOf(listOf("关注的机构发布了新活动", "机构认证结果通知"), listOf("平台服务协议更新公告")),
            tabs.map { t -> t.adapter.data.map { it.title } })
        MineSupport.layout()
        fun clickFirst(tab: MsgFragment) =
            tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        clickFirst(tabs[0]) // with a url
        val h5 = nextStarted()!!
        assertEquals(listOf(H5Activity::class.java.name, "https://www.example.com/notice/1.html", "关注的机构发布了新活动"),
            listOf(h5.component!!.className, h5.getStringExtra("params_id"), h5.getStringExtra("params_title")))

        // The pager is moved to the second tab and laid out so its first row has a view holder to
        // click.
        msg.binding.homeViewPager.currentItem = 1
        MineSupport.layout()
        clickFirst(tabs[1]) // without
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, nextStarted()!!).setup().get().binding
        // The detail time is checked against the same getDateFormatFull formatting of the message
        // timestamp in milliseconds, so the check does not depend on the device time zone.
        assertEquals(listOf("平台服务协议更新公告", "服务协议将于7月15日更新", FormatManager.getDateFormatFull(Date(1720051200000L))),
            listOf(detail.tvMsgTitle, detail.tvMsgContent, detail.tvMsgTime).map { it.text.toString() })
    }
}
