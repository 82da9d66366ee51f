/*
 * Requests organization list pages and keeps the last request in reqOrganizationEntity, so later
 * pages reuse its fields. A fresh call replaces the stored entity with its argument, while a
 * load-more call increments pageIndex on the stored one. Each result goes to
 * ui.onResultOrganizationDataList, and the loading indicator is then hidden.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.OrganizationListContract
import com.calritix.educate.mvp.model.OrganizationListModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class OrganizationListPresenter : KtBasePresenter<OrganizationListModel, OrganizationListContract.Ui>() {

    private var reqOrganizationEntity: ReqOrganizationEntity = ReqOrganizationEntity()

    fun getOrganizationDataList(organizationEntity: ReqOrganizationEntity = reqOrganizationEntity, isLoadMore: Boolean = false) {
        launch(
            {
                if (isLoadMore) {
                    // The stored entity is changed in place, so pageIndex 1 becomes 2; a later
                    // fresh call using the default argument passes that same object and keeps 2.
                    reqOrganizationEntity.pageIndex = reqOrganizationEntity.pageIndex + 1
                } else {
                    reqOrganizationEntity = organizationEntity
                    reqOrganizationEntity.pageIndex = reqOrganizationEntity.pageIndex
                }

                val resultData = model.getOrganizationDataList(reqOrganizationEntity)
                ui.onResultOrganizationDataList(resultData)
                ui.hideLoading()

            }, {
                ui.hideLoading()
            }, false, true
        )
    }

    fun loadMoreOrganizationDataList() {
        getOrganizationDataList(reqOrganizationEntity, true)
    }
}
