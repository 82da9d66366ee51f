/*
 * Runs login requests through the shared AppConstant.httpService. Each suspend call sends the
 * request entity and returns the response after check(), so a caller has to start it from a
 * coroutine.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity

class LoginModel : KtBaseModel() {

    suspend fun getVerifyCode(reqVerifyCodeEntity: ReqVerifyCodeEntity) = AppConstant.httpService.run {
        return@run getVerifyCode(reqVerifyCodeEntity).check()
    }

    suspend fun requestLogin(params: ReqLoginEntity): RespLoginEntity {
        return AppConstant.httpService.run {
            return@run login(params).check()
        }
    }

}
