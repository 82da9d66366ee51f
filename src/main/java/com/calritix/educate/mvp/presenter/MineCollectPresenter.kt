/*
 * Pages the user's collected videos for the shared recycler base. Each page number becomes a
 * request, and the response's video_list is copied into exList so the page bean carries its videos
 * as the list.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtSpaceM
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

class MineCollectPresenter : AppRecyclerPresenter<KtSpaceM, KtBaseContract.IBaseUi, RespVideo>() {


    suspend fun myVideoCollect(req: ReqParams): BaseResponse<RespVideoList> {
        return AppConstant.httpService.myVideoCollect(req)
    }


    /**
     * The base class calls this with the page to load; page 2 sends page="2".
     */
    override suspend fun requestMore(page: Int): ExBasePageBean<RespVideo> {
        val params = ReqParams().apply {
            put("page", page.toString())
        }
        val data = check(myVideoCollect(params))
        return data.apply {
            exList = video_list
        }
    }
}
