/*
 * Fetches followed organisations and follows or unfollows one organisation through the shared
 * AppConstant.httpService, with all calls run as suspend functions.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class MainFocusModel : KtBaseModel() {

    suspend fun getOrganizationDataList(reqOrganizationEntity: ReqOrganizationEntity): RespOrganizationEntity {
        return AppConstant.httpService.run {
            return@run focusOrganizationDataList(reqOrganizationEntity).check()
        }
    }

    /**
     * Both collect methods call the same orgCollect endpoint and differ only in the cancel flag,
     * "1" here and "0" below; unlike the list call, they return the response without check().
     */
    suspend fun orgCollectCancel(id: String) = AppConstant.httpService.run {
        return@run orgCollect(ReqParams().apply {
            put("org_id", id)
            put("cancel", "1")
        })
    }

    suspend fun orgCollect(id: String) = AppConstant.httpService.run {
        return@run orgCollect(ReqParams().apply {
            put("org_id", id)
            put("cancel", "0")
        })
    }

}
