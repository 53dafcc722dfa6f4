package unnamed;

/** Stand-in: the template engine's option parser under the renamed name the code uses. */
public final class SettingsReader {
    private SettingsReader() {
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static int getNumberOption(String value, int fallback) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
