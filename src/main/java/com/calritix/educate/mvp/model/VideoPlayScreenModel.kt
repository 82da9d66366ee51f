/*
 * Sends like and follow toggles from the video player. It builds the same requests as
 * MainVideoModel: a ReqParams map with the target id and a cancel flag.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams

/**
 * 视频播放数据相关
 */
class VideoPlayScreenModel : KtBaseModel() {

    suspend fun videoNice(id: String, cancel: Boolean = false): BaseResponse<*> {
        return AppConstant.getHttpService().videoCollect(ReqParams().apply {
            this["video_id"] = id
            if (cancel) {
                this["cancel"] = "1"
            } else {
                this["cancel"] = "0"
            }
        })
    }

    suspend fun orgFocus(id: String, cancel: Boolean = false): BaseResponse<Any?> {
        return AppConstant.getHttpService().orgCollect(ReqParams().apply {
            this["org_id"] = id
            // With cancel left at its default, orgFocus("7") sends org_id "7" and cancel "0";
            // passing true sends cancel "1".
            if (cancel) {
                this["cancel"] = "1"
            } else {
                this["cancel"] = "0"
            }
        })
    }
}
