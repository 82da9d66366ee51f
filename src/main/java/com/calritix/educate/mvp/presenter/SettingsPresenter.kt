package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.base.KtSpaceM
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import org.greenrobot.eventbus.EventBus

class SettingsPresenter : KtBasePresenter<KtSpaceM, KtBaseContract.IBaseUi>() {

    /**
     * Clears the stored login, tells the screens and goes back to the main screen, which opens
     * on the home tab.
     */
    fun loginOut() {
        // Cleared before posting, so MainMineFragment's isLogin check sees the logged-out state
        // and skips its request.
        SpUserModel.clear()
        EventBus.getDefault().post(RefreshUserEvent())
        Router.jumpToMain(ui.uiContext)
        // Finishing keeps Back from returning to settings after logout.
        ui.finish()
    }
}
