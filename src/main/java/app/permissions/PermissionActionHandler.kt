/*
 * Handles events from a permission screen whose items have a type of 1, 2 or 3. Type 1 is
 * notifications, 2 is battery optimization, and 3 is auto-start. A refresh sets each item's
 * granted field from a stored "asked" flag in the activity's preferences, not from what the system
 * actually grants. A tap on an item runs that type's prompt, stores its flag, then calls
 * refreshPermissions and updateActionButton, so the list and button pick up the new flag. The type
 * 1 prompt that goes through the permission launcher is the exception: it only sets
 * waitingForPermission and stores nothing here.
 */
package app.permissions

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import permissions.PermissionHelper
import com.pn.batteryalarm.R
import com.pn.batteryalarm.component.permissions.PermissionActivity
import java.util.Locale

// Action 0 refreshes the permission list; any other action handles a click on a permission item.
class PermissionActionHandler(
    private val activity: PermissionActivity,
    private val action: Int,
) : (Any?) -> Unit {
    /**
     * The value must be a List of PermissionItem for action 0 and a PermissionItem for any other
     * action; anything else fails the cast with an exception.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The cast is unchecked, so bad element types only fail when an item is read, and
                // a null list throws at the !! that follows.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<PermissionItem>?
                val items = list!!.map { item ->
                    when (item.type) {
                        // A type 1 item counts as granted once key_asked_notification is true,
                        // even if the user denied the permission; types 2 and 3 behave the same
                        // with their own keys.
                        1 -> item.copy(
                            granted = activity.getSpManager().prefs
                                .getBoolean("key_asked_notification", false),
                        )
                        2 -> item.copy(
                            granted = activity.getSpManager().prefs
                                .getBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false),
                        )
                        3 -> item.copy(
                            granted = activity.getSpManager().prefs
                                .getBoolean("key_sp_asked_autostart", false),
                        )
                        else -> item
                    }
                }
                activity.permissionAdapter.submitList(ArrayList<Any>(items))
                activity.updateActionButton()
            }
            else -> {
                val item = value as PermissionItem
                // Granted items ignore taps, so a flow never repeats once its flag shows on the
                // list.
                if (item.granted) return
                when (item.type) {
                    1 -> {
                        val spManager = activity.getSpManager()
                        // A second guard on the stored flag covers a list that has not been
                        // refreshed since the flag was set.
                        if (spManager.prefs.getBoolean("key_asked_notification", false)) return

                        val helper = activity.permissionChecker
                        // If notification access is already held, the flag is stored and the
                        // screen refreshes without any system prompt.
                        if (helper.hasNotificationAccess()) {
                            spManager.setAskedNotification(true)
                            activity.refreshPermissions()
                            activity.updateActionButton()
                            return
                        }
                        // The rationale check only exists from API 33, where POST_NOTIFICATIONS is
                        // a runtime permission; older devices skip the dialog and request straight
                        // away.
                        val shouldShowRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS,
                            )
                        } else false
                        // The dialog cannot be dismissed, so the user must pick a button. Cancel
                        // stores the flag and refreshes, which shows the item as granted; Allow
                        // starts the request.
                        if (shouldShowRationale) {
                            AlertDialog.Builder(activity)
                                .setTitle(R.string.app_notification_permission_title)
                                .setMessage(R.string.app_notification_permission_message)
                                .setPositiveButton(R.string.app_allow, DialogInterface.OnClickListener { _, _ ->
                                    activity.waitingForPermission = true
                                    PermissionHelper.requestPermission(activity, activity.permissionLauncher)
                                })
                                .setNegativeButton(R.string.app_cancel, DialogInterface.OnClickListener { _, _ ->
                                    activity.getSpManager().setAskedNotification(true)
                                    activity.refreshPermissions()
                                    activity.updateActionButton()
                                })
                                .setCancelable(false)
                                .show()
                        } else {
                            // waitingForPermission is set before the launcher starts so the
                            // activity can tell that a request result is pending.
                            activity.waitingForPermission = true
                            PermissionHelper.requestPermission(activity, activity.permissionLauncher)
                        }
                    }
                    3 -> {
                        val spManager = activity.getSpManager()
                        if (spManager.prefs.getBoolean("key_sp_asked_autostart", false)) return

                        activity.getString(R.string.app_auto_lang_title)
                        activity.getString(R.string.app_auto_lang_message)
                        val intent = Intent()
                        // The manufacturer is compared case-insensitively. For example, "Xiaomi"
                        // selects the MIUI auto-start screen.
                        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
                        val context = activity.permissionChecker.context
                        // Vendor-specific auto-start screens, falling back to the app details screen.
                        if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                            intent.component = ComponentName(
                                "com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity",
                            )
                        } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                            intent.component = ComponentName(
                                "com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity",
                            )
                        } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                            intent.component = ComponentName(
                                "com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                            )
                        } else if ("huawei".equals(manufacturer, ignoreCase = true)) {
                            intent.component = ComponentName(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                            )
                        } else if ("samsung".equals(manufacturer, ignoreCase = true)) {
                            intent.component = ComponentName(
                                "com.samsung.android.lool",
                                "com.samsung.android.sm.ui.battery.BatteryActivity",
                            )
                        } else {
                            // Manufacturers not listed above get this app's own details page in
                            // system settings.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.fromParts("package", context.packageName, null)
                        }
                        try {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
                            // not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // If the vendor screen does not exist on the device, startActivity
                            // throws and the catch opens the app details page instead.
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            val fallback = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            fallback.data = Uri.fromParts("package", context.packageName, null)
                            fallback.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // This fallback call has no guard. If it throws, the exception leaves
                            // invoke and the autostart flag below is never stored.
                            context.startActivity(fallback)
                            Toast.makeText(
                                context,
                                "Couldn't open auto-start settings directly. Please enable manually",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        // The flag is stored after any launch attempt, whether or not the user
                        // enabled auto-start, so the item shows as granted after the refresh.
                        val editor = spManager.prefs.edit()
                        editor.putBoolean("key_sp_asked_autostart", true)
                        editor.apply()
                        activity.refreshPermissions()
                        activity.updateActionButton()
                    }
                    2 -> {
                        val spManager = activity.getSpManager()
                        if (spManager.prefs.getBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false)) return

                        activity.getString(R.string.app_dim_pin_title)
                        activity.getString(R.string.app_dim_pin_message)
                        val context = activity.permissionChecker.context
                        // isIgnoringBatteryOptimizations needs API 23 or later.
                        val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        val packageName = context.packageName
                        // If the app is already exempt, no screen opens, but the flag is still
                        // stored and the item becomes granted.
                        if (!manager.isIgnoringBatteryOptimizations(packageName)) {
                            val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                            intent.data = Uri.parse("package:$packageName")
                            context.startActivity(intent)
                        }
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so the refreshPermissions call just below already reads true.
                        val editor = spManager.prefs.edit()
                        editor.putBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", true)
                        editor.apply()
                        activity.refreshPermissions()
                        activity.updateActionButton()
                    }
                }
            }
        }
    }
}
