/*
 * Declares the view callback for category lists: an implementer of Ui receives the fetched
 * RespCategoryEntity items through onResultCategoryList.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * TODO 描述: 分类列表
 */
interface CategoryContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {

        /**
         * 分类列表
         */
        fun onResultCategoryList(resultData: MutableList<RespCategoryEntity>)
    }
}
