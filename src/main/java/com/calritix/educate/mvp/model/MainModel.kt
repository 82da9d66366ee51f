/*
 * Exposes three suspend calls for a city list, a token refresh and config. The last two hand back
 * the service's response wrapper unchecked.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Main数据相关
 */
class MainModel : KtBaseModel() {

    /**
     * 获取城市列表
     */
    suspend fun getCityList(): RespCityDataEntity = withContext(Dispatchers.IO) {
        // withContext runs getCityListBlock on the IO dispatcher, and the calling coroutine
        // suspends until it returns.
        getCityListBlock()
    }

    /**
     * 刷新Token
     */
    suspend fun refreshToken(): BaseResponse<Any?> {
        return AppConstant.getHttpService().refreshToken()
    }

    /**
     * 获取配置
     */
    suspend fun getConfig(): BaseResponse<Any?> {
        return AppConstant.getHttpService().config()
    }

}
