package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.google.gson.Gson
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainHomeModel: KtBaseModel() {

    /**
     * No request is made: an empty JSON object is parsed, so every field keeps its default value.
     */
    suspend fun getCityList() = withContext(Dispatchers.IO) {
        Gson().fromJson("{}", RespCityDataEntity::class.java)
    }

    /**
     * check() is applied to the response before it is returned to the caller.
     */
    suspend fun getHomeData(reqHomeDataEntity: ReqHomeDataEntity): RespHomeDataEntity {
        return AppConstant.httpService.run {
            return@run getHomeData(reqHomeDataEntity).check()
        }
    }

}
