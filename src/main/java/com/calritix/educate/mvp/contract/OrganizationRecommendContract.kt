/*
 * Declares a view callback with the same shape as the organization list contract: one method that
 * receives a RespOrganizationEntity.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * TODO 描述: 推荐机构
 *
 */
interface OrganizationRecommendContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 机构数据
         */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity)
    }
}
