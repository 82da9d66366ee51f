/*
 * Shows the user's joined events as a paged list, with the base recycler activity doing the paging
 * and calling onLoadData for each page. Tapping the status view of a usable entry opens a
 * confirmation popup. Confirming passes the entry's id to the presenter, and the success callback
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.calritix.educate.mvp.ui.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean
import com.calritix.educate.mvp.presenter.MyJoinPresenter
import com.calritix.educate.mvp.ui.adapter.MyJoinAdapter

/**
 *  我的参与页面
 */
class MyJoinActivity:
    AppBaseRecyclerActivity<MyJoinPresenter, ActivityMineCollectBinding, RespJoinEventBean>() {

    override fun initView() {
        setTitle("我的参与")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(7).apply {
            buildOthers(true)
        })

        initAdapter(binding.recyclerView,  MyJoinAdapter(), true)
        // Child clicks reach the listener below only for views registered here, so taps on the
        // rest of a row are ignored.
        recyclerAdapter?.addChildClickViewIds(R.id.tvJoinStatus)
        recyclerAdapter?.setOnItemChildClickListener { _, _, i ->
            val bean = recyclerAdapter?.getItem(i)
            // A null item, or a can_use that is false or null, stops here, so only an explicit
            // true opens the popup.
            if (bean?.can_use != true) {
                return@setOnItemChildClickListener
            }
            CommonPopupWindow(this)
                .setContentText("是否使用该活动？")
                .setLeftClickListener("暂不使用") {}
                .setRightClickListener("确定使用") {
                    // The block runs from the presenter's submit; at that point the activity sets
                    // RESULT_OK and finishes, so the caller sees the result only after that block
                    // runs.
                    presenter.submit(bean?.id ?: "") {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                .showPopupWindow()
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun onLoadData(
        current: List<RespJoinEventBean>,
        fullList: List<RespJoinEventBean>,
        page: Int,
        adapter: BaseQuickAdapter<RespJoinEventBean, BaseViewHolder>
    ) {
        super.onLoadData(current, fullList, page, adapter)
        // This check runs after the base call has applied the page, so it sees the adapter's
        // resulting data; the empty view is set only when page 1 leaves the list empty, and later
        // pages never set it.
        if (page == 1 && adapter.data.isNullOrEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }
}
