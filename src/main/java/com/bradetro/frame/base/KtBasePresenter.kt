/*
 * Base presenter kept as an AndroidViewModel on the application from
 * BaseApplication.getApplication(). A UI hands itself in through attachView, and the model is
 * created lazily by getNewInstanceM(0). On destroy, the presenter clears the model and unregisters
 * itself from the owner's lifecycle.
 */
package com.bradetro.frame.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

open class KtBasePresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi> :
    AndroidViewModel(BaseApplication.getApplication()),
    KtBaseContract.IBaseP {
    val TAG: String = javaClass.simpleName
    lateinit var ui: V

    /**
     * 快速获取model
     * 属性使用[lazy]或者[getModel]在第一次P层的时候自动创建
     */
    val model: M by lazy {
        getNewInstanceM<M>(0)
    }

    /**
     * 从ui层来绑定view
     * @param view 实现ui的view，通常是Activity/Fragment
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: KtBaseContract.IBaseUi) {
        // ui is lateinit, so reading it before attachView throws.
        ui = view as V
    }

    /**
     * 销毁
     * @param owner [lifecycle.addObserver]入参
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<KtBaseContract.IBaseP>.onDestroy(owner)
        // Reading model here creates it if it was never used.
        model.onCleared()
        owner.lifecycle.removeObserver(this)
    }

    override fun onStartFromFragment() {}
}
