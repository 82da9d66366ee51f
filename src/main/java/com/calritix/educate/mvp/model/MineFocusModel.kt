/*
 * Serves a page of followed organizations and removes one follow. Both calls go straight to the
 * service and return its response wrapper for the caller to check.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity

/**
 * 关注数据相关
 */
class MineFocusModel : KtBaseModel() {

    /**
     * 获取机构集合数据
     */
    suspend fun orgCollectList(page: ReqParams): BaseResponse<RespPageBean<RespFocusOrgEntity>?> {
        return AppConstant.getHttpService().orgCollectList(page)
    }

    suspend fun orgCollectCancel(id: String): BaseResponse<Any?> {
        return AppConstant.getHttpService().orgCollect(ReqParams().apply {
            this["org_id"] = id
            // Cancel is fixed at "1", so this call can only cancel and never sets a follow.
            this["cancel"] = "1"
        })
    }
}
