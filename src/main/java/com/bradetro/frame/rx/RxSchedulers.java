/*
 * Static accessors for RxJava schedulers, so threading choices go through one class.
 * io2MainTransformer is applied with compose: the upstream subscribes on the IO pool, and results
 * are delivered on the Android main thread.
 */
package com.bradetro.frame.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 * description : Schedulers管理策略类,方便业务和测试代码切换线程策略
 * </pre>
 */
public class RxSchedulers {

    //在主线程中执行订阅者的动作，背景为I/O线程，Observable在I/O线程中执行
    public static <T> ObservableTransformer<T, T> io2MainTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the scheduler that runs work on the Android main looper, where views may be touched.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * IO线程
     *
     * @return Scheduler
     */
    public static Scheduler ioThread() {
        return Schedulers.io();
    }


/**
 * newThread() 总是启用新线程，并在新线程执行操作。
 * @return {@link Scheduler}
 */
    public static Scheduler newThread() {
        return Schedulers.newThread();
    }

    /**
     * 适用于计算任务。
     * 这个计算指的是CPU密集型计算，即不会被I/O等操作限制性能的操作，例如图形的计算。
     * 这个Scheduler使用的固定的线程池，大小为CPU核数。
     * 不要把I/O操作放在computation()中，否者I/O操作的等待时间会浪费CPU。
     *
     * @return Scheduler
     */
    public static Scheduler computationThread() {
        return Schedulers.computation();
    }
}
