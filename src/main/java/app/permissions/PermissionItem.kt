package app.permissions

/**
 * One row of the permission setup screen. type: 1 = notifications, 2 = battery optimisation,
 * 3 = auto-start; granted marks a row whose permission has been asked.
 */
data class PermissionItem(
    @JvmField val type: Int,
    @JvmField val title: Int,
    @JvmField val description: Int,
    @JvmField val granted: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun withGranted(item: PermissionItem, granted: Boolean): PermissionItem = item.copy(granted = granted)
    }
}
