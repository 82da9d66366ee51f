/*
 * Declares the home screen view callbacks: one receives the fetched home data entity, the other
 * asks the view to show a city picker.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity

interface MainHomeContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {

        /**
         * 首页数据请求成功通知ui刷新
         */
        fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity)

        /**
         * 城市选择器
         */
        fun onUiShowCityPicker()
    }
}
