/*
 * Declares a home Ui contract that adds nothing to the base view.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract

/**
 * TODO 描述: 首页
 */
interface MainContract : KtBaseContract {

    interface Ui : KtBaseContract.IBaseUi {
    }
}
