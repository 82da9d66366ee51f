/*
 * Builds an organization-creation request from five locally selected images. Each image path is
 * compressed and uploaded as a base64 string, and the returned URL is written onto the shared
 * reqParams entity. createOrganization is called only after that. Both the success and the failure
 * branch of submit refresh the cached user profile.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.imageselector.LogicSavePicture
import com.calritix.educate.mvp.imageselector.MediaUtil
import com.calritix.educate.mvp.model.OrganizationCreateModel
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpUserModel

class CreateOrganizationPresenter :
    KtBasePresenter<OrganizationCreateModel, KtBaseContract.IBaseUi>() {
    /**
     * Created once on first access and then reused, so any values already on it go out in the same
     * request as the image URLs that submit writes.
     */
    val reqParams: ReqCreateOrganizationEntity by lazy {
        ReqCreateOrganizationEntity()
    }
    /**
     * These hold local file paths, not URLs; submit replaces each with the URL returned by its
     * upload.
     */
    var headerUrl: String? = null
    var certPhoto: String? = null//证件照片
    var introPhoto: String? = null
    var idFrontPhoto: String? = null//法人证件页
    var idBackPhoto: String? = null//法人证件页

    /**
     * 压缩图片并以 base64 上传，返回图片地址；路径为空或压缩失败时返回空串
     */
    private suspend fun submitPic(imagePath: String?): String {
        // Only an empty string returns early here; the callers in this class turn null into ""
        // first, so a photo that was never picked gives an empty URL with no upload.
        if (imagePath?.isEmpty() == true) return ""
        val cacheImgPath = LogicSavePicture.saveAndCompressBitmap(imagePath ?: "", 100)
        // An empty path from compression is treated as a failure and also gives "".
        if (cacheImgPath.isEmpty()) return ""
        val base64Pic = MediaUtil.imageToBase64(cacheImgPath)
        val picParams = ReqParams()
        picParams.put("base64_string", base64Pic)
        val request = model.submitPic(picParams)
        val data = request.check()
        // A response without a url key gives "", the same value used when there is no image.
        return data["url"] ?: ""
    }

    fun submit(action: () -> Unit) {
        launch({
            ui.showLoadingCannotCancel("提交中...")
            // The uploads run one after another in this order, and createOrganization is sent only
            // after all five have returned.
            reqParams.avatar = submitPic(headerUrl ?: "")
            reqParams.cert_photo = submitPic(certPhoto ?: "")
            reqParams.intro_photo = submitPic(introPhoto ?: "")
            reqParams.id_back_photo = submitPic(idBackPhoto ?: "")
            reqParams.id_front_photo = submitPic(idFrontPhoto ?: "")
            model.createOrganization(reqParams)
                .checkCanNull()
            ui.hideLoading()
            // The user is reloaded after creation so the cached profile reflects the new
            // organization; a failed reload leaves the creation a success.
            runCatching { SpUserModel.setUserBean(model.userinfo()) }
            action.invoke()
        }, {
            // On failure the profile reload runs in its own launch, after the loading indicator is
            // hidden.
            ui.hideLoading()
            launch {
                SpUserModel.setUserBean(model.userinfo())
            }
        }, true, true)
    }
}
