// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, JitPack only): the result of
// XXPermissions.request. A Java interface so Kotlin callers can pass a lambda for onGranted.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; allGranted tells whether every requested one is among them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions still denied after the request. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
