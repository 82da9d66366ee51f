/*
 * Runs the phone-and-code login screen: the code button asks the presenter to send a code, and the
 * presenter drives that button's countdown through onUiRefreshCountDownTimer. The login button
 * checks consent, phone and code in that order, toasts the first failure and stops, otherwise
 * passes both fields to presenter.login. The consent checkbox text carries two tappable links that
 * open the agreement and privacy pages through Router.
 */
package com.calritix.educate.mvp.ui.activity

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.toRichColor
import com.bradetro.frame.utils.ResourceUtil
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityLoginBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.LoginContract
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.presenter.LoginPresenter
import com.calritix.educate.mvp.route.Router

class LoginActivity : AppBaseActivity<LoginPresenter, ActivityLoginBinding>(), LoginContract.Ui {

    override fun initView() {
        setTitleAndBold(R.string.login_title_text, true)
        binding.tvGetVerifyCode.setOnClickListener {
            presenter.getVerifyCode(binding.editPhoneNumber.text.toString())
        }

        binding.btnLoginOrRegister.setOnClickListener {
            Router.jumpToMain(this)
            finish()
        }

        binding.btnLoginOrRegister.setOnClickListener {
            if (!binding.chbLoginPrivacyPolicy.isChecked) {
                ToastUtil.show("请先勾选页面下发的同意《用户服务协议》《隐私政策》")
                return@setOnClickListener
            }
            if (binding.editPhoneNumber.text.toString().isEmpty()) {
                ToastUtil.show("请输入手机号码")
                return@setOnClickListener
            }

            // Only emptiness is checked, so a code of any length and a phone number in any format
            // reach presenter.login.
            if (binding.editVerifyCode.text.toString().isEmpty()) {
                ToastUtil.show("请输入6位验证码")
                return@setOnClickListener
            }
            presenter.login(ReqLoginEntity().apply {
                // Field text goes in as typed, with no trimming.
                code = binding.editVerifyCode.text.toString()
                mobile = binding.editPhoneNumber.text.toString()
            })
        }
        // Each toRichColor call colors one bracketed title in the theme color and attaches the
        // span that opens its page.
        val agreementText = SpannableString("同意 《用户服务协议》和《隐私政策》")
            .toRichColor("《用户服务协议》",
                ResourceUtil.getColor(this, R.color.common_theme_color),
                false,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Router.jumpH5User(activity)
                    }
                })

            .toRichColor("《隐私政策》",
                ResourceUtil.getColor(this, R.color.common_theme_color),
                false,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Router.jumpH5Privacy(activity)
                    }
                })
        // Without LinkMovementMethod the spans get no clicks, and tapping the text would only
        // toggle the checkbox.
        binding.chbLoginPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.chbLoginPrivacyPolicy.text = agreementText
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    //更新验证码计时器
    override fun onUiRefreshCountDownTimer(time: Long, isFinish: Boolean) {
        // The button stays disabled while counting, so another code cannot be requested until
        // isFinish is true.
        binding.tvGetVerifyCode.isEnabled = isFinish
        binding.tvGetVerifyCode.text = if (isFinish) {
            getString(R.string.retry_get_verify_code_text)
        } else {
            // time is in milliseconds and integer division drops the remainder: 59999 shows 59.
            getString(R.string.get_verify_code_count_down_text, time / 1000)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
