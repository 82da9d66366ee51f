/*
 * Exercises the follow lists on the main screen's focus tab and on the mine focus screen for a
 * logged-in user whose follows are set directly through the HTTP service. Six follows are one more
 * than a page of five, so each list needs a load-more to show them all. Rows are clicked through
 * their view holders after scrolling, either on the follow toggle or on the row, and detail
 * navigation is read from the params_id extra of the next started intent.
 */
package com.calritix.educate

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.waitFor
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.MineFocusActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FocusTest {
    @Before
    fun setUp() {
        // Clears the login and event bus left by an earlier test.
        AppTestSupport.reset()
    }

    /** Follows (or unfollows) orgs through the server, as another screen would. */
    private fun follow(vararg ids: Int, cancel: String = "0") = runBlocking {
        ids.forEach { AppConstant.httpService.orgCollect(ReqParams().apply { put("org_id", "$it"); put("cancel", cancel) }) }
    }

    /**
     * Scrolling and settling first ensure the row has a view holder; with an id the click goes to
     * that child view instead of the row.
     */
    private fun RecyclerView.click(position: Int, id: Int? = null) {
        scrollToPosition(position)
        AppTestSupport.settle()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    /**
     * Consumes the next started intent; null if nothing was started or it was not the detail
     * screen.
     */
    private fun openedDetailOf(): String? = nextStarted()?.takeIf {
        it.component!!.className == OrganizationDetailActivity::class.java.name
    }?.getStringExtra("params_id")

    @Test
    fun focusTabPagesTogglesOpensAndReloads() {
        AppTestSupport.login("13911090011")
        follow(101, 102, 103, 104, 105, 106) // one more than a page
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.layout_tabbuttom_2).performClick()
        AppTestSupport.settle()
        // The focus tab's fragment is added under tag "1".
        val focus = main.supportFragmentManager.findFragmentByTag("1") as MainFocusFragment
        val list = focus.binding.recyclerViewFocus
        waitFor { focus.adapter.data.isNotEmpty() }
        // Reaching the last row asks for page two, bringing the list to six.
        list.scrollToPosition(focus.adapter.itemCount - 1)
        waitFor { focus.adapter.data.size == 6 }
        assertEquals((101..106).map { "$it" }, focus.adapter.data.map { it.id })
        focus.presenter.getOrganizationDataList() // the kept query again, from its first page
        // The reload replaces the list rather than appending, so it drops back to one page of
        // five.
        waitFor { focus.adapter.data.size == 5 }

        list.click(0, R.id.ivFocusNice)
        // On this tab the row stays in place with its follow flag turned off.
        waitFor { !focus.adapter.data[0].hasCollected }
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast())
        list.click(0, R.id.ivFocusNice)
        waitFor { focus.adapter.data[0].hasCollected }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        list.click(0)
        assertEquals("101", openedDetailOf())

        follow(101, cancel = "1") // shown again: reloads
        // Switching away and back makes the tab visible again, which reloads it; 101 is
        // unfollowed, so 102 now comes first.
        main.findViewById<View>(R.id.layout_tabbuttom_1).performClick()
        main.findViewById<View>(R.id.layout_tabbuttom_2).performClick()
        waitFor { focus.adapter.data.firstOrNull()?.id == "102" }
        follow(101)
        // The refresh event reloads the tab as well, bringing the refollowed 101 back to the top.
        EventBus.getDefault().post(RefreshUserEvent())
        waitFor { focus.adapter.data.firstOrNull()?.id == "101" }
    }

    @Test
    fun mineFocusPagesUnfollowsAndOpensDetail() {
        AppTestSupport.login("13911090012")
        follow(101, 102, 103, 104, 105, 106)
        // Router needs an activity to start from; the intent it starts then builds the real
        // screen.
        Router.jumpToMineFocusActivity(Robolectric.setupActivity(Activity::class.java))
        val mine = Robolectric.buildActivity(MineFocusActivity::class.java, nextStarted()).setup().get()
        val list = mine.binding.recyclerView
        waitFor { mine.adapter.data.isNotEmpty() }
        // While the server refuses every path, the load-more fails and a toast reports it.
        AppTestSupport.serverDown {
            mine.onLoadMore()
            waitFor { ShadowToast.shownToastCount() > 0 }
        }
        mine.onLoadMore() // the failed page is asked again
        // The retried second page brings all six follows.
        waitFor { mine.adapter.data.size == 6 }

        list.click(0, R.id.ivFocusNice)
        // Unlike the focus tab, unfollowing here removes the row, so 102 moves to the top.
        waitFor { mine.adapter.data.firstOrNull()?.id == "102" }
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast())
        assertEquals((102..106).map { "$it" }, mine.adapter.data.map { it.id })
        list.click(0)
        assertEquals("102", openedDetailOf())

        mine.onResultOrganizationDataList(2, RespPageBean(), true) // a page without its list
        // A page that carries no list ends the load-more.
        assertEquals(LoadMoreStatus.End, mine.adapter.loadMoreModule.loadMoreStatus)
    }
}
