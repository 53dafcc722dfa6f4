/*
 * Loads drawables for a plugin context, preferring AppCompat's loader and falling back to
 * ResourcesCompat. The static appCompatEnabled flag is shared by all callers, so once AppCompat
 * classes prove missing, every later call skips that path. The host context only decides whether
 * an IllegalStateException from AppCompat is rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

    /**
     * Volatile so that a switch-off made on one thread is seen by the others.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context plugin, @DrawableRes int id, @Nullable Resources.Theme theme) {
        // Passes the same context as host and plugin, so an IllegalStateException from AppCompat
        // is always rethrown here.
        return loadDrawable(plugin, plugin, id, theme);
    }

    /**
     * Loads through AppCompat while it is available and falls back to the framework resources otherwise.
     * A NoClassDefFoundError disables the AppCompat path for later calls.
     */
    public static Drawable loadDrawable(Context host, Context plugin, @DrawableRes int id,
                                         @Nullable Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return getAppCompatDrawable(plugin, id, theme);
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
            appCompatEnabled = false;
        } catch (IllegalStateException exception) {
            // Only a context of another package gets the ContextCompat fallback.
            if (host.getPackageName().equals(plugin.getPackageName())) {
                throw exception;
            }
            return ContextCompat.getDrawable(plugin, id);
        } catch (Resources.NotFoundException notFoundException) {
            // Fall back to the framework loader below.
        }
        // Reached when AppCompat is disabled, its classes are missing or the resource isn't found;
        // a null theme is replaced by the plugin's own theme.
        return getResourcesDrawable(plugin, id, theme == null ? plugin.getTheme() : theme);
    }

    public static Drawable getResourcesDrawable(Context plugin, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(plugin.getResources(), id, theme);
    }

    public static Drawable getAppCompatDrawable(Context plugin, @DrawableRes int id,
                                                 @Nullable Resources.Theme theme) {
        Context wrappedContext = plugin;
        if (theme != null) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(wrappedContext, theme);
            // Copies the configuration of the theme's resources onto the wrapper, so the drawable
            // resolves under that same configuration.
            themeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            wrappedContext = themeWrapper;
        }
        return AppCompatResources.getDrawable(wrappedContext, id);
    }

    /**
     * Loads the drawable without an explicit theme.
     */
    public static Drawable loadDrawable(Context context, Context pluginContext, @DrawableRes int id) {
        return loadDrawable(context, pluginContext, id, null);
    }
}
