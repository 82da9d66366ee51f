/*
 * Shows videos in a two-column grid that the host fills by calling initVideo; the fragment loads
 * nothing itself. Tapping a cell opens a full-screen player with the tapped position and the whole
 * list.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.extend.toCustomDp
import com.bradetro.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.OrganizationDynamicPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class OrganizationDynamicFragment : AppBaseFragment<OrganizationDynamicPresenter, ActivityMineCollectBinding>() {
    val adapter = MineCollectAdapter(null)

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Transparent 10 dp gaps both across and down, including after the last row.
        val decoration = GridItemDecoration.Builder(requireContext())
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(10).also {
                // Extra spacing is applied to positions 0 and 1, which form the first row of the
                // two-column grid.
                it.setNeedShowList(mutableListOf(0, 1))
            })
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            Router.jumpToVideoPlayFullScreenActivity(requireContext(), position,this.adapter.data)
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
                .statusBarColor(R.color.white)
    }

    fun initVideo(list: List<RespVideo>) {
        // Calls made before the fragment is attached are dropped, not queued.
        if (isAdded){
            adapter.setList(list)
            // An empty list shows the shared empty layout.
            if (adapter.data.isNullOrEmpty())
                adapter.setEmptyView(R.layout.common_empty_view)
            adapter.notifyDataSetChanged()
        }
    }
}
