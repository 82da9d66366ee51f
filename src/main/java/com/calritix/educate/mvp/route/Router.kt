/*
 * Collects the app's screen navigation as small helpers: each builds an Intent for a target
 * activity and starts it from the caller's Context. Arguments travel as Intent extras, mostly
 * under the KtBaseActivity keys PARAMS_ID, PARAMS_TITLE, PARAMS_PARCELABLE and
 * PARAMS_PARCELABLE_LIST, and each target screen must read them back under the same key and type.
 * Web pages go through H5Activity, with the URL in PARAMS_ID and the title in PARAMS_TITLE. The
 * object keeps no state, so helpers can be called in any order.
 */
package com.calritix.educate.mvp.route

import android.content.Context
import android.content.Intent
import com.bradetro.frame.base.KtBaseActivity
import com.google.gson.Gson
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.CouponActivity
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.LoginActivity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.MeActivity
import com.calritix.educate.mvp.ui.activity.MineCollectActivity
import com.calritix.educate.mvp.ui.activity.MineFocusActivity
import com.calritix.educate.mvp.ui.activity.MineVideoActivity
import com.calritix.educate.mvp.ui.activity.MsgActivity
import com.calritix.educate.mvp.ui.activity.MsgDetailActivity
import com.calritix.educate.mvp.ui.activity.MyJoinActivity
import com.calritix.educate.mvp.ui.activity.OrganizationCreateActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.activity.OrganizationListActivity
import com.calritix.educate.mvp.ui.activity.SearchActivity
import com.calritix.educate.mvp.ui.activity.SelectCategoryActivity
import com.calritix.educate.mvp.ui.activity.SettingsActivity
import com.calritix.educate.mvp.ui.activity.VideoPlayFullScreenActivity

object Router {
    /**
     * Loaded in H5Activity by jumpH5User; URI_PRIVACY below is loaded the same way by
     * jumpH5Privacy.
     */
    const val URI_TERMS =
        "https://api.sample-host.example/user_agreement" //用户协议
    const val URI_PRIVACY = "https://api.sample-host.example/privacy_policy"//隐私政策


    fun jumpToLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    fun jumpToMain(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    fun jumpToSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    fun jumpToMe(context: Context) {
        context.startActivity(Intent(context, MeActivity::class.java))
    }

    fun jumpToMsg(context: Context) {
        context.startActivity(Intent(context, MsgActivity::class.java))
    }

    /**
     * The login flag is read at call time; a logged-out user lands on the login screen instead,
     * and nothing here reopens the creation screen afterwards.
     */
    fun jumpToCreateOrganization(context: Context) {
        if (SpUserModel.isLogin())
            context.startActivity(Intent(context, OrganizationCreateActivity::class.java))
        else
            jumpToLogin(context)
    }

    fun jumpToCoupon(context: Context) {
        context.startActivity(Intent(context, CouponActivity::class.java))
    }

    fun jumpToOrganizationListActivity(context: Context, categoryItem: RespCategoryEntity) {
        Intent(context, OrganizationListActivity::class.java).apply {
            // Uses a literal key rather than a KtBaseActivity constant, so
            // OrganizationListActivity must read "intent_category_item" exactly; the entity must
            // be Parcelable or Serializable for this putExtra to compile.
            putExtra("intent_category_item", categoryItem)
            context.startActivity(this)
        }
    }

    fun jumpToSelectCategoryActivity(context: Context) {
        context.startActivity(Intent(context, SelectCategoryActivity::class.java))
    }

    fun jumpToMineCollect(context: Context) {
        context.startActivity(Intent(context, MineCollectActivity::class.java))
    }


    fun jumpToMineVideo(context: Context) {
        context.startActivity(Intent(context, MineVideoActivity::class.java))
    }

    fun jumpToOrganizationDetailActivity(context: Context, id: String, title: String) {
        Intent(context, OrganizationDetailActivity::class.java).apply {
            putExtra(KtBaseActivity.PARAMS_ID, id)
            putExtra(KtBaseActivity.PARAMS_TITLE, title)
            context.startActivity(this)
        }
    }

    fun jumpToSearchActivity(context: Context) {
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    fun jumpMsgDetail(context: Context, bean: RespMsgEntity) {
        Intent(context, MsgDetailActivity::class.java).apply {
            putExtra(KtBaseActivity.PARAMS_PARCELABLE, bean)
            context.startActivity(this)
        }
    }

    fun jumpH5User(context: Context) {
        Intent(context, H5Activity::class.java).apply {
            // A non-empty fixed title is sent, so H5Activity keeps it and ignores the page's own
            // title; jumpH5Privacy behaves the same.
            putExtra(KtBaseActivity.PARAMS_ID, URI_TERMS)
            putExtra(KtBaseActivity.PARAMS_TITLE, "用户服务协议")
            context.startActivity(this)
        }
    }

    fun jumpH5Privacy(context: Context) {
        Intent(context, H5Activity::class.java).apply {
            putExtra(KtBaseActivity.PARAMS_ID, URI_PRIVACY)
            putExtra(KtBaseActivity.PARAMS_TITLE, "隐私政策")
            context.startActivity(this)
        }
    }

    /**
     * With the default empty title, H5Activity shows the loaded page's title instead once the page
     * finishes.
     */
    fun jumpH5Activity(context: Context, url: String, title: String = "") {
        Intent(context, H5Activity::class.java).apply {
            putExtra(KtBaseActivity.PARAMS_ID, url)
            putExtra(KtBaseActivity.PARAMS_TITLE, title)
            context.startActivity(this)
        }
    }

    fun jumpToMineFocusActivity(context: Context) {
        context.startActivity(Intent(context, MineFocusActivity::class.java))
    }


    fun jumpToOrgManager(context: Context) {
        // The token is appended directly after the stored base URL with no separator, so the base
        // must already end where the token belongs: a base ending in "?token=" and token "abc"
        // give "...?token=abc".
        jumpH5Activity(
            context,
            "${SpAppConfigModel.getOrgManagerUrl()}${SpUserModel.getToken()}"
        )
    }

    fun jumpToMyJoin(context: Context) {
        context.startActivity(Intent(context, MyJoinActivity::class.java))
    }

    fun jumpToVideoPlayFullScreenActivity(context: Context, position: Int) {
        // Sends the position with an empty list, which Gson writes as "[]".
        jumpToVideoPlayFullScreenActivity(context, position, emptyList())
    }

    /**
     * The list travels as JSON, so every element reaches the player screen.
     */
    fun jumpToVideoPlayFullScreenActivity(context: Context, position: Int, list: List<RespVideo>) {
        Intent(context, VideoPlayFullScreenActivity::class.java).apply {
            // The position is an Int under PARAMS_ID, the key H5Activity reads as a String, so
            // VideoPlayFullScreenActivity must read it with getIntExtra.
            putExtra(KtBaseActivity.PARAMS_ID, position)
            // JSON text means RespVideo need not be Parcelable, but the reader must parse it back
            // with Gson; a long list makes a large extra, and Android limits the size of an
            // Intent.
            putExtra(KtBaseActivity.PARAMS_PARCELABLE_LIST, Gson().toJson(list))
            context.startActivity(this)
        }
    }

    /** Shares a video's name and url through the system's share sheet. */
    fun jumpToShare(context: Context, name: String?, url: String?) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Null parts become empty strings, so name null and url "u" share " u", and both null
            // share a single space.
            putExtra(Intent.EXTRA_TEXT, "${name ?: ""} ${url ?: ""}")
            // The chooser wrapper makes the system show its app picker titled 分享 each time instead
            // of a remembered default app.
            context.startActivity(Intent.createChooser(this, "分享"))
        }
    }

}
