/*
 * Event bus over a BehaviorSubject, so each new subscriber from toObserverable immediately gets
 * the latest posted item of its type and then every later one. Subscriptions are tracked in one
 * shared CompositeDisposable. Tagged subscriptions are also kept in a per-tag group that
 * removeDisposable can clear on its own.
 */
package com.bradetro.frame.rx;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * description : RxBus
 * </pre>
 */
public class RxBehaviorSubjectBus {
    private static volatile RxBehaviorSubjectBus defaultInstance;

    private final BehaviorSubject bus = BehaviorSubject.create();


    private Map<String, CompositeDisposable> map = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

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

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposable(String tag, Disposable disposable) {
        // A tagged disposable goes into both the shared group and its tag's group, so
        // clearSubscribe or release disposes it even if removeDisposable is never called for that
        // tag.
        disposables.add(disposable);
        CompositeDisposable compositeDisposable=map.get(tag);
        if(compositeDisposable==null){
            compositeDisposable=new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
        map.put(tag,compositeDisposable);
    }

    public void removeDisposable(String tag) {
        if(TextUtils.isEmpty(tag)){
            return;
        }
        CompositeDisposable compositeDisposable=map.get(tag);
        if(compositeDisposable!=null&& !compositeDisposable.isDisposed()){
            // clear disposes the group's members but, unlike dispose, leaves the group usable, so
            // later addDisposable calls with the same tag keep working.
            compositeDisposable.clear();
        }
    }

  public BehaviorSubject getBus() {
        return bus;
    }
}
