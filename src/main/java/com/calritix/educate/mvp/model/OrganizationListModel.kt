/*
 * Fetches organizations for a list screen from a ReqOrganizationEntity query and returns the
 * payload unwrapped by check(). SearchModel sends the same search request.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * 机构列表数据相关
 */
class OrganizationListModel : KtBaseModel() {

    /**
     * 获取机构列表
     */
    suspend fun getOrganizationDataList(reqOrganizationEntity: ReqOrganizationEntity): RespOrganizationEntity {
        return AppConstant.getHttpService().searchOrganizationDataList(reqOrganizationEntity).check()
    }

}
