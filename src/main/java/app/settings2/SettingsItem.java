/*
 * An immutable row of the settings list. itemId selects the action taken when the row is tapped,
 * and titleResId is the string resource shown for it. equals and hashCode compare only these two
 * ints and are final, so the Setting subclass inherits them unchanged. As a result, two Settings
 * that differ only in key are equal, and a Setting equals a plain SettingsItem with the same two
 * ids.
 */
package app.settings2;

public class SettingsItem {
    public final int itemId;
    public final int titleResId;

    public SettingsItem(int itemId, int titleResId) {
        this.itemId = itemId;
        this.titleResId = titleResId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsItem)) return false;
        SettingsItem settingsItem = (SettingsItem) other;
        if (this.itemId != settingsItem.itemId) return false;
        return this.titleResId == settingsItem.titleResId;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself. For example, itemId 2 with titleResId 7 gives
        // 2 * 31 + 7 = 69.
        int result = Integer.hashCode(this.itemId);
        return result * 31 + Integer.hashCode(this.titleResId);
    }

    /**
     * The title is printed as its numeric resource id, not the resolved text.
     */
    public final String toString() {
        return new StringBuilder("SettingsItem(id=").append(this.itemId).append(", title=").append(this.titleResId).append(")").toString();
    }

    /**
     * A row of the battery-alarm settings list that is identified by a preference-style key
     * (R.string.operation_mode_key, R.string.sound_configuration_key).
     */
    public static final class Setting extends SettingsItem {
        /**
         * key plays no part in equals, hashCode or toString.
         */
        public final String key;

        public Setting(int itemId, int titleResId, String key) {
            super(itemId, titleResId);
            this.key = key;
        }
    }
}
