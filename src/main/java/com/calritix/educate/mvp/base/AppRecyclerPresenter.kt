package com.calritix.educate.mvp.base

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.launch

abstract class AppRecyclerPresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi, D> :
    KtBasePresenter<M, V>() {

    /**
     * Pages count from 1; requestPage0 resets to 1 and requestPageMore increments before
     * requesting.
     */
    var page = 1
    val list: MutableList<D> = mutableListOf()

    /**
     * Clears the cached list only after the new page arrives, so a failed request leaves old data
     * in place.
     */
    fun requestPage0(action: (list: List<D>, hasMore: Boolean) -> Unit) {
        page = 1
        launch({
            val pageBean = requestMore(page)
            list.clear()
            list.addAll(pageBean?.exList ?: emptyList())
            //判断是否有更多
            val hasMore =
                (pageBean?.exList?.size ?: 0) >= pageBean!!.pageSize && list.size < pageBean.totalSize
            if (hasMore) {
                action(pageBean?.exList ?: emptyList(), true)
            } else {
                action(pageBean?.exList ?: emptyList(), false)
            }
        }, {
        })
    }

    /**
     * fail runs when the page can't be had, so the screen can offer another try.
     */
    fun requestPageMore(fail: () -> Unit, action: (list: List<D>, hasMore: Boolean) -> Unit) {
        // The page is bumped before the request and rolled back on error, so the next load-more
        // asks for that page again.
        page += 1
        launch({
            val pageBean = requestMore(page)
            list.addAll(pageBean?.exList ?: emptyList())
            //判断是否有更多
            val hasMore =
                (pageBean?.exList?.size ?: 0) >= pageBean!!.pageSize && list.size < pageBean.totalSize
            if (hasMore) {
                action(pageBean?.exList ?: emptyList(), true)
            } else {
                action(pageBean?.exList ?: emptyList(), false)
            }
        }, {
            page -= 1
            fail()
        })
    }

    abstract suspend fun requestMore(page: Int): ExBasePageBean<D>
}
