// Stand-in for XXPermissions (not served by any registry here): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: the user asked not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {}
}
