/*
 * Drives the detail view of the organization whose id is fixed at construction: it loads the
 * detail, follows or unfollows it, and collects or cancels an event, each call inside launch. The
 * follow and event calls show a loading indicator and hide it on both the success and the error
 * path. After a follow change, collect toasts a message matching the new state and posts
 * RefreshFocusFromDetailEvent carrying that state and the id, so other subscribers can update.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.model.OrgModel
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import org.greenrobot.eventbus.EventBus

class OrgDetailPresenter(val id: String) : KtBasePresenter<OrgModel, KtBaseContract.IBaseUi>() {

    /**
     * Null until request succeeds; it then holds the most recently loaded detail.
     */
    var detailBean: RespOrgDetailBean? = null

    fun request(action: (RespOrgDetailBean) -> Unit) {
        launch({
            val bean = check(model.orgDetail(id))
            detailBean = bean
            action(bean)
        }, {})
    }

    fun collect(is2Cancel: Boolean, action: (Boolean) -> Unit) {
        launch({
            ui.showLoading("关注...")
            checkCanNull(model.orgCollect(id, is2Cancel))
            ui.hideLoading()
            // The callback gets the state after the call: is2Cancel true (unfollow) yields false,
            // false (follow) yields true.
            action(!is2Cancel)
            if (is2Cancel)
                ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(), R.string.tip_focus_cancel))
            else
                ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(), R.string.tip_focus_ok))
            EventBus.getDefault().post(RefreshFocusFromDetailEvent(!is2Cancel, id))
        }, {
            ui.hideLoading()
        })
    }

    fun eventCollect(eventId: String, is2Cancel: Boolean, action: (RespEventBean) -> Unit) {
        launch({
            ui.showLoading("领用...")
            check(model.eventCollect(eventId, is2Cancel)).apply {
                ui.hideLoading()
                action(this)
            }
            ui.hideLoading()
        }, {
            ui.hideLoading()
        })
    }
}
