/*
 * Shows a paged feed of videos in a ViewPager2 and plays the selected page. The presenter delivers
 * pages through onResultVideoDataList, which replaces or extends the adapter list, and selecting
 * the second-to-last page asks it for more. Page selection, resume and unhide all start playback
 * through startVideo. Pause and hide cancel any pending start and pause GSYVideoManager. EventBus
 * events either patch the follow flag on loaded items or make the presenter refresh.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainVideoBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.entity.resp.RespVideoList
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.MainVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainVideoFragment : AppBaseFragment<MainVideoPresenter, FragmentMainVideoBinding>(),
    MainVideoContract.Ui {
    /**
     * Index of the selected page, set in onPageSelected and reused by onResume and onHiddenChanged
     * to restart the same video.
     */
    var currentPosition = 0
    var videoAdapter: MainVideoAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds at most one pending delayed start; startVideo, onPause and hiding all clear it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with onDestroy rather than the view lifecycle, so events are
        // received for the fragment's whole life; onEvent handlers tolerate a null adapter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        videoAdapter = MainVideoAdapter(null).apply {
            setOnItemChildClickListener { _, view, position ->
                val mainVideo = getItem(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    // The callback's flag is inverted into has_collected, and likes follows the
                    // new value: false lowers it by one, true raises it by one.
                    R.id.tv_video_like -> presenter.videoNice(
                        mainVideo.id,
                        mainVideo.has_collected
                    ) {
                        mainVideo.has_collected = !it
                        if (!mainVideo.has_collected) {
                            mainVideo.likes--
                        } else {
                            mainVideo.likes++
                        }
                        // The item is passed as a payload so the adapter can do a partial rebind
                        // of the clicked page.
                        videoAdapter?.notifyItemChanged(position, mainVideo)
                    }
                    // On success the follow flag is set to true whatever value was sent; if the
                    // item has no user, nothing is set but the page is still rebound.
                    R.id.iv_add_focus -> presenter.orgFocus(
                        mainVideo.user_id,
                        mainVideo.user?.has_collected ?: false
                    ) {
                        mainVideo.user?.has_collected = true
                        videoAdapter?.notifyItemChanged(position, mainVideo)
                    }
                    // A null user_id is passed as an empty string.
                    R.id.iv_user_logo -> Router.jumpToOrganizationDetailActivity(
                        activity!!,
                        mainVideo.user_id ?: "", ""
                    )
                    R.id.iv_video_share -> Router.jumpToShare(activity!!, mainVideo.name, mainVideo.url)
                }
            }
        }
        binding.viewPager2.apply {
            // Keeps one neighbouring page bound on each side of the current one.
            offscreenPageLimit = 1
            adapter = videoAdapter
            // ViewPager2's first child is its internal RecyclerView; its layout manager is kept so
            // startVideo can find a page's view by position, and the lifecycle methods treat null
            // here as the view not yet being set up.
            val recyclerView = getChildAt(0) as RecyclerView
            layoutManager = recyclerView.layoutManager as LinearLayoutManager
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // Loads more on reaching the second-to-last page, e.g. with 10 items,
                    // selecting position 8 requests more; the adapter's data must be non-null
                    // here.
                    if (currentPosition == (videoAdapter?.data?.size!! - 2)) {
                        presenter.requestMoreVideoListData()
                    }
                    startVideo(position)
                }
            })

            // Posted so the first start runs after the pager is laid out; currentPosition is still
            // 0 at this point.
            post { startVideo(currentPosition) }
        }
    }

    /**
     * Releases every player first so at most one video plays. The 200 ms delay gives the page time
     * to attach; if no view exists at that position yet, nothing starts. A start still pending is
     * dropped, so only the last call plays.
     */
    fun startVideo(position: Int) {
        GSYVideoManager.releaseAllVideos()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                val currentView = layoutManager!!.findViewByPosition(position)
                val player =
                    currentView?.findViewById<CustomGsyVideo>(R.id.gsy_video)
                player?.let {
                    // Each started video loops until another start or a pause releases it.
                    it.isLooping = true
                    it.startPlayLogic()
                    it.requestFocus()
                }
            }, 200
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Skips starting while the fragment is hidden, and before initView has stored the layout
        // manager.
        if (layoutManager != null && !isHidden) {
            startVideo(currentPosition);
        }
    }

    override fun onPause() {
        super.onPause()
        // The pending start is cancelled first, so a start posted just before pausing cannot begin
        // playback afterwards.
        handler.removeCallbacksAndMessages(null)
        GSYVideoManager.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            handler.removeCallbacksAndMessages(null)
            GSYVideoManager.onPause()
        } else {
            // Reapplies light status bar text when the fragment is shown again, matching
            // isStatusBarDarkFont.
            statusBarConfig.statusBarDarkFont(false).init()
            if (layoutManager != null) {

                startVideo(currentPosition)
            }
        }

    }

    override fun onResultVideoDataList(
        isRefreshCurrent: Boolean,
        pageIndex: Int,
        resultData: RespVideoList
    ) {
        // A refresh replaces the whole list; otherwise the page is appended. A null video_list
        // leaves the adapter unchanged in both cases.
        if (isRefreshCurrent) {
            resultData.video_list?.let { videoAdapter?.setNewInstance(it.toMutableList()) }
        } else {
            resultData.video_list?.let { videoAdapter?.addData(it) }
        }
    }

    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        videoAdapter?.data?.let {
            it.forEachIndexed { index, dataItem ->
                if (dataItem.user_id == event.orgId) {
                    dataItem.user?.let {
                        // A null flag counts as not followed. Every item from that org is updated
                        // and redrawn, so pages already bound beside the current one show it too.
                        it.has_collected = event.current ?: false
                    }
                    // Rebinds every item whose user_id matches, even one without a user object.
                    videoAdapter?.notifyItemChanged(index, dataItem)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        // A user change makes the presenter refresh the feed.
        presenter.refreshRequest()
    }

    /**
     * Turns on status bar handling for this fragment, with light text.
     */
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

}
