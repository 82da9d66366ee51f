/*
 * Loads pages of organizations for the focus screen and follows or unfollows a single
 * organization. One stored request entity carries the filter and page index from call to call. A
 * fresh load replaces that entity and resets it to the first page. loadMoreOrganizationDataList
 * reuses it and asks for the next page. Each result goes to the UI together with the load-more
 * flag, and the loading indicator is hidden whether the request succeeds or fails.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class MainFocusPresenter : KtBasePresenter<MainFocusModel, MainFocusContract.Ui>() {

    /**
     * Holds the filter and page of the last request; it is a default entity until a fresh load
     * supplies one.
     */
    private var reqOrganizationEntity = ReqOrganizationEntity()

    fun getOrganizationDataList(
        organizationEntity: ReqOrganizationEntity = reqOrganizationEntity,
        isLoadMore: Boolean = false
    ) {

        launch(block = {

            if (isLoadMore) {
                // Example: after a fresh load on page 1, a load-more asks for page 2; if that
                // fails, the error branch sets the index back to 1.
                reqOrganizationEntity.pageIndex += 1
            } else {
                // The caller's entity becomes the stored object itself, so later page increments
                // also change the caller's instance. A fresh load starts from the first page.
                reqOrganizationEntity = organizationEntity
                reqOrganizationEntity.pageIndex = 1
            }

            ui.onResultOrganizationDataList(
                model.getOrganizationDataList(
                    reqOrganizationEntity
                ), isLoadMore
            )
            ui.hideLoading()
        }, error = {
            // A failed load-more gives its page back, so the next one asks for it again.
            if (isLoadMore) reqOrganizationEntity.pageIndex -= 1
            ui.hideLoading()
        }, isShowLoading = false, isShowErrorToast = true)
    }

    fun loadMoreOrganizationDataList() {

        getOrganizationDataList(reqOrganizationEntity, true)
    }


    /**
     * When hasCollect is true the organization is already followed, so this cancels the follow;
     * otherwise it delegates to collectOk. action runs only after check() returns and the toast is
     * shown; a failure lands in the empty error handler, so action is skipped.
     */
    fun collect(hasCollect: Boolean, id: String, action: () -> Unit) {
        if (hasCollect) {
            launch(block = {

                model.orgCollectCancel(id).check()
                ToastUtil.show(
                    ResourceUtil.getString(
                        context = BaseApplication.getApplication(),
                        resId = R.string.tip_focus_cancel
                    )
                )
                action()
            }, error = {

            })
        } else {
            collectOk(id = id, action = action)
        }
    }

    /**
     * Follows the organization with this id, shows the follow tip, then calls action; as with
     * cancelling, any failure skips action.
     */
    fun collectOk(id: String, action: () -> Unit) {
        launch(block = {

            model.orgCollect(id).check()
            ToastUtil.show(
                ResourceUtil.getString(
                    context = BaseApplication.getApplication(),
                    resId = R.string.tip_focus_ok
                )
            )
            action()
        }, error = {

        })
    }
}
