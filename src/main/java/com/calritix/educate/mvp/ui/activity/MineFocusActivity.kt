/*
 * Lists the organizations the user follows, page by page, and lets the user unfollow one. initView
 * sets up the adapter's load-more module and sends item taps to the organization detail screen. It
 * sends taps on ivFocusNice to presenter.collectCancel and then asks for page 1. The presenter
 * answers through onResultOrganizationDataList, which appends or replaces the list and then ends
 * or completes load-more. onLoadMore passes the next request to presenter.loadMoreList, which
 * tracks the page itself.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.bean.RespPageBean
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineFocusBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.MineFocusContract
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.presenter.MineFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineFocusAdapter

/**
 * 我的关注
 */
class MineFocusActivity : AppBaseActivity<MineFocusPresenter, ActivityMineFocusBinding>(), OnLoadMoreListener,
    MineFocusContract.Ui {

    /**
     * Starts with no data; onResultOrganizationDataList fills it, and every listener set in
     * initView reads its items from it.
     */
    val adapter: MineFocusAdapter = MineFocusAdapter(null)


    override fun initView() {
        setTitleAndBold("关注", true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        SpacesItemDecoration(7)
            .apply {
                buildOthers(true)
            }
            .let {
                binding.recyclerView.addItemDecoration(it)
            }

        // With these three flags, load-more triggers on its own near the list's end, even when the
        // first page does not fill the screen; each trigger reaches onLoadMore.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener { _, _, position ->
            Router.jumpToOrganizationDetailActivity(this,adapter.getItem(position).id.toString(), adapter.getItem(position).name.toString())
        }
        binding.recyclerView.adapter = adapter

        // The child view id must be registered, or the child click listener below never gets taps
        // on it.
        adapter.addChildClickViewIds(R.id.ivFocusNice)
        adapter.setOnItemChildClickListener { _, _, position ->
            val orgId = adapter.data[position].id
            // A null id is sent as an empty string. After the call the lambda reloads from page 1,
            // so the unfollowed organization leaves the list through a fresh fetch, not a local
            // removal.
            presenter.collectCancel(orgId.orEmpty()) {
                request()
            }
        }

        request()
    }

    /**
     * Always page 1: used at start and after an unfollow.
     */
    fun request() {
        presenter.getOrganizationDataList(1)
    }

    override fun createStatusBarConfig(): ImmersionBar = super.createStatusBarConfig().statusBarColor(R.color.white)

    override fun onLoadMore() {
        presenter.loadMoreList()
    }

    /**
     * On load-more a null orgList adds nothing; otherwise setList takes orgList as it is, null
     * included.
     */
    override fun onResultOrganizationDataList(pageIndex: Int, resultData: RespPageBean<RespFocusOrgEntity>, isLoadMore: Boolean) {
        val orgList = resultData.orgList

        if (isLoadMore) {
            orgList?.let {
                adapter.addData(it)
            }
        } else {
            adapter.setList(orgList)
        }

        // A page shorter than pageSize is taken as the last, e.g. pageSize 10 with 7 items ends
        // load-more. A null orgList counts as an empty page.
        if (resultData.pageSize > (orgList?.size ?: 0)) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }

        // 空页面
        if (pageIndex == 1 && adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }
}
