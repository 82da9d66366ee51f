/*
 * Collects RxJava subscriptions in one CompositeDisposable and disposes them together in
 * onCleared.
 */
package com.bradetro.frame.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class KtBaseModel {
    val compositeDisposable = CompositeDisposable()
    open fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            //切断
            compositeDisposable.dispose()
        }
    }

    /**
     * Null disposables are skipped; after onCleared, RxJava disposes anything added at once.
     */
    fun addDisposable(dis: Disposable?) {
        dis?.run {
            //添加到cd里
            compositeDisposable.add(dis)
        }
    }
}
