/*
 * Robolectric tests of the my-videos and my-likes lists and of the VideoPlayFullScreenActivity
 * they open. openList builds an AppBaseRecyclerActivity subclass and waits until its adapter holds
 * the expected number of rows. openPlayer scrolls to a row, taps it, checks the started intent and
 * builds the player from it. The tests reuse app, run, playing and registerMedia from
 * VideoFeedTest, so players here prepare against the same media URLs. The second test also covers
 * retrying a failed load-more, unliking from the player, following through
 * RefreshFocusFromVideoEvent and opening the organization.
 */
package com.calritix.educate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calritix.educate.VideoFeedTest.Companion.app
import com.calritix.educate.VideoFeedTest.Companion.playing
import com.calritix.educate.VideoFeedTest.Companion.run
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import com.calritix.educate.mvp.ui.activity.MineCollectActivity
import com.calritix.educate.mvp.ui.activity.MineVideoActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.activity.VideoPlayFullScreenActivity
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** My videos and my likes, page by page, and the full-screen player they open. */
@RunWith(RobolectricTestRunner::class)
class VideoListsTest {
    @Before
    fun setUp() {
        AppTestSupport.reset()
        VideoFeedTest.registerMedia()
    }

    private fun <A : AppBaseRecyclerActivity<*, *, *>> openList(cls: Class<A>, size: Int): A {
        val list = Robolectric.buildActivity(cls).setup().get()
        AppTestSupport.waitFor { list.recyclerAdapter!!.data.size == size }
        run()
        return list
    }

    /** Taps a row and opens the player the way the tap asked for. */
    private fun openPlayer(list: AppBaseRecyclerActivity<*, *, *>, position: Int): VideoPlayFullScreenActivity {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The row is scrolled to and the looper run first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.scrollToPosition(position); run()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = AppTestSupport.nextStarted()!!
        assertEquals(VideoPlayFullScreenActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoPlayFullScreenActivity::class.java, intent).setup().get().also { run() }
    }

    private fun VideoPlayFullScreenActivity.page(i: Int) =
        ((findViewById<ViewPager2>(R.id.view_pager2).getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(i))

    @Test
    fun mineVideoOpensThePlayerThereAndPagesBackCloses() {
        AppTestSupport.login("13800000101")
        val mine = openList(MineVideoActivity::class.java, 2)
        // Every row belongs to user 101.
        assertTrue(mine.recyclerAdapter!!.data.all { it.user_id == "101" })
        val player = openPlayer(mine, 1)
        val pager = player.findViewById<ViewPager2>(R.id.view_pager2)
        // The player opens at the tapped position, not at 0, and that page plays.
        assertEquals(1, pager.currentItem)
        assertEquals(mine.recyclerAdapter!!.data[1].name, player.page(1)!!.findViewById<TextView>(R.id.tv_video_name).text.toString())
        assertTrue(playing(player.page(1)))
        pager.setCurrentItem(0, false); run()
        // After switching to page 0, only that page plays.
        assertTrue(playing(player.page(0)) && !playing(player.page(1)))
        player.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun mineCollectPagesAndItsPlayerLikesFollowsAndOpensTheOrganization() {
        AppTestSupport.login("13900100003")
        // All six videos are liked straight through httpService, so the list has more than one
        // page to walk.
        runBlocking {
            (1..6).forEach { AppConstant.httpService.videoCollect(ReqParams().apply { put("video_id", "$it"); put("cancel", "0") }) }
        }
        // The first page shows five of the six likes.
        val liked = openList(MineCollectActivity::class.java, 5)
        val rows = liked.findViewById<RecyclerView>(R.id.recyclerView)
        AppTestSupport.serverDown {
            // Scrolling to position 5 reaches the load-more footer; with the server down, its
            // status becomes Fail.
            rows.scrollToPosition(5); run()
            AppTestSupport.waitFor { liked.recyclerAdapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        }
        rows.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // the failed footer asks again
        AppTestSupport.waitFor { liked.recyclerAdapter!!.data.size == 6 }

        val player = openPlayer(liked, 5)
        // The player's adapter must hold, at position 5, the same video as list row 5.
        val video = (player.findViewById<ViewPager2>(R.id.view_pager2).adapter as MainVideoAdapter).getItem(5)
        assertEquals(liked.recyclerAdapter!!.data[5].id, video.id)
        assertTrue(playing(player.page(5)))
        val likes = video.likes
        val like = player.page(5)!!.findViewById<TextView>(R.id.tv_video_like)
        like.performClick()
        AppTestSupport.waitFor { !video.has_collected }
        // Unliking drops the shown count by one and shows the cancel toast.
        assertEquals("${likes - 1}", like.text.toString())
        assertEquals(app().getString(R.string.tip_collect_cancel), ShadowToast.getTextOfLatestToast())
        // On the server, the liked total falls from six to five.
        assertEquals(5, runBlocking { AppConstant.httpService.myVideoCollect(ReqParams()) }.data!!.totalSize)

        val posted = mutableListOf<String>()
        // An anonymous subscriber collects the org ids posted with RefreshFocusFromVideoEvent; it
        // is unregistered as soon as the expected single post is seen.
        val subscriber = object { @Subscribe fun on(e: RefreshFocusFromVideoEvent) { posted += e.orgId } }
        EventBus.getDefault().register(subscriber)
        player.page(5)!!.findViewById<View>(R.id.iv_add_focus).performClick()
        AppTestSupport.waitFor { posted == listOf(video.user_id) }
        EventBus.getDefault().unregister(subscriber)
        assertEquals(View.GONE, player.page(5)!!.findViewById<View>(R.id.iv_add_focus).visibility)
        // The server confirms that the organization is now followed.
        assertEquals(true, runBlocking { AppConstant.httpService.orgDetail(ReqParams().apply { put("org_id", video.user_id!!) }) }.data!!.org!!.has_collected)

        player.page(5)!!.findViewById<View>(R.id.iv_user_logo).performClick()
        assertEquals(video.user_id, AppTestSupport.nextStarted()!!.also {
            assertEquals(OrganizationDetailActivity::class.java.name, it.component!!.className) }.getStringExtra("params_id"))
    }
}
