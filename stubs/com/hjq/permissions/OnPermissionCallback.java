// Stand-in for XXPermissions (com.hjq.permissions; no registry serves it): the result callback of
// XXPermissions.request. onGranted gets the permissions granted and whether that is all of them;
// onDenied gets those refused and whether the system will no longer ask ("don't ask again").
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
