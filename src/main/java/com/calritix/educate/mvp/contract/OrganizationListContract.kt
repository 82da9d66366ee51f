/*
 * Declares the view callback that receives organization data for the list; unlike the search and
 * focus contracts, it has no load-more flag.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * TODO 描述: 机构列表
 */
interface OrganizationListContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 机构数据
         */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity)
    }
}
