/*
 * Event bus over an unbounded ReplaySubject. Every new subscriber from toObserverable first
 * receives all items of its type ever posted, then new ones, so memory grows with each post.
 * release and clearSubscribe both clear the same disposables.
 */
package com.bradetro.frame.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * <pre>
 * description : RxBus
 * </pre>
 */
public class RxReplaySubjectBus {
    private static volatile RxReplaySubjectBus defaultInstance;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ReplaySubject bus = ReplaySubject.create();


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
