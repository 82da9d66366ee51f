/*
 * Stores the login token, the login response and the user entity as JSON in a BaseSp store named
 * "userSp", plus a first-launch flag. setUserInfoAll writes all three from one login response. The
 * role and status checks reparse the user entry on every call.
 */
package com.calritix.educate.mvp.model.sp

import com.bradetro.frame.storagelayer.BaseSp
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity

object SpUserModel : BaseSp("userSp") {

    private const val FIRST_COME = "firstCome"

    private const val TOKEN = "token"
    private const val USER_INFO = "userInfo"
    private const val USER = "user"

    fun isFirstCome() = get(FIRST_COME, true)

    fun setFirstCome(isFirst:Boolean) {
        put(FIRST_COME, isFirst)
    }

    fun getUserInfo():RespLoginEntity?{
        val json = get(USER_INFO,"")
        // Any other stored value, such as the "" fallback, gives null.
        if(json.startsWith("{")){
            return Gson().fromJson<RespLoginEntity>(json)
        }
        return null
    }

    fun getUser():RespUserEntity{
        val json = get(USER,"{}")
        return Gson().fromJson(json)
    }

    fun setUserInfoAll(entity:RespLoginEntity){
        put(USER_INFO, Gson().toJson(entity))
        put(TOKEN,entity.token)
        setUserBean(entity.user_info)
    }

    fun setUserBean(bean:RespUserEntity){
        put(USER,Gson().toJson(bean))
    }

    fun clearUser(){
       // Only the login response is reset; the token and user entry stay, so isLogin is unchanged.
       put(USER_INFO, null)
    }

    /**
     * An empty token makes isLogin false. USER_INFO ends as "{}", so getUserInfo then returns an
     * entity, not null. The user entry is removed.
     */
    fun clear(){
        clearUser()
        put(USER, null)
        put(TOKEN,"")
        put(USER_INFO,"{}")
    }

    fun getToken():String{
        return get(TOKEN,"")
    }

    fun isLogin() = !getToken().isNullOrEmpty()

    fun isOrgUser():Boolean{
        // A missing type falls back to Int 0, which never equals "2", so such a user counts as not
        // an org user.
        return (getUser().user_type ?: 0) == "2"
    }

    fun isNormal() = !isOrgUser()

    fun isOrgChecked() = getUser().org_status == "1"

    fun isOrgChecking() = getUser().org_status == "3"

    /**
     * Returns the status string, or Int 0 when it is absent, which is why the return type is Any.
     */
    fun orgCheckStatus(): Any = getUser().org_status ?: 0

    fun isOrgNotCheck() = getUser().org_status == "2"


}
