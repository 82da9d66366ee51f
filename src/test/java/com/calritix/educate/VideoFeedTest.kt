/*
 * Robolectric tests of the main screen's video tab, MainVideoFragment inside a ViewPager2.
 * openFeed opens the third tab, waits for the fragment under tag "2" and its first data, then runs
 * the looper so the first page's player starts. Playback is read by reflection on the player's
 * mPlayer field, backed by ShadowMediaPlayer. setUp registers media info for six URLs so those
 * players can prepare. Like counts are checked against the server through AppConstant.httpService.
 * RefreshUserEvent and follow changes pass through EventBus, and the tests check that the feed and
 * an open OrganizationDetailActivity stay in step.
 */
package com.calritix.educate

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The video tab: paging and playback, like, follow, share, and the events it acts on. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest {
    @Before
    fun setUp() {
        AppTestSupport.reset()
        registerMedia()
    }

    private lateinit var feed: MainVideoFragment
    /**
     * ViewPager2's first child is its internal RecyclerView. Pages are found through its layout
     * manager, so only pages that are laid out are returned.
     */
    private val rv get() = feed.binding.viewPager2.getChildAt(0) as RecyclerView
    private fun page(i: Int) = rv.layoutManager!!.findViewByPosition(i)
    /**
     * Defaults to the fragment's current page; the 0 passed in on one line reads a page that is no
     * longer current.
     */
    private fun <T : View> view(id: Int, i: Int = feed.currentPosition) = page(i)!!.findViewById<T>(id)

    private fun openFeed(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.layout_tabbuttom_3).performClick()
        AppTestSupport.waitFor { main.supportFragmentManager.findFragmentByTag("2") != null }
        feed = main.supportFragmentManager.findFragmentByTag("2") as MainVideoFragment
        AppTestSupport.waitFor { (feed.videoAdapter?.data?.size ?: 0) > 0 }
        run()
        return controller
    }

    @Test
    fun pagesPlaysOnlyCurrentLoadsMoreAndPausesWhenHidden() {
        val controller = openFeed()
        val main = controller.get()
        val firstPage = feed.videoAdapter!!.data.map { it.id }
        // The first page of the feed holds five videos.
        assertEquals(5, firstPage.size)
        assertTrue(playing(page(0)))
        feed.binding.viewPager2.setCurrentItem(1, false); run()
        // After switching to page 1, only the current page plays.
        assertTrue(playing(page(1)) && !playing(page(0)))
        // A failed load-more asks for the same page again the next time.
        AppTestSupport.serverDown {
            // With the server down, moving to page 3 triggers load-more, and the failure shows a
            // toast.
            feed.binding.viewPager2.setCurrentItem(3, false)
            AppTestSupport.waitFor { ShadowToast.shownToastCount() > 0 }
        }
        // Moving back to 2 and then to 3 asks for the same page again, which now succeeds and adds
        // the sixth video.
        feed.binding.viewPager2.setCurrentItem(2, false); run()
        feed.binding.viewPager2.setCurrentItem(3, false)
        AppTestSupport.waitFor { feed.videoAdapter!!.data.size == 6 }
        run()
        assertTrue(playing(page(3)))
        // Switching to the home tab pauses the current page, and returning to the video tab
        // resumes it.
        main.findViewById<View>(R.id.layout_tabbuttom_1).performClick(); run()
        assertFalse(playing(page(3)))
        main.findViewById<View>(R.id.layout_tabbuttom_3).performClick(); run()
        assertTrue(playing(page(3)))
        // Pausing and resuming the activity acts on the player in the same way.
        controller.pause(); run()
        assertFalse(playing(page(3)))
        controller.resume(); run()
        assertTrue(playing(page(3)))
        // A login after load-more reloads the feed from its first page.
        EventBus.getDefault().post(RefreshUserEvent())
        // The reload replaces the six loaded videos with exactly the first page's ids.
        AppTestSupport.waitFor { feed.videoAdapter!!.data.map { it.id } == firstPage }
    }

    @Test
    fun likeUnlikeFollowShareAndEvents() {
        AppTestSupport.login("13900100001")
        openFeed()
        val video = feed.videoAdapter!!.data[0]
        val before = video.likes
        view<TextView>(R.id.tv_video_like).performClick()
        feed.binding.viewPager2.setCurrentItem(1, false) // swiped on before the answer
        // The fragment sets has_collected on the same data object, so the test can watch video
        // itself after the page has moved.
        AppTestSupport.waitFor { video.has_collected }
        assertEquals("${before + 1}", view<TextView>(R.id.tv_video_like, 0).text.toString())
        feed.binding.viewPager2.setCurrentItem(0, false); run()
        // The server's count has moved by one as well.
        assertEquals(before + 1, serverLikes(video.id!!))
        assertEquals(app().getString(R.string.tip_collect_ok), ShadowToast.getTextOfLatestToast())
        view<TextView>(R.id.tv_video_like).performClick()
        AppTestSupport.waitFor { !video.has_collected }
        assertEquals("$before", view<TextView>(R.id.tv_video_like).text.toString())
        assertEquals(before, serverLikes(video.id!!))

        // Follow from the feed: the open detail of that organization reloads; unfollow there flips
        // every video of it back in the feed.
        val detail = Robolectric.buildActivity(OrganizationDetailActivity::class.java, Intent(app(),
            OrganizationDetailActivity::class.java).putExtra("params_id", video.user_id)).setup().get()
        AppTestSupport.settle()
        view<View>(R.id.iv_add_focus).performClick()
        // Following from the feed hides the page's add-focus button.
        AppTestSupport.waitFor { view<View>(R.id.iv_add_focus).visibility == View.GONE }
        val focus = detail.findViewById<ImageView>(R.id.ivOrgFocus)
        // The open detail reloads and shows the followed icon.
        AppTestSupport.waitFor { shadowOf(focus.drawable).createdFromResId == R.mipmap.icon_has_focus }
        // Unfollowing in the detail brings the feed's button back and marks every video of that
        // organization as not followed.
        focus.performClick()
        AppTestSupport.waitFor { view<View>(R.id.iv_add_focus).visibility == View.VISIBLE }
        assertTrue(feed.videoAdapter!!.data.filter { it.user_id == video.user_id }.all { it.user?.has_collected == false })

        view<View>(R.id.iv_user_logo).performClick()
        assertEquals(video.user_id, AppTestSupport.nextStarted()!!.also {
            assertEquals(OrganizationDetailActivity::class.java.name, it.component!!.className) }.getStringExtra("params_id"))
        view<View>(R.id.iv_video_share).performClick()
        // Share starts a chooser; the ACTION_SEND intent inside it, taken from EXTRA_INTENT,
        // carries the video's name and URL in its text.
        val share = AppTestSupport.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.let { video.name!! in it && video.url!! in it })

        // A like made elsewhere shows after RefreshUserEvent reloads the feed.
        runBlocking { AppConstant.httpService.videoCollect(ReqParams().apply { put("video_id", "${video.id}"); put("cancel", "0") }) }
        EventBus.getDefault().post(RefreshUserEvent())
        AppTestSupport.waitFor { feed.videoAdapter!!.data[0].has_collected }
    }

    private fun serverLikes(id: Int) =
        runBlocking { AppConstant.httpService.getVideoList(ReqVideoListEntity()) }.data!!.video_list!!.first { it.id == id }.likes

    companion object {
        fun app() = RuntimeEnvironment.getApplication()

        /** Lets the player's delayed start run (the looper clock moves only when told). */
        fun run() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        fun registerMedia() = (1..6).forEach {
            // Each of videos 1 to 6 gets a 60000 ms duration with a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example.com/video/$it.mp4"),
                ShadowMediaPlayer.MediaInfo(60000, 0))
        }

        /**
         * The reflective field is looked up once and made accessible for every later playing call.
         */
        private val player = StandardGSYVideoPlayer::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }

        fun playing(page: View?): Boolean =
            (page?.findViewById<View>(R.id.gsy_video)?.let { player.get(it) } as MediaPlayer?)?.isPlaying == true
    }
}
