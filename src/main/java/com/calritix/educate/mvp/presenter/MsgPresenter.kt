/*
 * Fetches notices of one type and hands the list to a callback; requestNotices only wraps the HTTP
 * service.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.base.KtSpaceM
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity

class MsgPresenter : KtBasePresenter<KtSpaceM, KtBaseContract.IBaseUi>() {

    private suspend fun requestNotices(type: Int): BaseResponse<List<RespMsgEntity>> {
        return AppConstant.httpService.notices(type)
    }


    /**
     * 请求消息
     */
    fun requestMsg(type: Int, action: (List<RespMsgEntity>) -> Unit) {


        // action runs only once check returns, and the empty error block leaves the caller without
        // a callback on failure.
        launch({
            val data = check(requestNotices(type))

            action(data)
        }, {

        })
    }



}
