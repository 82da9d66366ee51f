/*
 * Declares the login view callback, which a countdown calls with the remaining time and whether it
 * has finished.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract

/**
 * TODO 描述: 登录、注册、忘记密码
 */
interface LoginContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
        /**
         * 倒计时刷新显示
         */
        fun onUiRefreshCountDownTimer(time: Long, isFinish: Boolean)
    }
}
