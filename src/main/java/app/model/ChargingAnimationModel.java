package app.model;

import com.pn.batteryalarm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One charging animation: three asset images (background, the rotating circle and the inside
 * image) and the colour resource of its texts. Saved as JSON in the preferences once chosen.
 */
public final class ChargingAnimationModel {
    public final String id;
    public final String backgroundPath;
    public final String circlePath;
    public final String insidePath;
    public final int textColor;

    public ChargingAnimationModel(String id, String backgroundPath, String circlePath, String insidePath, int textColor) {
        this.id = id;
        this.backgroundPath = backgroundPath;
        this.circlePath = circlePath;
        this.insidePath = insidePath;
        this.textColor = textColor;
    }

    /**
     * The form with a Kotlin default-arguments mask: bit 16 leaves textColor at its default, the
     * white text colour.
     */
    public ChargingAnimationModel(String id, String backgroundPath, String circlePath, String insidePath, int textColor, int mask) {
        // Only bit 16 is read. For example, mask 16 with textColor 0 gives R.color.white, while
        // mask 0 keeps textColor as passed.
        this(id, backgroundPath, circlePath, insidePath, (mask & 16) != 0 ? R.color.white : textColor);
    }

    /**
     * The animations bundled with the app, in the order the picker shows them.
     */
    public static List defaultList() {
        List list = new ArrayList();
        // Ids run from "1" to "6". For id 3 the paths are backgrounds/bg3.webp,
        // circle/circle_3.webp and inside/inside_3.webp.
        for (int i = 1; i <= 6; i++) {
            list.add(new ChargingAnimationModel(String.valueOf(i), "backgrounds/bg" + i + ".webp", "circle/circle_" + i + ".webp", "inside/inside_" + i + ".webp", R.color.white));
        }
        return list;
    }

    @Override
    public final String toString() {
        return "ChargingAnimationModel(id=" + id + ", backgroundPath=" + backgroundPath + ", circlePath=" + circlePath + ", insidePath=" + insidePath + ", textColor=" + textColor + ")";
    }
}
