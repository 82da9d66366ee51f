/*
 * Runs organization searches page by page. A fresh search stores the caller's request. Each load
 * more increments the stored pageIndex and requests the model again. The Ui gets every response
 * together with the load-more flag.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.SearchModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class SearchPresenter:KtBasePresenter<SearchModel,SearchContract.Ui>() {

    /**
     * This is the current search query. It is shared by reference with whoever passed it into
     * searchDataList.
     */
    var reqOrganizationEntity=ReqOrganizationEntity()


    fun searchDataList(organizationEntity:ReqOrganizationEntity = reqOrganizationEntity ,isLoadMore:Boolean = false){
        launch({
            if (isLoadMore){
                // The next page of the same query, so pageIndex 3 becomes 4.
                reqOrganizationEntity.pageIndex++
            }else {
                reqOrganizationEntity=organizationEntity
                reqOrganizationEntity.pageIndex=reqOrganizationEntity.pageIndex
            }
            var resp= model.searchDataList(reqOrganizationEntity)

            // isLoadMore is forwarded so the Ui can tell a following page from a fresh result.
            ui.onResultOrganizationDataList(resp,isLoadMore)

            ui.hideLoading()
        },{
            ui.hideLoading()
        }, false, true)
    }
    fun loadMoreOrganizationDataList(){
        searchDataList(reqOrganizationEntity,true)
    }
}
