/*
 * Declares the video list callback, which receives a page index and a refresh-current flag along
 * with the returned video list data.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

interface MainVideoContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 视频列表数据
         */
        fun onResultVideoDataList(isRefreshCurrent: Boolean, pageIndex: Int, resultData: RespVideoList)
    }
}
