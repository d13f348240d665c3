// Stand-in for XXPermissions (com.hjq.permissions; no registry serves it): the headless fragment
// that XXPermissions.request adds to the Activity to ask the system for the permissions not yet
// granted and hand the answer to the OnPermissionCallback. A refused permission counts as "don't
// ask again" when the system no longer offers a rationale for it.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5050;

    private final ArrayList<String> permissions = new ArrayList<>();
    private OnPermissionCallback callback;
    private boolean requested;

    public PermissionFragment() {
    }

    static void launch(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions.addAll(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        if (callback == null || permissions.isEmpty()) {
            // Recreated by the system without its request: nothing left to answer.
            detach();
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            String platform = XXPermissions.platformPermission(permission);
            if (platform != null && !XXPermissions.isGranted(getActivity(), permission) && !asked.contains(platform)) {
                asked.add(platform);
            }
        }
        if (asked.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finish();
            return;
        }
        requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    private void finish() {
        Activity activity = getActivity();
        OnPermissionCallback target = callback;
        callback = null;
        detach();
        if (activity == null) {
            return;
        }
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        boolean doNotAskAgain = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : denied) {
                String platform = XXPermissions.platformPermission(permission);
                if (platform != null && !activity.shouldShowRequestPermissionRationale(platform)) {
                    doNotAskAgain = true;
                    break;
                }
            }
        }
        XXPermissions.deliver(target, permissions, denied, doNotAskAgain);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
