// Stand-in for XXPermissions (not served by any registry here): runtime permissions over
// ContextCompat.checkSelfPermission and the activity's own permission request (through its
// ActivityResultRegistry, so the answer reaches the callback without the activity's help).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) { this.activity = activity; }

    public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }

    public XXPermissions permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    /**
     * All granted already: onGranted(all, true) at once. Otherwise the missing ones are asked for
     * and the answer goes to onGranted and/or onDenied; an activity that is not a
     * ComponentActivity is only asked, with no answer.
     */
    @SuppressWarnings("unchecked")
    public void request(OnPermissionCallback callback) {
        List<String> missing = split(false);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        // Here the callback never hears back; the real library answers through a hidden fragment
        // for any activity.
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.requestPermissions(activity, ask, 0);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = split(true), denied = split(false);
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (denied.isEmpty()) return;
                    boolean never = true;
                    for (String p : denied) never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                    callback.onDenied(denied, never);
                });
        launcher[0].launch(ask);
    }

    private List<String> split(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            boolean has = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            if (has == granted) out.add(p);
        }
        return out;
    }

    /** Opens this app's page in the system settings, where permissions can be turned on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored here; the real library picks a settings page to suit
        // them.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
