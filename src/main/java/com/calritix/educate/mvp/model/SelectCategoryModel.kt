/*
 * Loads the category list for a selection screen; check() unwraps the response into a MutableList
 * that the caller may change in place.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * Select数据相关
 */
class SelectCategoryModel : KtBaseModel() {

    /**
     * 获取分类列表
     */
    suspend fun getCategoryList(): MutableList<RespCategoryEntity> {
        return AppConstant.getHttpService().getCategoryList().check()
    }

}
