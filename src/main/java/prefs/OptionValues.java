package prefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The battery-temperature thresholds (°C) the alert settings offer; a seek bar or picker position
 * is an index into this list.
 */
public final class OptionValues {
    /**
     * Positions index into this list; reordering entries changes what each position selects.
     */
    public static final List<Integer> values = Collections.unmodifiableList(Arrays.asList(10, 35, 40, 45, 50));

    private OptionValues() {
    }
}
