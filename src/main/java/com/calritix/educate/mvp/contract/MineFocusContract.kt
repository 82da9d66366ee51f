/*
 * Declares a view callback that takes a page index and a RespPageBean of RespFocusOrgEntity items;
 * isLoadMore defaults to false when a caller omits it.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity

/**
 * TODO 描述: 推荐机构
 *
 */
interface MineFocusContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 机构数据
         */
        fun onResultOrganizationDataList(pageIndex: Int, resultData: RespPageBean<RespFocusOrgEntity>, isLoadMore: Boolean = false)
    }
}
