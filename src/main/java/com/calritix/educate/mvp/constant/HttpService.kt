package com.calritix.educate.mvp.constant

import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventList
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend API. Paths are relative to the base URL; bodies are JSON. Success is code 200, and
 * user endpoints answer 10401 without a valid "token" header. "cancel" is "1" to undo, "0" to do.
 */
interface HttpService {

    /**
     * Retrofit's suspend calls throw on HTTP errors. Answer-level failures arrive only in
     * BaseResponse.code. data here is untyped and may be null, so use checkCanNull; check would
     * throw.
     */
    @POST("verifyCode")
    suspend fun getVerifyCode(@Body params: ReqVerifyCodeEntity): BaseResponse<Any?>

    @POST("login")
    suspend fun login(@Body params: ReqLoginEntity): BaseResponse<RespLoginEntity>

    /** data has the RespAppConfigEntity shape. */
    @GET("config")
    suspend fun config(): BaseResponse<Any?>

    /** data is {"token": new token}; the old one stops working. */
    @POST("refreshToken")
    suspend fun refreshToken(): BaseResponse<Any?>

    @GET("userinfo")
    suspend fun userinfo(): BaseResponse<RespUserEntity>

    @POST("homeData")
    suspend fun getHomeData(@Body params: ReqHomeDataEntity): BaseResponse<RespHomeDataEntity>

    @POST("focusOrganizationList")
    suspend fun focusOrganizationDataList(@Body params: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    /** Filters by cate_id (a category or its parent; "" or -1 for all) and keywords; sort_type views, distance or likes. */
    @POST("searchOrganizationList")
    suspend fun searchOrganizationDataList(@Body params: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    /** Two levels; the first entry, id -1, is "all" with every second-level category. */
    @GET("categoryList")
    suspend fun getCategoryList(): BaseResponse<MutableList<RespCategoryEntity>>

    /** {org_id, cancel} */
    @POST("orgCollect")
    suspend fun orgCollect(@Body params: ReqParams): BaseResponse<Any?>

    /** {page} */
    @POST("orgCollectList")
    suspend fun orgCollectList(@Body params: ReqParams): BaseResponse<RespPageBean<RespFocusOrgEntity>?>

    /** {org_id} */
    @POST("orgDetail")
    suspend fun orgDetail(@Body params: ReqParams): BaseResponse<RespOrgDetailBean>

    /** {event_id, cancel}: claim an organization's event, or give it back. */
    @POST("eventCollect")
    suspend fun eventCollect(@Body params: ReqParams): BaseResponse<RespEventBean>

    /** {page}: the user's claimed events. */
    @POST("eventCollection")
    suspend fun eventCollection(@Body params: ReqParams): BaseResponse<RespJoinEventList>

    /** {event_id}: marks a claimed event used. */
    @POST("setUsed")
    suspend fun setUsed(@Body params: ReqParams): BaseResponse<Any>

    @POST("videoList")
    suspend fun getVideoList(@Body params: ReqVideoListEntity): BaseResponse<RespVideoList>

    /** {video_id, cancel}: like or unlike. */
    @POST("videoCollect")
    suspend fun videoCollect(@Body params: ReqParams): BaseResponse<Any?>

    /** {page}: videos the user liked. */
    @POST("myVideoCollect")
    suspend fun myVideoCollect(@Body params: ReqParams): BaseResponse<RespVideoList>

    /** {page}: the user's own videos. */
    @POST("myVideoList")
    suspend fun myVideoList(@Body params: ReqParams): BaseResponse<RespVideoList>

    /** type 0 = notices, 1 = announcements; null = both. */
    @GET("notices")
    suspend fun notices(@Query("type") type: Int? = null): BaseResponse<List<RespMsgEntity>>

    /** {base64_string}; data is {"url": …}. */
    @POST("uploadImage")
    suspend fun uploadImage(@Body params: ReqParams): BaseResponse<HashMap<String, String>?>

    /** The user becomes an organization user under review (user_type "2", org_status "3"). */
    @POST("createOrganization")
    suspend fun createOrganization(@Body params: ReqCreateOrganizationEntity): BaseResponse<Any?>

    @POST("updateUserInfo")
    suspend fun updateUserInfo(@Body params: ReqUpdateUserEntity): BaseResponse<Any?>
}
