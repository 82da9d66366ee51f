/*
 * Shows the user's own videos as RespVideo cells in a two-column grid, backed by
 * MineVideoPresenter. It reuses the MineCollect layout binding and MineCollectAdapter. initView
 * sets the grid, adds two spacing decorations and passes the adapter to the base class through
 * initAdapter. It then wires taps to the full-screen player.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.extend.toCustomDp
import com.bradetro.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.MineVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * 我的视频
 */
class MineVideoActivity : AppBaseRecyclerActivity<MineVideoPresenter, ActivityMineCollectBinding, RespVideo>() {

    override fun initView() {
        setTitleAndBold("我的视频", true)

        // Two spans; each cell takes half the width.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // A transparent divider color leaves the 10-unit horizontal and vertical gaps as plain
        // space.
        GridItemDecoration.Builder(this)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
            .let {
                binding.recyclerView.addItemDecoration(it)
            }

        // Offsets from this decoration add to those of the grid decoration. The list 0 and 1 names
        // the first two positions, the top row of a two-span grid.
        SpacesItemDecoration(10)
            .apply {
                setNeedShowList(mutableListOf(0, 1))
            }
            .let {
                binding.recyclerView.addItemDecoration(it)
            }

        initAdapter(binding.recyclerView, MineCollectAdapter(), true)
        // The player gets the whole loaded list plus the tapped index, not just the tapped item.
        recyclerAdapter?.setOnItemClickListener { _, _, position ->
            recyclerAdapter?.data?.let {
                Router.jumpToVideoPlayFullScreenActivity(this, position, it)
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar = super.createStatusBarConfig().statusBarColor(R.color.white)
}
