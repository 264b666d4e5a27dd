/*
 * Compares Comparable values in natural order for mode 0 and in reversed order for any other mode.
 * NATURAL and REVERSE are the shared instances.
 */
package app.util.order;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SortOrder implements Comparator {
    public final int mode;

    public static final SortOrder NATURAL = new SortOrder(0);
    public static final SortOrder REVERSE = new SortOrder(1);

    public SortOrder(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                Comparable left = (Comparable) a;
                Comparable right = (Comparable) b;
                // Null arguments are rejected with an exception before compareTo runs.
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                return left.compareTo(right);
            }
            default: {
                Comparable left = (Comparable) a;
                Comparable right = (Comparable) b;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                // Swapping the operands reverses the order: compare(1, 2) is negative for NATURAL
                // and positive here.
                return right.compareTo(left);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns the opposite shared instance rather than wrapping this one.
        switch (this.mode) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
}
