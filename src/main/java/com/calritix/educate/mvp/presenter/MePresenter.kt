/*
 * Edits the user's profile: an optional new picture is compressed, base64-encoded and uploaded,
 * and its URL goes into the shared params. Then params is sent as the update, a RefreshUserEvent
 * is posted and the screen closes.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.imageselector.LogicSavePicture
import com.calritix.educate.mvp.imageselector.MediaUtil
import com.calritix.educate.mvp.model.MeModel
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import org.greenrobot.eventbus.EventBus

class MePresenter : KtBasePresenter<MeModel, KtBaseContract.IBaseUi>() {

    /**
     * Submit sets only avatar on this object; any other fields it sends come from callers.
     */
    val params = ReqUpdateUserEntity()


    fun submit(imagePath: String?, action: () -> Unit) {

        launch({


            ui.showLoading("修改中")


            // No path, or an empty compressed path, skips the upload and leaves avatar unchanged.
            if (!imagePath.isNullOrEmpty()) {
                val path = LogicSavePicture.saveAndCompressBitmap(imagePath ?: "", 100)
                if (path.isNotEmpty()) {
                    val str = MediaUtil.imageToBase64(path)

                    val params = ReqParams().apply {
                        put("base64_string", str)
                    }
                    val data = check(model.submit(params))
                    // The label reaches the field past the local params; a missing url key stores
                    // an empty string.
                    this@MePresenter.params.avatar = data["url"] ?: ""
                }
            }


            // This runs after the upload so the update already carries the new avatar URL.
            check(model.updateInfo(params))


            EventBus.getDefault().post(RefreshUserEvent())

            ui.hideLoading()
            ui.finish()
        }, {
            ui.hideLoading()
        }, true, true)
    }
}
