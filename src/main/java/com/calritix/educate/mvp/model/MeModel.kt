/*
 * Profile calls for the personal-data screens: each suspend function hands its request straight to
 * the shared HTTP service and returns the service's response as it comes, so errors and the
 * response's content are left to the caller.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity

/**
 * 个人资料数据相关
 */
class MeModel : KtBaseModel() {

    /**
     * 上传头像，data 为 {"url": 图片地址}
     */
    suspend fun submit(params: ReqParams): BaseResponse<HashMap<String, String>?> {
        return AppConstant.getHttpService().uploadImage(params)
    }

    /**
     * 修改个人资料
     */
    suspend fun updateInfo(params: ReqUpdateUserEntity): BaseResponse<Any?> {
        return AppConstant.getHttpService().updateUserInfo(params)
    }
}
