/*
 * Fetches a paged event list and marks a single event as used, both through
 * AppConstant.httpService. The inherited recycler base supplies a page number to requestMore,
 * which returns the checked response with its event_list copied into exList. submit wraps setUsed
 * in launch and calls the caller's action only after the request and checkCanNull complete; the
 * error block given to launch is empty.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtSpaceM
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventList

class MyJoinPresenter : AppRecyclerPresenter<KtSpaceM, KtBaseContract.IBaseUi, RespJoinEventBean>() {

    suspend fun eventCollection(req: ReqParams): BaseResponse<RespJoinEventList> {
        return AppConstant.httpService.eventCollection(req)
    }

    suspend fun setUsed(id: String): BaseResponse<Any> {
        return AppConstant.httpService.setUsed(ReqParams().apply {
            put("event_id", id)
        })
    }

    override suspend fun requestMore(page: Int): ExBasePageBean<RespJoinEventBean> {
        // The page is sent as a string, so page 3 goes out as "page" = "3"; the response object
        // itself becomes the page result once exList points at event_list.
        return check(eventCollection(ReqParams().apply {
            put("page", page.toString())
        })).apply { exList = event_list }
    }

    fun submit(id: String, action: () -> Unit) {
        launch({
            // If this step fails, control goes to the empty error block, so action is not called
            // and the caller gets no signal.
            checkCanNull(setUsed(id))
            action()
        }, {})
    }
}
