/*
 * A full-screen vertical video pager: the video list arrives as JSON in the intent, goes to the
 * presenter, and the adapter shows it one page per video. Page changes, onResume and onDestroy all
 * go through GSYVideoManager, and every player is released before the selected page's one starts.
 * The presenter's getIndex is set to read the pager's current item, which onResume relies on to
 * restart the right video.
 */
package com.calritix.educate.mvp.ui.activity

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityVideoPlayFullScreenBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.VideoPlayFullScreenPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays a list of videos full screen, paging vertically from the given position; only the
 * selected page plays.
 */
class VideoPlayFullScreenActivity :
    AppBaseActivity<VideoPlayFullScreenPresenter, ActivityVideoPlayFullScreenBinding>() {
    private lateinit var videoAdapter: MainVideoAdapter
    /**
     * The pager's internal RecyclerView layout manager, used to find the view of the page to play;
     * null until initView sets it.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * A missing extra decodes as "[]", an empty list, so the presenter is not handed null.
     */
    override fun createP() = VideoPlayFullScreenPresenter(
        Gson().fromJson<List<RespVideo>>(intent.getStringExtra(PARAMS_PARCELABLE_LIST) ?: "[]")
    )

    override fun isNeedBaseToolBar() = false

    override fun createStatusBarConfig() = super.createStatusBarConfig().statusBarDarkFont(false)

    override fun initView() {
        videoAdapter = MainVideoAdapter(presenter.requestVideoListData().toMutableList()).apply {
            setOnItemChildClickListener { _, view, position ->
                val video = getItem(position)
                when (view.id) {
                    // The flag becomes the negation of the Boolean the presenter passes back and
                    // likes move by one to match, e.g. a callback with false sets has_collected
                    // true and 12 likes to 13.
                    R.id.tv_video_like -> presenter.videoNice(video.id, video.has_collected) {
                        video.has_collected = !it
                        if (video.has_collected) video.likes++ else video.likes--
                        notifyItemChanged(position, video)
                    }
                    // The callback marks the video's organization as followed and redraws that
                    // page.
                    R.id.iv_add_focus -> presenter.orgFocus(video.user_id, video.user?.has_collected ?: false) {
                        video.user?.has_collected = true
                        notifyItemChanged(position, video)
                    }
                    // A null user_id opens the organization detail with an empty id.
                    R.id.iv_user_logo -> Router.jumpToOrganizationDetailActivity(this@VideoPlayFullScreenActivity, video.user_id ?: "", "")
                    R.id.iv_video_share -> Router.jumpToShare(this@VideoPlayFullScreenActivity, video.name, video.url)
                }
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.viewPager2.apply {
            adapter = videoAdapter
            // ViewPager2 keeps its pages in a RecyclerView as child 0; its layout manager is kept
            // to look up page views by position.
            layoutManager = (getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager
            // Jumps without animation to the page given in PARAMS_ID, 0 by default, before the
            // page callback is registered.
            setCurrentItem(intent.getIntExtra(PARAMS_ID, 0), false)
            // Lets the presenter and onResume read the page shown now.
            presenter.getIndex = { currentItem }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    startVideo(position)
                }
            })
        }
    }

    /** Releases every player, then starts the one on the given page once it is laid out. */
    private fun startVideo(position: Int) {
        // Stops every player first so the previous page's video does not keep playing.
        GSYVideoManager.releaseAllVideos()
        // The 200 ms delay gives the pager time to lay out the selected page; if its view or
        // player is still missing, nothing starts.
        Handler(Looper.getMainLooper()).postDelayed({
            layoutManager?.findViewByPosition(position)?.findViewById<CustomGsyVideo>(R.id.gsy_video)?.let {
                it.isLooping = true
                it.startPlayLogic()
            }
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the current page's video on return, using the index set in initView.
        startVideo(presenter.getIndex())
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player while the screen is not in front.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees all players when the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
