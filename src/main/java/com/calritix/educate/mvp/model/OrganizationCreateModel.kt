/*
 * Supports creating an organization by uploading an image, submitting the form entity and reading
 * the user profile. Only userinfo unwraps its result through check(); the upload and create calls
 * return the response wrapper as is.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity

/**
 * 创建机构数据相关
 */
class OrganizationCreateModel : KtBaseModel() {

    /**
     * 提交图片
     */
    suspend fun submitPic(params: ReqParams): BaseResponse<HashMap<String, String>?> {
        // The upload payload is a nullable map of strings, so callers must handle a null value.
        return AppConstant.getHttpService().uploadImage(params)
    }

    /**
     * 创建机构
     */
    suspend fun createOrganization(reqCreateOrganizationEntity: ReqCreateOrganizationEntity): BaseResponse<Any?> {
        return AppConstant.getHttpService().createOrganization(reqCreateOrganizationEntity)
    }

    /**
     * 获取用户数据
     */
    suspend fun userinfo(): RespUserEntity {
        return AppConstant.getHttpService().userinfo().check()
    }

}
