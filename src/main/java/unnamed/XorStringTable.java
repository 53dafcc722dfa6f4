package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ad-show version: a number kept in the app's preferences that the ad listeners bump at every ad
 * shown, so that it outlives the process (unlike CounterStore's count).
 */
public final class XorStringTable {
    public static final XorStringTable INSTANCE = new XorStringTable();

    private static final String PREFS = "ad_show_state";
    private static final String KEY_VERSION = "version";

    private XorStringTable() {
    }

    public void bumpVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_VERSION, prefs.getInt(KEY_VERSION, 0) + 1).apply();
    }

    public int getVersion(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_VERSION, 0);
    }
}
