/*
 * Shows toast messages from any thread by posting the work to the main looper. One shared Toast is
 * kept, so a new message replaces the one on screen instead of queueing behind it. Every public
 * show overload resolves its text, with string resources going through ResourceUtil, and uses the
 * application from BaseApplication, so BaseApplication must already be attached.
 */
package com.bradetro.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bradetro.frame.base.BaseApplication;
import com.bradetro.frame.utils.ResourceUtil;

import java.lang.ref.WeakReference;

public class ToastUtil {
    private static WeakReference<Toast> mToastReference = new WeakReference<>(null);
    private static Handler handler = new Handler(Looper.getMainLooper());
    static volatile Toast toast = null;

    private static void makeTextShow(Context context, String message) {
        makeTextShow(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * The Toast is built and shown inside the posted Runnable, so toast is only written on the
     * main thread, and any previous toast is cancelled before a fresh one is made.
     */
    private static void makeTextShow(Context context, String message, int duration) {
        //only one message,no repeat
        final String msg = "" + message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                    toast.show();
                } else {
                    toast.cancel();
                    toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                    toast.setText(msg);
                    toast.show();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and cancels the last toast created, but leaves the field set, so
     * the next show cancels it again before making a new one.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void show(String message) {
        makeTextShow(BaseApplication.getApplication(), message);
    }
    public static void show(int stringId) {
        String message= ResourceUtil.getString(BaseApplication.getApplication(),stringId);
        makeTextShow(BaseApplication.getApplication(), message);
    }
    public static void show(String message, int duration) {
        makeTextShow(BaseApplication.getApplication(), message, duration);
    }
    public static void show(int stringId, int duration) {
        String message= ResourceUtil.getString(BaseApplication.getApplication(),stringId);
        makeTextShow(BaseApplication.getApplication(), message, duration);
    }
}
