/*
 * Runs a search query through the same searchOrganizationDataList request as
 * OrganizationListModel, so both get RespOrganizationEntity back unwrapped by check(), and any
 * change to that request affects both screens.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * 搜索数据相关
 */
class SearchModel : KtBaseModel() {

    /**
     * 加载搜索数据
     */
    suspend fun searchDataList(reqOrganizationEntity: ReqOrganizationEntity): RespOrganizationEntity {
        return AppConstant.getHttpService().searchOrganizationDataList(reqOrganizationEntity).check()
    }

}
