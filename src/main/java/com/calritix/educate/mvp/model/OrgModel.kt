/*
 * Builds requests for an organization's detail page by loading its data and toggling a collect on
 * the organization or on one of its events. Each call fills a fresh ReqParams with the id under
 * the key that endpoint expects and returns the service's response wrapper unchecked.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean

/**
 * Org数据相关
 */
class OrgModel : KtBaseModel() {

    //获取机构数据
    suspend fun orgDetail(id: String): BaseResponse<RespOrgDetailBean> {
        return AppConstant.getHttpService().orgDetail(ReqParams().apply {
            this["org_id"] = id
        })
    }

    //收藏
    suspend fun orgCollect(id: String, isCancel: Boolean): BaseResponse<Any?> {
        return AppConstant.getHttpService().orgCollect(ReqParams().apply {
            this["org_id"] = id
            // isCancel has no default here, unlike the toggles in the video models, so callers
            // must always state the direction; true sends "1" and false sends "0".
            if (isCancel) {
                this["cancel"] = "1"
            } else {
                this["cancel"] = "0"
            }
        })
    }

    //活动收藏
    suspend fun eventCollect(id: String, isCancel: Boolean): BaseResponse<RespEventBean> {
        return AppConstant.getHttpService().eventCollect(ReqParams().apply {
            this["event_id"] = id
            if (isCancel) {
                this["cancel"] = "1"
            } else {
                this["cancel"] = "0"
            }
        })
    }

}
