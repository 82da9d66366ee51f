/*
 * Register screen whose only wired action is a button that opens the main screen, with a white
 * status bar.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityRegisterBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.RegisterPresenter

class RegisterActivity :
        AppBaseActivity<RegisterPresenter, ActivityRegisterBinding>() {
    override fun initView() {
        setTitleAndBold(R.string.register_title_text, true)
        binding.btnMain.setOnClickListener {
            startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
            // Finishing removes this screen from the back stack, so Back from the main screen does
            // not return here.
            finish()
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
