/*
 * Loads organization list pages through the model and passes each response to the Ui. One stored
 * request entity carries the query between calls: a fresh load replaces it, and each load-more
 * call advances its pageIndex. The loading indicator is hidden in both blocks given to launch.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.OrganizationRecommendContract
import com.calritix.educate.mvp.model.OrganizationListModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class OrganizationRecommendPresenter :KtBasePresenter<OrganizationListModel,OrganizationRecommendContract.Ui>(){

    /**
     * Holds the request from the latest fresh load. Load-more calls change its pageIndex in place,
     * so an entity passed in by a caller is shared with the presenter, not copied.
     */
    var reqOrganizationEntity=ReqOrganizationEntity()


    fun getOrganizationDataList(organizationEntity:ReqOrganizationEntity = reqOrganizationEntity ,isLoadMore:Boolean = false){
        launch({
            if (isLoadMore){
                // On load more, the passed entity is ignored and the stored page moves forward, so
                // pageIndex 1 becomes 2.
                reqOrganizationEntity.pageIndex++
            }else {
                // A fresh load swaps in the caller's query, so later load-more calls page through
                // it.
                reqOrganizationEntity=organizationEntity
                reqOrganizationEntity.pageIndex=reqOrganizationEntity.pageIndex
            }
            var resp= model.getOrganizationDataList(reqOrganizationEntity)
            ui.onResultOrganizationDataList(resp)

            ui.hideLoading()
        },{
            ui.hideLoading()
        }, false, true)
    }
    fun loadMoreOrganizationDataList(){
        getOrganizationDataList(reqOrganizationEntity,true)
    }

}
