/*
 * Register screen presenter; it adds nothing to the base presenter.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.base.KtSpaceM

class RegisterPresenter : KtBasePresenter<KtSpaceM, KtBaseContract.IBaseUi>()
