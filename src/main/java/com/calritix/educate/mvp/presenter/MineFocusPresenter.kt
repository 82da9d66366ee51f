/*
 * Loads the followed organizations page by page and cancels a follow. pageIndex is shared across
 * calls: a refresh sets it to the requested page, a load-more raises it by one before the request,
 * and the error branch lowers it again. Results go to the Ui with the page and the load-more flag.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.contract.MineFocusContract
import com.calritix.educate.mvp.model.MineFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqParams

class MineFocusPresenter : KtBasePresenter<MineFocusModel, MineFocusContract.Ui>() {

    private var pageIndex: Int = 1


    /**
     * 请求关注的机构列表
     */
    fun getOrganizationDataList(page: Int = 1, isLoadMore: Boolean = false) {








        launch({



            // Example: pageIndex 3 with a load-more asks for page 4, while a refresh with page 1
            // resets it to 1.
            pageIndex = if (isLoadMore) {
                pageIndex + 1
            } else {
                page
            }


            val params = ReqParams().apply {
                put("page", pageIndex.toString())
            }


            val result = check(model.orgCollectList(params))
            ui.onResultOrganizationDataList(pageIndex,result, isLoadMore)
            ui.hideLoading()
        }, {
            // A failed load-more gives its page back, so the next one asks for it again.
            if (isLoadMore) pageIndex -= 1
            ui.hideLoading()
        }, false, true)
    }


    /**
     * load more
     */
    fun loadMoreList() {
        // The page argument is ignored when isLoadMore is true; the next page comes from
        // pageIndex.
        getOrganizationDataList(pageIndex, true)
    }


    /**
     * collect cancel 取消收藏
     */
    fun collectCancel(id: String, action: () -> Unit) {


        launch({

            check(model.orgCollectCancel(id))

            // The toast and action run only after check returns, and the empty error block shows
            // nothing.
            ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(), R.string.tip_focus_cancel))

            action()

        }, {

        })
    }
}
