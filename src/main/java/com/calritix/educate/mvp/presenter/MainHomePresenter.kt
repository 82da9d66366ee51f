/*
 * Loads the home-screen data as soon as the presenter is created, and fetches the city list for a
 * city picker. getCityList caches the hot and base cities in app config storage before it asks the
 * UI to show the picker. filterCityDataListByLevel flattens a city tree down to a single level.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.MainHomeModel
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.City

class MainHomePresenter : KtBasePresenter<MainHomeModel, MainHomeContract.Ui>() {

    override fun onCreate() {
        super.onCreate()

        // Home data is requested once at creation; getHomeData can be called again to refresh it.
        getHomeData()
    }

    fun getHomeData() {

        launch(block = {

            ui.onResultHomeData(
                model.getHomeData(
                    ReqHomeDataEntity("100", "100", "100")
                )
            )
        }, error = {

            ui.hideLoading()
        }, isShowLoading = false, isShowErrorToast = true)
    }

    fun getCityList() {
        launch(block = {

            ui.showLoading()
            model.getCityList().apply {

                // 热点城市 + 全部城市缓存到本地
                SpAppConfigModel.setHotCityList(hotCities)
                SpAppConfigModel.setBaseCityList(baseCities)
            }

            ui.onUiShowCityPicker()
            ui.hideLoading()
        }, error = {

            ui.hideLoading()
        }, isShowLoading = false, isShowErrorToast = true)
    }

    /**
     * Walks the tree depth-first, adding every city whose level equals filterLevel and recursing
     * into the children of any other city; the children of a matching city are not searched. The
     * same resultList is passed down, so the results build up in it. Example: with filterLevel 2,
     * a level-1 province contributes its level-2 cities and goes no deeper.
     */
    fun filterCityDataListByLevel(
        cityList: List<City>,
        resultList: MutableList<City> = mutableListOf(),
        filterLevel: Int? = 2,
    ): MutableList<City> {

        cityList.forEachIndexed { _, city ->

            when (city.level) {

                filterLevel -> {

                    resultList.add(city)
                }
                else -> {

                    filterCityDataListByLevel(city.children, resultList, filterLevel)
                }
            }
        }

        return resultList
    }
}
