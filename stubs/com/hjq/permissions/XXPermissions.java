// Stand-in for XXPermissions (com.hjq.permissions; no registry serves it). It does the library's
// work through the platform permission API: isGranted/getDenied read checkSelfPermission; request
// answers at once when everything is already granted, else asks the system through a headless
// PermissionFragment on the context's Activity and reports its answer; startPermissionActivity
// opens the app's page in the system settings. Permissions newer than the running Android are
// checked as the older permission that stands for them there (media -> storage, Bluetooth scan ->
// fine location), or count as granted where the older system grants them at install.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (context == null || permissions.isEmpty()) {
            throw new IllegalArgumentException("XXPermissions: a context and at least one permission are needed");
        }
        List<String> denied = getDenied(context, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Without an Activity the system dialog can't be shown: report the state as it stands.
            deliver(callback, permissions, denied, false);
            return;
        }
        PermissionFragment.launch(activity, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    /** Opens the system settings page of this app, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }

    static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        String checked = platformPermission(permission);
        return checked == null
                || ContextCompat.checkSelfPermission(context, checked) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission the running system knows for the given one: itself, an older one standing for
     * it, or null where the system grants it at install (or, for notifications, has no dialog).
     */
    static String platformPermission(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.TIRAMISU && (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)
                || Manifest.permission.READ_MEDIA_AUDIO.equals(permission))) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (sdk < Build.VERSION_CODES.S) {
            if (Manifest.permission.BLUETOOTH_SCAN.equals(permission)) {
                return Manifest.permission.ACCESS_FINE_LOCATION;
            }
            if (Manifest.permission.BLUETOOTH_CONNECT.equals(permission)
                    || Manifest.permission.BLUETOOTH_ADVERTISE.equals(permission)) {
                return null;
            }
        }
        if (sdk < Build.VERSION_CODES.TIRAMISU && Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            return null;
        }
        if (sdk < Build.VERSION_CODES.Q && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }
        return permission;
    }

    /** Reports a finished request: onGranted(all, true), or onDenied then onGranted(some, false). */
    static void deliver(OnPermissionCallback callback, List<String> requested, List<String> denied,
                        boolean doNotAskAgain) {
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(requested), true);
            return;
        }
        callback.onDenied(new ArrayList<>(denied), doNotAskAgain);
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
