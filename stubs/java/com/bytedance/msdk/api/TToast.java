// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api;

import android.content.Context;
import android.widget.Toast;

public class TToast {
    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
