/*
 * Holds the running Application in a static field so code without its own Context can still reach
 * one.
 */
package com.bradetro.frame.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so getApplication returns null only before this
        // point.
        instance = this;
    }

    public static BaseApplication getApplication() {
        return instance;
    }
}
