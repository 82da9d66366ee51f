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
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(params: ReqParams): BaseResponse<HashMap<String, String>> {
        // Typed with a non-null map so that check() gives a map MePresenter can index directly.
        return AppConstant.getHttpService().uploadImage(params) as BaseResponse<HashMap<String, String>>
    }

    /**
     * 修改个人资料
     */
    suspend fun updateInfo(params: ReqUpdateUserEntity): BaseResponse<Any?> {
        return AppConstant.getHttpService().updateUserInfo(params)
    }
}
