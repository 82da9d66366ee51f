/*
 * Declares the view callback that receives organization data; isLoadMore defaults to false, so a
 * caller that omits it passes false.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * TODO 描述: 推荐机构
 *
 */
interface MainFocusContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 机构数据
         */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean = false)
    }
}
