/*
 * Declares the search view callback; its isLoadMore flag defaults to true, the opposite of the
 * default in MainFocusContract.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * TODO 描述: 搜索
 */
interface SearchContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {

        /**
         * 搜索结果
         */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean = true)
    }
}
