/*
 * Event bus over an AsyncSubject. post pushes items with onNext, and toObserverable filters them
 * by class. Subscribers receive only the last posted item, and only once the subject exposed by
 * getBus completes. release and clearSubscribe both clear the same held disposables.
 */
package com.bradetro.frame.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.Subject;

/**
 * <pre>
 * description : RxBus
 * </pre>
 */
public class RxAsyncSubjectBus {
    private static volatile RxAsyncSubjectBus defaultInstance;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AsyncSubject bus = AsyncSubject.create();


    /**
     * 发送一个新事件
     */
    public void post(Object object) {
        bus.onNext(object);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }


    public void release() {
        disposables.clear();
    }


    /**
     * 解除注册，在onDestroy去除订阅事件
     */
    public void clearSubscribe() {
        disposables.clear();
    }


  public Subject getBus() {
        return bus;
    }
}
