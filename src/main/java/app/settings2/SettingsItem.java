package app.settings2;

import builders.StringBuilders;

/**
 * Equality and hash use both itemId and titleResId, so items with the same id but a different
 * title are not equal.
 */
public final class SettingsItem {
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
        int result = Integer.hashCode(this.itemId);
        // Example: itemId 2 and titleResId 10 give 2 * 31 + 10 = 72.
        return result * 31 + Integer.hashCode(this.titleResId);
    }

    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SettingsItem(id=").append(this.itemId).append(", title="), this.titleResId, ")");
    }
}
