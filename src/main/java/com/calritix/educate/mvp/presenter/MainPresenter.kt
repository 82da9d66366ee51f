/*
 * Fetches the app config through the model when the presenter is created and stores it in
 * SpAppConfigModel as a Gson JSON string. getCityList stores the hot and base city lists there
 * separately, and neither result goes to the UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.google.gson.Gson
import com.calritix.educate.mvp.contract.MainContract
import com.calritix.educate.mvp.model.MainModel
import com.calritix.educate.mvp.model.sp.SpAppConfigModel

class MainPresenter:KtBasePresenter<MainModel, MainContract.Ui>(){
    override fun onCreate() {
        super.onCreate()
        launch({
            val config = check(model.getConfig())
            // The config is kept as JSON text, so whoever reads it back must parse it with a
            // matching type.
            SpAppConfigModel.putConfig(Gson().toJson(config))
        },{})

    }
    fun getCityList(){
        // 热点城市 + 全部城市缓存到本地
        launch({
            model.getCityList().apply {
                SpAppConfigModel.setHotCityList(hotCities)
                SpAppConfigModel.setBaseCityList(baseCities)
            }
        },{})
    }
}
