/*
 * Supplies the home screen with the city list and home data; each call suspends, so it must be
 * started from a coroutine.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainHomeModel: KtBaseModel() {

    /**
     * Hot and base cities from the city data (blocking, so on the IO dispatcher).
     */
    suspend fun getCityList(): RespCityDataEntity = withContext(Dispatchers.IO) {
        // withContext moves this blocking call off the caller's dispatcher and returns its result
        // once it finishes.
        getCityListBlock()
    }

    /**
     * The request entity goes to the shared http service, and the response is returned after
     * check().
     */
    suspend fun getHomeData(reqHomeDataEntity: ReqHomeDataEntity): RespHomeDataEntity {
        return AppConstant.httpService.run {
            return@run getHomeData(reqHomeDataEntity).check()
        }
    }

}
