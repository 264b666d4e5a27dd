package app.comparators;

import app.settings2.SettingsItem;

import java.util.Comparator;

/**
 * A comparator merged from several lambdas; kind picks the ordering. Kind 13 orders settings rows
 * by their item id.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Every kind, not only 13, falls through to the item-id order.
        switch (this.kind) {
            case 13:
            default:
                // Integer.compare cannot overflow the way a subtraction can. Arguments that are
                // not SettingsItem throw ClassCastException.
                return Integer.compare(((SettingsItem) a).itemId, ((SettingsItem) b).itemId);
        }
    }
}
