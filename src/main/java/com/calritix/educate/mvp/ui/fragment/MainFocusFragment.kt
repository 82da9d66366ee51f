/*
 * Lists organizations near the stored location, with a follow toggle on each row and paged
 * loading. initView registers for EventBus, wires the list and issues the first request. The
 * presenter answers through onResultOrganizationDataList, which either replaces or appends the
 * rows and ends paging when a page comes back short. The list reloads from the start when the
 * fragment becomes visible again or when either refresh event arrives. The subscriptions last
 * until the EventBus unregister in onDestroy.
 */
package com.calritix.educate.mvp.ui.fragment

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainFocusBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.MainFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainFocusAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFocusFragment : AppBaseFragment<MainFocusPresenter, FragmentMainFocusBinding>(), MainFocusContract.Ui,
    OnLoadMoreListener {

    val adapter = MainFocusAdapter(null)

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        ImmersionBar.setTitleBar(activity, binding.toolbar)
        binding.recyclerViewFocus.layoutManager = LinearLayoutManager(context)
        val decoration = SpacesItemDecoration(7).apply {
            buildOthers(true)
        }
        binding.recyclerViewFocus.addItemDecoration(decoration)
        binding.recyclerViewFocus.adapter = adapter
        // toString on a null id or name passes the text "null" to the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            Router.jumpToOrganizationDetailActivity(requireContext(), adapter.getItem(position).id.toString(), adapter.getItem(position).name.toString())
        }

        // Only taps on ivFocusNice reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ivFocusNice)

        // Loading more fires automatically, even when the first page doesn't fill the screen, and
        // calls onLoadMore.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        adapter.setOnItemChildClickListener { _, _, i ->
            val item = adapter.getItem(i)
            // The current state is captured before the request. The lambda flips the same item's
            // flag and redraws row i only when the presenter invokes it. A null id is sent as an
            // empty string.
            val hasCollected = item.hasCollected
            val id = adapter.data[i].id

            presenter.collect(hasCollected, id ?: "") {
                item.hasCollected = !item.hasCollected
                adapter.notifyItemChanged(i)
            }
        }

        request()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Log.d("dev", "onHiddenChanged " + hidden)

        // On becoming visible, this restores the white status bar with dark icons and reloads the
        // first page.
        if (!hidden) {
            statusBarConfig.statusBarColor(R.color.white).statusBarDarkFont(true).init()
            request()
        }
    }

    fun request() {
        // The located position; both are "" before any.
        val (lat, lng) = SpAppConfigModel.getLocation()
        // A fresh request always starts from the stored coordinates. Later pages come only through
        // onLoadMore.
        presenter.getOrganizationDataList(ReqOrganizationEntity(lat, lng))
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    /**
     * isLoadMore appends the page; otherwise the page replaces the whole list.
     */
    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean) {
        if (isLoadMore) {
            adapter.addData(resultData.data)
        } else {
            adapter.setList(resultData.data)
        }
        // A page shorter than pageSize ends paging. With pageSize 10, 7 rows or 0 rows call
        // loadMoreEnd, while 10 rows call loadMoreComplete and allow another onLoadMore.
        if (resultData.pageSize > resultData.data.size) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Which page comes next is tracked by the presenter, not here.
     */
    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both events trigger the same full reload as returning to the fragment.
     */
    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        request()
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        request()
    }
}
