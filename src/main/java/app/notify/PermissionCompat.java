/*
 * Requests runtime permissions and answers whether to show a rationale, while treating
 * POST_NOTIFICATIONS as absent below API 33, where it does not exist as a runtime permission. The
 * request path validates each entry, filters out that permission on older releases, and then calls
 * the platform request only if something remains. The rationale path always answers false for that
 * permission on older releases, and otherwise picks the check that matches the running API level.
 */
package app.notify;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCompat extends androidx.core.content.ContextCompat {

    public static void requestPermissionsCompat(Activity activity,
        String[] permissions, int requestCode) {
        // Holds the indices of entries to drop, boxed as Integers, which the copy loop below
        // checks with contains(i).
        Set skippedPermissions = new HashSet();
        int postNotificationsIndex;
        for (postNotificationsIndex = 0; postNotificationsIndex < permissions.length; ++postNotificationsIndex) {
            String permission = permissions[postNotificationsIndex];
            // A null or empty entry rejects the whole request before anything is sent.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(
                    "Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            // Below API 33, remember where POST_NOTIFICATIONS appears.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[postNotificationsIndex],
                Manifest.permission.POST_NOTIFICATIONS)) {
                skippedPermissions.add(postNotificationsIndex);
            }
        }
        int numSkippedPermissions = skippedPermissions.size();
        // With nothing skipped, the caller's array is passed on unchanged; otherwise a shorter
        // array is filled. Example on API 32: [CAMERA, POST_NOTIFICATIONS] gives skipped {1}, a
        // new array of length 1, and the result [CAMERA].
        String[] nonSkippedPermissions = numSkippedPermissions > 0 ? new String[permissions.length
             - numSkippedPermissions] : permissions;
        if (numSkippedPermissions > 0) {
            // If all of the given permissions are skipped, don't request permissions.
            if (numSkippedPermissions == permissions.length) {
                return;
            }
            // i walks the input and index walks the output, so the surviving permissions keep
            // their original order.
            for (int i = 0, index = 0; i < permissions.length; i++) {
                if (!skippedPermissions.contains(i)) {
                    nonSkippedPermissions[index++] = permissions[i];
                }
            }
        }
        if (activity instanceof androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) {
            androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator validator = (androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) activity;
        }
        activity.requestPermissions(nonSkippedPermissions, requestCode);
    }

    /**
     * Below API 33, POST_NOTIFICATIONS always gets false, because no rationale is shown for a
     * permission the system does not request.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return result;
        }
        // S_V2 is API 32, so this branch covers API 32 and later, while API 31 takes the
        // reflective branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        // On API 31, ask the PackageManager through reflection.
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            try {
                Method method = PackageManager.class.getMethod(
                    "shouldShowRequestPermissionRationale", String.class);
                // The reflective call runs on the application's PackageManager, and its result is
                // unboxed to boolean.
                result = (boolean) method.invoke(
                    activity.getApplication().getPackageManager(), permission);
            } catch (NoSuchMethodException | InvocationTargetException
                     | IllegalAccessException ignored) {
                // Fall back to the activity's own check.
                result = activity.shouldShowRequestPermissionRationale(permission);
            }
            return result;
        } else {
            // Releases before API 31 use only the activity's own check.
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
