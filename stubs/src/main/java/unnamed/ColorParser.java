package unnamed;

import android.graphics.Color;

/** Stand-in: the template engine's colour parser; hands on to android.graphics.Color. */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parseColor(String value) {
        return Color.parseColor(value);
    }
}
