/*
 * Wraps the HTTP service for a video screen by fetching a video list and toggling a like on a
 * video or a follow on an organization. Each toggle builds a fresh ReqParams with an id and a
 * cancel flag, the same requests VideoPlayScreenModel sends.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

/**
 * Main数据相关
 */
class MainVideoModel : KtBaseModel() {

    /**
     * 获取视频列表
     */
    suspend fun getVideoList(reqVideoListEntity:ReqVideoListEntity): RespVideoList {
        // check() turns the service result into the bare RespVideoList returned here.
        return AppConstant.getHttpService().getVideoList(reqVideoListEntity).check()
    }

    suspend fun videoNice(id: String, cancel: Boolean = false): BaseResponse<*> {
        return AppConstant.getHttpService().videoCollect(ReqParams().apply {
            this["video_id"] = id
            // With cancel left at its default, videoNice("42") sends video_id "42" and cancel "0";
            // passing true sends cancel "1".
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
            if (cancel) {
                this["cancel"] = "1"
            } else {
                this["cancel"] = "0"
            }
        })
    }
}
