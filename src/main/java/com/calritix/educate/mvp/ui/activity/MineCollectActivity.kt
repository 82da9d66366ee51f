/*
 * Shows the user's collected videos as RespVideo cells in a two-column grid backed by
 * MineCollectPresenter. initView sets the layout manager and both spacing decorations, then hands
 * a MineCollectAdapter to the base class through initAdapter. Only after that is recyclerAdapter
 * available, so the tap listener is attached last.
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
import com.calritix.educate.mvp.presenter.MineCollectPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * 我的收藏
 */
class MineCollectActivity : AppBaseRecyclerActivity<MineCollectPresenter, ActivityMineCollectBinding, RespVideo>() {

    override fun initView() {
        setTitle("我的收藏")

        // Two spans, so each video cell takes half the width.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // The color is transparent, so the 10-unit gaps (10 run through toCustomDp) between cells
        // show only as empty space.
        GridItemDecoration.Builder(this)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
            .let {
                binding.recyclerView.addItemDecoration(it)
            }

        // A second decoration; RecyclerView adds up the offsets of every decoration on it. The
        // list 0 and 1 names the first two adapter positions, which form the top row of a two-span
        // grid.
        SpacesItemDecoration(10)
            .apply {
                setNeedShowList(mutableListOf(0, 1))
            }
            .let {
                binding.recyclerView.addItemDecoration(it)
            }

        // recyclerAdapter is only read after this call, through safe calls.
        initAdapter(binding.recyclerView, MineCollectAdapter(), true)
        // As in MineVideoActivity, a tapped video opens the full-screen player on the loaded list.
        recyclerAdapter?.setOnItemClickListener { _, _, position ->
            recyclerAdapter?.data?.let { Router.jumpToVideoPlayFullScreenActivity(this, position, it) }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar = super.createStatusBarConfig().statusBarColor(R.color.white)
}
