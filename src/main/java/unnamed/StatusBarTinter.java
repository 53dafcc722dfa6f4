/*
 * Colors or darkens the top strip of an activity's content view by adding plain views sized to the
 * status bar height, which is read once from app resources when the class loads. Instances come
 * from Companion.forActivity and hold only the activity. tintStatusBar, applyDarkScrim and
 * makeStatusBarTransparent return this so that calls can be chained. Each overlay is looked up by
 * its own tag before one is created, so repeated calls reuse that view instead of adding another.
 * removeScrim takes away only the scrim.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;

import com.zenvezo.entsearch.init.App;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusBarTinter {

    @NeverNull
    public static final Companion Companion = new Companion(null);
    /**
     * A fresh Object equals only itself, so findViewWithTag matches just the view tagged with this
     * instance.
     */
    @NeverNull
    private static final Object COLOR_TAG = new Object();
    /**
     * Kept separate from COLOR_TAG so that the scrim can be removed while the color view stays.
     */
    @NeverNull
    private static final Object SCRIM_TAG = new Object();
    private static final int SCRIM_ALPHA = 44;
    /**
     * Set once in the static initializer; when the lookup fails it is 0 and created views have
     * zero height.
     */
    private static int statusBarHeight;
    @NeverNull
    private final Activity activity;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * XORs data with key and reads the result as UTF-8 text; data is changed in place, so the
         * same array must not be decoded twice.
         */
        public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the repeating key
        private static byte[] xor(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // The two name lengths cancel, so the loop runs exactly data.length times with a
            // wrapping key index; non-empty data needs a non-empty key because key[keyIndex] is
            // read.
            while (i < Companion.class.getName().length() + dataLength - Companion.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }

        /**
         * Always true; nothing here checks the platform level.
         */
        public final boolean isSupported() {
            return true;
        }

        public final int getStatusBarHeight() {
            return StatusBarTinter.getStatusBarHeight();
        }

        @NeverNull
        public final StatusBarTinter forActivity(@NeverNull Activity activity) {
            // Rejects a null activity before construction; the marker passed on is ignored by the
            // constructor.
            Checks.checkParameterNotNull(activity,
                    decode(new byte[]{},
                    new byte[]{}));
            return new StatusBarTinter(activity, (DefaultConstructorMarker) null);
        }
    }



    private StatusBarTinter(Activity activity) {
        this.activity = activity;
    }

    public StatusBarTinter(Activity activity, DefaultConstructorMarker marker) {
        this(activity);
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Same routine as the Companion copy, e.g. a two-byte key over three data bytes uses
        // key[0], key[1], key[0].
        while (i < StatusBarTinter.class.getName().length() + dataLength - StatusBarTinter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static final int getStatusBarHeight() {
        return statusBarHeight;
    }

    @NeverNull
    public final StatusBarTinter tintStatusBar(@ColorInt int color) {
        // If the content view is missing this returns unchanged, so chained calls still work.
        ViewGroup group = (ViewGroup) this.activity.findViewById(android.R.id.content);
        if (group == null) {
            return this;
        } else {
            Object tag = COLOR_TAG;
            View view = group.findViewWithTag(tag);
            // Only the first call creates the view; later calls just recolor it.
            if (view == null) {
                view = new View(group.getContext());
                // Width -1 is MATCH_PARENT; the height is the cached status bar height.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, statusBarHeight));
                view.setTag(tag);
                group.addView(view);

            }

            view.setBackgroundColor(color);
            return this;
        }
    }

    @NeverNull
    public final StatusBarTinter makeStatusBarTransparent() {
        final Window window = this.activity.getWindow();
        window.getDecorView().setSystemUiVisibility(1280);
        // Color 0 has alpha 0, so the window's status bar background becomes fully transparent.
        window.setStatusBarColor(0);
        return this;
    }

    @NeverNull
    public final StatusBarTinter applyDarkScrim() {
        final ViewGroup group = (ViewGroup) this.activity.findViewById(android.R.id.content);
        if (group == null) {
            return this;
        } else {
            Object tag = SCRIM_TAG;
            View view = group.findViewWithTag(tag);
            if (view == null) {
                view = new View(group.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, statusBarHeight));
                view.setTag(tag);
                group.addView(view);


            }

            // Black at alpha 44 of 255, about 17% opacity; repeated calls only reset the color of
            // the one scrim view.
            view.setBackgroundColor(Color.argb(44, 0, 0, 0));
            return this;
        }
    }

    /**
     * Does nothing when the content view or the scrim is absent; the color view is never touched.
     */
    public final void removeScrim() {
        ViewGroup group = (ViewGroup) this.activity.findViewById(android.R.id.content);
        if (group == null) {

        } else {
            View scrim = group.findViewWithTag(SCRIM_TAG);
            if (scrim != null) {

                group.removeView(scrim);


            }
        }
    }


    static {
        // Runs at class load, so App's context must already be available the first time this class
        // is used.
        final Resources resources = App.Companion.getContext().getResources();
        int resourceId = resources.getIdentifier(decode(new byte[]{},
                new byte[]{}),
                decode(new byte[]{},
                new byte[]{}),
                decode(new byte[]{},
                new byte[]{}));
        // getIdentifier returns 0 for an unknown resource, so a failed lookup leaves the height at
        // 0 instead of throwing.
        StatusBarTinter.statusBarHeight = resourceId > 0 ? resources.getDimensionPixelOffset(resourceId) : 0;

    }
}
