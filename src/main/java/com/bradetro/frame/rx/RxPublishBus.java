/*
 * Event bus over a PublishSubject, so subscribers from toObserverAble see only items posted after
 * they subscribe, filtered by class. Callers register their subscriptions with addDisposable so
 * that release can dispose them all together.
 */
package com.bradetro.frame.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * <pre>
 * description : RxBus
 * </pre>
 */
public class RxPublishBus {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PublishSubject bus = PublishSubject.create();


    /**
     * 发送一个新事件
     */
    public void post(Object object) {
        bus.onNext(object);
    }

    public <T> Observable<T> toObserverAble(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    /**
     * 解除注册，在onDestroy去除订阅事件
     */
    public void release() {
        // clear leaves the container usable, so disposables added after release are still tracked.
        disposables.clear();
    }


}
