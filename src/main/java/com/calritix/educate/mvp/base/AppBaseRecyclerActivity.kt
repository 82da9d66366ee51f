/*
 * Base activity for paged lists that connects a BaseQuickAdapter to a RecyclerView, enables the
 * adapter's load-more footer and loads pages through the presenter. requestPage0 reloads from page
 * 1 and replaces the adapter data. Reaching the footer calls onLoadMore, which fetches the
 * presenter's next page and appends it. After each page, the footer is told either that more may
 * follow or that the list has ended.
 */
package com.calritix.educate.mvp.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R

abstract class AppBaseRecyclerActivity<P : AppRecyclerPresenter<*, *, D>, VB : ViewBinding, D> :
    AppBaseActivity<P, VB>(), OnLoadMoreListener {

    var recyclerAdapter: BaseQuickAdapter<D, BaseViewHolder>? = null

    /**
     * Must run before either request method, since both dereference recyclerAdapter with !!.
     */
    fun initAdapter(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<D, BaseViewHolder>,
        isRequestPage0: Boolean = false
    ) {
        recyclerAdapter = adapter
        recyclerView.adapter = adapter
        initRecyclerLoadMore()
        if (isRequestPage0) {
            requestPage0()
        }
    }

    private fun initRecyclerLoadMore() {
        recyclerAdapter?.apply {
            // With this off, a first page too short to fill the screen does not start a load-more
            // by itself.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@AppBaseRecyclerActivity)
        }
    }

    fun requestPage0() {
        presenter.requestPage0 { list, hasMore ->
            onLoadData(
                list,
                presenter.list,
                1,
                this.recyclerAdapter!!
            )
            if (hasMore) {
                loadMoreComplete()
            } else {
                // loadMoreEnd(false) marks the list as finished and keeps the end footer visible
                // instead of hiding it.
                loadMoreEnd()
            }
        }
    }

    fun requestPageMore() {
        // A failed page leaves the footer showing the failure; a tap on it asks again.
        presenter.requestPageMore({ recyclerAdapter?.loadMoreModule?.loadMoreFail() }) { list, hasMore ->
            onLoadData(
                list,
                presenter.list,
                presenter.page,
                this.recyclerAdapter!!
            )
            if (hasMore) {
                loadMoreComplete()
            } else {
                loadMoreEnd()
            }
        }
    }

    private fun loadMoreComplete() {
        recyclerAdapter?.apply {
            loadMoreModule?.loadMoreComplete()
        }
    }

    private fun loadMoreEnd() {
        recyclerAdapter?.apply {
            loadMoreModule?.loadMoreEnd(false)
        }
    }

    open override fun onLoadMore() {
        requestPageMore()
    }

    /**
     * Page 1 replaces the data and any other page appends to it. If the adapter then holds no
     * items, the shared empty layout is shown.
     */
    open fun onLoadData(
        current: List<D>,
        fullList: List<D>,
        page: Int,
        adapter: BaseQuickAdapter<D, BaseViewHolder>
    ) {
        if (page == 1) {
            adapter.setList(current)
        } else {
            adapter.addData(current)
        }
        if (adapter.data.isNullOrEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }

}
