/*
 * Drives the phone login screen: it checks the number, starts a one-minute resend countdown and
 * requests a verification code, then logs in, stores the user, opens the main screen and closes
 * this one. The countdown timer is the only state kept between calls. It is replaced on each code
 * request and cancelled in onCleared. Each network call shows a loading indicator and hides it on
 * both the success and failure branches.
 */
package com.calritix.educate.mvp.presenter

import android.os.CountDownTimer
import android.text.TextUtils
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.utils.NetUtils
import com.bradetro.frame.utils.ResourceUtil
import com.calritix.educate.R
import com.calritix.educate.mvp.contract.LoginContract
import com.calritix.educate.mvp.model.LoginModel
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import org.greenrobot.eventbus.EventBus

/**
 * 登录Presenter
 */
class LoginPresenter : KtBasePresenter<LoginModel, LoginContract.Ui>() {
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
    }

    /** The countdown ends with the screen. */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }


    /**
     * 获取验证码
     * @param phoneNumber : 手机号
     */
    fun getVerifyCode(phoneNumber: String) {
        // The checks run in the order network, empty, then length, and each shows its own toast
        // and returns before any timer or request starts.
        if (!NetUtils.isConnected(getApplication())) {
            ToastUtil.show(
                ResourceUtil.getString(
                    getApplication(),
                    R.string.network_disconnect_tips_text
                )
            )
            return
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(
                ResourceUtil.getString(
                    getApplication(),
                    R.string.login_phone_number_hint_text
                )
            )
            return
        }
        // Only the length is checked here, not the characters.
        if (phoneNumber.length != 11) {
            ToastUtil.show(
                ResourceUtil.getString(
                    getApplication(),
                    R.string.please_input_valid_mobile_text
                )
            )
            return
        }


        // An earlier countdown is cancelled first so that two timers never drive the same UI.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        // 60 * 1000 = 60000 ms in total with a 1000 ms interval, so the UI gets about one tick per
        // second with the remaining milliseconds and false, then 0 and true at the end.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                ui.onUiRefreshCountDownTimer(millisUntilFinished, false)
            }

            override fun onFinish() {
                ui.onUiRefreshCountDownTimer(0, true)
            }
        }
        // The countdown starts before the request is sent, so it keeps running even if sending the
        // code fails.
        countDownTimer?.start()

        launch({
            ui.showLoading("正在发送...")
            model.getVerifyCode(ReqVerifyCodeEntity(phoneNumber, "1"))
            ui.hideLoading()
        }, {
            ui.hideLoading()
        }, false, true)
    }

    /**
     * 账号登录
     * @param params : 登录所需参数
     */
    fun login(params: ReqLoginEntity) {
        launch({
            ui.showLoading("登录中...")
            // The user is saved before navigation, so it is already stored when the main screen
            // opens and RefreshUserEvent is posted.
            val user = model.requestLogin(params)
            SpUserModel.setUserInfoAll(user)
            ui.hideLoading()
            Router.jumpToMain(ui.uiContext)
            EventBus.getDefault().post(RefreshUserEvent())
            // This screen is finished last, after the main screen has been started and the event
            // has been posted.
            ui.finish()
        }, {
            ui.hideLoading()
        }, false, true)
    }
}
