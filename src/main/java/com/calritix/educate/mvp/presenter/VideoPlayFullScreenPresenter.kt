/*
 * Backs a full-screen video player. Through the model it follows or unfollows an organization and
 * likes or collects a video. After each call returns it shows a toast and reports the flag through
 * a callback. A follow change is also posted as RefreshFocusFromVideoEvent on the default
 * EventBus. The video list comes from the constructor.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.model.VideoPlayScreenModel
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent

import org.greenrobot.eventbus.EventBus

class VideoPlayFullScreenPresenter(val gList: List<RespVideo>?) :
    KtBasePresenter<VideoPlayScreenModel, KtBaseContract.IBaseUi>() {

    /**
     * This index supplier returns 0 until a caller assigns another lambda.
     */
    var getIndex: () -> Int = { 0 }

    fun orgFocus(id: String?, is2cancel: Boolean, action:(Boolean)->Unit) {
        launch({
            // A null id is sent as "0". is2cancel true means unfollow.
            val response = model.orgFocus(id ?: "0", is2cancel)
            response.checkCanNull()
            if (is2cancel) {
                ToastUtil.show(
                    ResourceUtil.getString(
                        BaseApplication.getApplication(),
                        R.string.tip_focus_cancel
                    )
                )
            } else {
                ToastUtil.show(
                    ResourceUtil.getString(
                        BaseApplication.getApplication(),
                        R.string.tip_focus_ok
                    )
                )
            }

            // The callback runs only after the model call and the toast, and it receives
            // is2cancel.
            action(is2cancel)
            // 发送通知
            EventBus.getDefault().post(RefreshFocusFromVideoEvent(id ?: "0"))
        }, { })
    }

    fun videoNice(id: Int?, cancel: Boolean, action:(Boolean)->Unit) {
        launch({
            // The Int id goes to the model as a string, and a null id becomes "0".
            val response = model.videoNice((id ?: 0).toString(), cancel)
            response.checkCanNull()
            if (cancel) {
                ToastUtil.show(
                    ResourceUtil.getString(
                        BaseApplication.getApplication(),
                        R.string.tip_collect_cancel
                    )
                )
            } else {
                ToastUtil.show(
                    ResourceUtil.getString(
                        BaseApplication.getApplication(),
                        R.string.tip_collect_ok
                    )
                )
            }
            // The callback receives the cancel flag, as in orgFocus, but no event is posted.
            action(cancel)
        }, { })
    }

    // 请求视频列表数据
    fun requestVideoListData(): List<RespVideo> {
        // Returns the constructor list as it is, or a new empty list when that list is null, so
        // callers never get null.
        if(gList != null){
            return gList
        }
        return arrayListOf()
    }
}
