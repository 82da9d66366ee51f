/*
 * Fetches the current user's profile, saves it through SpUserModel, then passes it to action, so
 * action runs after the stored copy is updated. On failure the empty error handler runs and action
 * is not called.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.model.MainMineModel
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.sp.SpUserModel

class MainMinePresenter : KtBasePresenter<MainMineModel, KtBaseContract.IBaseUi>() {

    fun requestInfo(action: (entity: RespUserEntity) -> Unit) {
        launch(block = {

            model.userinfo().also {

                SpUserModel.setUserBean(it)
                action(it)
            }
        }, error = {

        })
    }
}
