/*
 * Loads a paged video list and handles follow and like toggles. One mutable reqVideoListEntity
 * holds the filters and current page for the first load, refresh and load-more paths. Each success
 * passes a refresh flag, the page number and the result to ui.onResultVideoDataList, then hides
 * loading. The toggles show a toast and run the caller's callback with the cancel flag, and a
 * follow toggle also posts a RefreshFocusFromVideoEvent.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.MainVideoModel
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import org.greenrobot.eventbus.EventBus

class MainVideoPresenter:KtBasePresenter<MainVideoModel, MainVideoContract.Ui>() {
    override fun onCreate() {
        super.onCreate()
        // This fresh default entity replaces the field's initial value and becomes the object that
        // later refreshes and load-more calls change.
        requestVideoListData(ReqVideoListEntity())
    }
    var reqVideoListEntity:ReqVideoListEntity = ReqVideoListEntity("","","")
    /**
     * Refetches with the current entity from the first page, flagging the result as a refresh.
     */
    fun refreshRequest()= launch({
        // Only the page is reset, so the filters from the last request are kept, and the result is
        // reported with the refresh flag set to true.
        reqVideoListEntity.pageIndex = 1
        var result = model.getVideoList(reqVideoListEntity)
        ui.onResultVideoDataList(true,reqVideoListEntity.pageIndex,result)
        ui.hideLoading()
    },{ui.hideLoading()},false,true)


    private fun requestVideoListData(requestEntity:ReqVideoListEntity = reqVideoListEntity,isLoadMore:Boolean = false)= launch({
        if(isLoadMore){
            // The page goes up before the request, so from page 2 this asks for page 3.
            reqVideoListEntity.pageIndex++
        }else{
            // This keeps a reference to the caller's object rather than a copy, so later page
            // changes also alter that object.
            reqVideoListEntity = requestEntity
            reqVideoListEntity.pageIndex = reqVideoListEntity.pageIndex
        }
        var result = model.getVideoList(reqVideoListEntity)
        ui.onResultVideoDataList(false,reqVideoListEntity.pageIndex,result)
        ui.hideLoading()
    },{
        // A failed load-more gives its page back, so the next one asks for it again.
        if(isLoadMore) reqVideoListEntity.pageIndex--
        ui.hideLoading()
    },false,true)

    fun requestMoreVideoListData() = requestVideoListData(reqVideoListEntity,true)

    fun orgFocus(id:String?,cancel:Boolean,action: (isCancel:Boolean) -> Unit) = launch({
        // A null id is sent as "0".
        checkCanNull(model.orgFocus(id ?:"0",cancel))
        if(cancel){
            ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(),R.string.tip_focus_cancel))
        }else{
            ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(),R.string.tip_focus_ok))
        }
        action.invoke(cancel)
        // The event carries the same id, with "0" when the id is null.
        EventBus.getDefault().post(RefreshFocusFromVideoEvent(id ?:"0"))
    },{})

    fun videoNice(id:Int?,cancel:Boolean,action: (isCancel:Boolean) -> Unit) = launch({
        // A null id is sent as the string "0".
        checkCanNull(model.videoNice((id?:0).toString(),cancel))
        if(cancel){
            ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(),R.string.tip_collect_cancel))
        }else{
            ToastUtil.show(ResourceUtil.getString(BaseApplication.getApplication(),R.string.tip_collect_ok))
        }
        action.invoke(cancel)
    },{})
}
