/*
 * Static helpers for Android views, painting and lists: view-tree geometry, offset parsing,
 * tinting, measure specs, color blending and null-tolerant comparisons. Geometry methods chain
 * together. getRectRelativeTo sums offsets through accumulateOffset when a parent is known and
 * otherwise falls back to getVisibleRectInWindow, which uses getStatusBarHeight and
 * offsetRectOnScreen. Each method ending in $default reads a bit mask whose set bits replace
 * chosen arguments with defaults before it delegates to the full method. Rect-returning methods
 * write into the caller's Rect and return it, so a shared Rect is overwritten on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;

import java.util.Collection;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewKt {
    // Adds the view's offsets, walking up the parents until the target parent is reached.
    public static final void accumulateOffset(View parentView, View targetParent, Rect rect) {
        // A view whose parent is not a View, such as the hierarchy root, adds nothing and ends the
        // walk, so if targetParent is not an ancestor the sums run up to the root. Example: a view
        // at left 10 inside a container at left 30, whose parent is the target, gives rect.left
        // 40.
        ViewParent parent = parentView.getParent();
        if (parent instanceof View) {
            rect.left += parentView.getLeft();
            rect.top += parentView.getTop();
            if (!Intrinsics.areEqual(parent, targetParent)) {
                accumulateOffset((View) parent, targetParent, rect);
            }
        }
    }

    /**
     * Turns optional fractional x and y strings into pixel offsets, returned as {x, y} with -1 for
     * each axis left unset. For each string, the first matching prefix check scales the parsed
     * remainder by screen size and the second by parent size. topThreshold is subtracted from
     * widths and bottomThreshold from heights. Example: 0.5 on the parent branch with parentWidth
     * 1000 and topThreshold 200 gives (int)(0.5 * 800) = 400.
     */
    @NotNull
    public static final int[] calculateOffsets(@NotNull View $this$calculateOffsets, @Nullable String x, @Nullable String y, int parentWidth, int parentHeight, int topThreshold, int bottomThreshold) {
        Intrinsics.checkNotNullParameter($this$calculateOffsets, "<this>");
        int[] arrOffsets = {-1, -1};
        // With both strings empty or null, the result is {-1, -1}.
        if (TextUtils.isEmpty(x) && TextUtils.isEmpty(y)) {
            return arrOffsets;
        }
        if (!TextUtils.isEmpty(x)) {
            Intrinsics.checkNotNull(x);
            if (StringsKt.startsWith(x, "", true)) {
                Float parseFloatOrNull = NumberParsingKt.parseFloatOrNull(StringReplaceKt.replace(x, "", "", true));
                // Text that does not parse as a float leaves that axis at -1.
                if (parseFloatOrNull != null) {
                    // Screen width comes from the view's display metrics, so it can differ from
                    // parentWidth; the cast truncates toward zero.
                    arrOffsets[0] = (int) (parseFloatOrNull.floatValue() * ((float) (getScreenWidth($this$calculateOffsets) - topThreshold)));
                }
            } else if (StringsKt.startsWith(x, "", true)) {
                Float parseFloatOrNull2 = NumberParsingKt.parseFloatOrNull(StringReplaceKt.replace(x, "", "", true));
                if (parseFloatOrNull2 != null) {
                    arrOffsets[0] = (int) (parseFloatOrNull2.floatValue() * ((float) (parentWidth - topThreshold)));
                }
            }
        }
        if (!TextUtils.isEmpty(y)) {
            Intrinsics.checkNotNull(y);
            if (StringsKt.startsWith(y, "", true)) {
                Float parseFloatOrNull3 = NumberParsingKt.parseFloatOrNull(StringReplaceKt.replace(y, "", "", true));
                if (parseFloatOrNull3 != null) {
                    arrOffsets[1] = (int) (parseFloatOrNull3.floatValue() * ((float) (getScreenHeight($this$calculateOffsets) - bottomThreshold)));
                }
            } else if (StringsKt.startsWith(y, "", true)) {
                Float parseFloatOrNull4 = NumberParsingKt.parseFloatOrNull(StringReplaceKt.replace(y, "", "", true));
                if (parseFloatOrNull4 != null) {
                    arrOffsets[1] = (int) (parseFloatOrNull4.floatValue() * ((float) (parentHeight - bottomThreshold)));
                }
            }
        }
        return arrOffsets;
    }

    public static int[] calculateOffsets$default(View view, String x, String y, int parentWidth, int parentHeight, int topThreshold, int bottomThreshold, int mask, Object ignored) {
        // Bit 16 resets topThreshold to 0 and bit 32 resets bottomThreshold to 0.
        if ((mask & 16) != 0) {
            topThreshold = 0;
        }
        if ((mask & 32) != 0) {
            bottomThreshold = 0;
        }
        return calculateOffsets(view, x, y, parentWidth, parentHeight, topThreshold, bottomThreshold);
    }

    /**
     * True only when both values are non-zero, share the same sign and every bit of mask is also
     * set in i. Example: i = 11 (1011) and mask = 3 (0011) give 11 & 3 = 3, so true. mask = 4
     * gives 0, so false. i = -1 with mask = 3 is false because the signs differ.
     */
    public static final boolean isMaskSubset(int i, int mask) {
        if (i != 0 && mask != 0 && (((i != 0 || mask != 0) && (((i <= 0 || mask <= 0) && (i >= 0 || mask >= 0)) || ((i & mask) != mask))) ? false : true)) {
            return true;
        }
        return false;
    }

    public static final int clearFlags(int flags, int mask) {
        // Example: flags 0b1110 with mask 0b0110 gives 0b1000.
        return flags & ~mask;
    }

    public static final int clampInt(int $this$clampInt, int min, int max) {
        // There is no check that min <= max: if min exceeds max, values below min return min and
        // all others return max.
        if ($this$clampInt < min) {
            return min;
        }
        return $this$clampInt > max ? max : $this$clampInt;
    }

    public static final float clampFloat(float $this$clampFloat, float min, float max) {
        // A NaN input fails both comparisons and is returned as NaN.
        if ($this$clampFloat < min) {
            return min;
        }
        return $this$clampFloat > max ? max : $this$clampFloat;
    }

    /**
     * Blends each of the four 8-bit channels separately, moving from color1 toward color2 by the
     * given ratio. The ratio is clamped to 0..1 first, so out-of-range ratios give an endpoint.
     * Each channel adds ratio times the difference, truncated toward zero, so it stays within
     * 0..255. Example: top bytes 0 and 255 at ratio 0.5 give 0 + (int) 127.5 = 127.
     */
    public static final int blendColors(float ratio, int color1, int color2) {
        float ratio2 = MathUtils.clamp(ratio, 0.0f, 1.0f);
        // Masking with 255 after the shift drops sign-extended bits, so a top byte of 0xFF reads
        // as 255 rather than -1.
        int r1 = (color1 >> 24) & 255;
        int g1 = (color1 >> 16) & 255;
        int b1 = (color1 >> 8) & 255;
        return ((r1 + ((int) (ratio2 * ((float) (((color2 >> 24) & 255) - r1))))) << 24) | ((g1 + ((int) (ratio2 * ((float) (((color2 >> 16) & 255) - g1))))) << 16) | ((b1 + ((int) (ratio2 * ((float) (((color2 >> 8) & 255) - b1))))) << 8) | ((color1 & 255) + ((int) (ratio2 * ((float) ((color2 & 255) - (color1 & 255))))));
    }

    public static View inflateView$default(ViewGroup viewGroup, int layoutId, boolean attachToRoot, int mask, Object ignored) {
        // Bit 2 forces attachToRoot to true; otherwise the caller's value is used.
        if ((mask & 2) != 0) {
            attachToRoot = true;
        }
        return inflateView(viewGroup, layoutId, attachToRoot);
    }

    @NotNull
    public static final View inflateView(@NotNull ViewGroup $this$inflateView, @LayoutRes int layoutId, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter($this$inflateView, "<this>");
        // -1 means no layout: nothing is inflated and the group itself is returned.
        if (layoutId == -1) {
            return $this$inflateView;
        }
        // Inflating with attach false still lets the group build layout params. Adding the view by
        // hand then returns the new child, not the group, even when it was attached.
        View rootView = LayoutInflater.from($this$inflateView.getContext()).inflate(layoutId, $this$inflateView, false);
        if (attachToRoot) {
            $this$inflateView.addView(rootView);
        }
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        return rootView;
    }

    // A view that is not a ViewGroup is returned unchanged.
    @Nullable
    public static final View getChildAtOrNull(@NotNull View $this$getChildAtOrNull, int index) {
        Intrinsics.checkNotNullParameter($this$getChildAtOrNull, "<this>");
        // An index outside 0..childCount-1, negatives included, yields null rather than an
        // exception.
        return ($this$getChildAtOrNull instanceof ViewGroup) ? ((index < 0 || index >= ((ViewGroup) $this$getChildAtOrNull).getChildCount()) ? 0 : 1) != 0 ? ((ViewGroup) $this$getChildAtOrNull).getChildAt(index) : null : $this$getChildAtOrNull;
    }

    @Nullable
    public static final Drawable tintDrawable(@Nullable Drawable $this$tintDrawable, int color) {
        if ($this$tintDrawable == null) {
            return $this$tintDrawable;
        }
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // sharing the same resource.
        Drawable wrapped = DrawableCompat.wrap($this$tintDrawable).mutate();
        Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(this).mutate()");
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * A null view, or one that is neither a TextView nor an ImageView, is left untouched.
     */
    public static final void tintViewDrawables(@Nullable View $this$tintViewDrawables, int newColor) {
        View view = $this$tintViewDrawables;
        if (view instanceof TextView) {
            // Slots follow getCompoundDrawables order (left, top, right, bottom), and empty slots
            // stay null.
            Drawable[] tinted = new Drawable[4];
            TextView textView = (TextView) view;
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            Intrinsics.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
            int index = 0;
            for (Drawable compound : compoundDrawables) {
                tinted[index] = compound != null ? tintDrawable(compound, newColor) : null;
                index++;
            }
            // setCompoundDrawables keeps each drawable's current bounds instead of resetting them
            // to intrinsic size.
            textView.setCompoundDrawables(tinted[0], tinted[1], tinted[2], tinted[3]);
        } else if (view instanceof ImageView) {
            Drawable imageDrawable = ((ImageView) $this$tintViewDrawables).getDrawable();
            ((ImageView) $this$tintViewDrawables).setImageDrawable(imageDrawable != null ? tintDrawable(imageDrawable, newColor) : null);
        }
    }

    /**
     * Measures the gap between the decor view and the content view. When the decor is wider than
     * tall the width difference is used, otherwise the bottom difference. Example: decor bottom
     * 2400 and content bottom 2300 give 100. Non-Activity contexts give 0.
     */
    public static final int getStatusBarHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!(context instanceof Activity)) {
            return 0;
        }
        Rect realRect = new Rect();
        Rect contentRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getGlobalVisibleRect(realRect);
        ((Activity) context).getWindow().findViewById(android.R.id.content).getGlobalVisibleRect(contentRect);
        return realRect.width() > realRect.height() ? realRect.width() - contentRect.width() : realRect.bottom - contentRect.bottom;
    }

    public static Rect getVisibleRectInWindow$default(View view, Rect rect, int mask, Object ignored) {
        // Bit 1 replaces rect with a new Rect.
        if ((mask & 1) != 0) {
            rect = new Rect();
        }
        return getVisibleRectInWindow(view, rect);
    }

    @NotNull
    public static final Rect getVisibleRectInWindow(@NotNull View $this$getVisibleRectInWindow, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter($this$getVisibleRectInWindow, "<this>");
        Intrinsics.checkNotNullParameter(rect, "result");
        Context localContext = $this$getVisibleRectInWindow.getContext();
        Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
        int statusBarOffset = activity != null ? 0 : 0;
        // The decor's visible rect goes into rect only to test orientation, and offsetRectOnScreen
        // overwrites it afterwards. When the decor is wider than tall, the status bar height
        // becomes the x offset.
        if (activity != null) {
            activity.getWindow().getDecorView().getGlobalVisibleRect(rect);
            if (rect.width() > rect.height()) {
                statusBarOffset = getStatusBarHeight(activity);
            }
        }
        // A view whose context is not an Activity gets no offset.
        return offsetRectOnScreen($this$getVisibleRectInWindow, statusBarOffset, 0, rect);
    }

    public static Rect offsetRectOnScreen$default(View view, int offsetX, int offsetY, Rect rect, int mask, Object ignored) {
        // Bit 4 replaces rect with a new Rect.
        if ((mask & 4) != 0) {
            rect = new Rect();
        }
        return offsetRectOnScreen(view, offsetX, offsetY, rect);
    }

    @NotNull
    public static final Rect offsetRectOnScreen(@NotNull View $this$offsetRectOnScreen, int offsetX, int offsetY, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter($this$offsetRectOnScreen, "<this>");
        Intrinsics.checkNotNullParameter(rect, "result");
        // Example: a view at screen (100, 200) with offsetX 50 and a measured size of 300 by 80
        // gives (150, 200, 450, 280). Before the first measure pass, width and height are 0.
        int[] location = new int[2];
        $this$offsetRectOnScreen.getLocationOnScreen(location);
        int translateX = location[0] + offsetX;
        int translateY = location[1] + offsetY;
        rect.set(translateX, translateY, $this$offsetRectOnScreen.getMeasuredWidth() + translateX, $this$offsetRectOnScreen.getMeasuredHeight() + translateY);
        return rect;
    }

    public static Rect getRectRelativeTo$default(View view, View parentView, Rect rect, int mask, Object ignored) {
        // Bit 1 clears parentView so the direct parent is used, and bit 2 supplies a new Rect.
        if ((mask & 1) != 0) {
            parentView = null;
        }
        if ((mask & 2) != 0) {
            rect = new Rect();
        }
        return getRectRelativeTo(view, parentView, rect);
    }

    /**
     * Gives the view's measured bounds in the coordinates of parentView, or of its direct parent
     * when parentView is null.
     */
    @NotNull
    public static final Rect getRectRelativeTo(@NotNull View $this$getRectRelativeTo, @Nullable View parentView, @NotNull Rect rect) {
        View realParent;
        Intrinsics.checkNotNullParameter($this$getRectRelativeTo, "<this>");
        Intrinsics.checkNotNullParameter(rect, "result");
        if (parentView != null) {
            realParent = parentView;
        } else {
            ViewParent parent = $this$getRectRelativeTo.getParent();
            realParent = parent instanceof View ? (View) parent : null;
        }
        // Without any View parent, the result falls back to screen coordinates from
        // getVisibleRectInWindow.
        if (realParent == null) {
            getVisibleRectInWindow($this$getRectRelativeTo, rect);
        } else {
            // Reset first, because accumulateOffset only adds to left and top.
            rect.set(0, 0, 0, 0);
            // A view measured against itself keeps its origin at 0,0.
            if (!Intrinsics.areEqual((Object) $this$getRectRelativeTo, (Object) realParent)) {
                accumulateOffset($this$getRectRelativeTo, realParent, rect);
            }
            // Width and height come from the measured size, not from the laid-out bounds.
            rect.right = rect.left + $this$getRectRelativeTo.getMeasuredWidth();
            rect.bottom = rect.top + $this$getRectRelativeTo.getMeasuredHeight();
        }
        return rect;
    }

    /**
     * Converts the receiver to a string and drops the result; a null receiver throws from the
     * parameter check.
     */
    public static final void discardSubject(@NotNull Object $this$discardSubject) {
        Intrinsics.checkNotNullParameter($this$discardSubject, "<this>");
        String.valueOf($this$discardSubject);
    }

    /**
     * Same steps as discardSubject.
     */
    public static final void discardObject(@NotNull Object $this$discardObject) {
        Intrinsics.checkNotNullParameter($this$discardObject, "<this>");
        String.valueOf($this$discardObject);
    }

    /**
     * Same steps as discardSubject.
     */
    public static final void discardAnything(@NotNull Object $this$discardAnything) {
        Intrinsics.checkNotNullParameter($this$discardAnything, "<this>");
        String.valueOf($this$discardAnything);
    }

    /**
     * Returns 0 for null or empty text, or for a null paint.
     */
    public static final float measureTextWidth(@Nullable Paint $this$measureTextWidth, @Nullable String measureText) {
        return !TextUtils.isEmpty(measureText) ? $this$measureTextWidth != null ? $this$measureTextWidth.measureText(measureText) : 0.0f : 0.0f;
    }

    /**
     * ascent is negative in Paint metrics, so descent minus ascent is the full line height; a null
     * paint gives 0.
     */
    public static final float getFontHeight(@Nullable Paint $this$fontHeight) {
        return $this$fontHeight != null ? $this$fontHeight.descent() - $this$fontHeight.ascent() : 0.0f;
    }

    /**
     * The cast truncates, so a density of 2.75 gives 2.
     */
    public static final int getViewDensity(@NotNull View $this$getViewDensity) {
        Intrinsics.checkNotNullParameter($this$getViewDensity, "<this>");
        return (int) $this$getViewDensity.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Reads system-wide resources, so it needs no view or context.
     */
    public static final float getSystemDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int getSystemDensityInt() {
        return (int) getSystemDensity();
    }

    /**
     * Full display width in pixels from the view's resources, not the view's own width.
     */
    public static final int getScreenWidth(@NotNull View $this$screenWidth) {
        Intrinsics.checkNotNullParameter($this$screenWidth, "<this>");
        return $this$screenWidth.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(@NotNull View $this$screenHeight) {
        Intrinsics.checkNotNullParameter($this$screenHeight, "<this>");
        return $this$screenHeight.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static final int atMostMeasureSpec(int $this$atMostMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode bits, so the spec caps children at the given size.
        return View.MeasureSpec.makeMeasureSpec($this$atMostMeasureSpec, Integer.MIN_VALUE);
    }

    public static final int exactlyMeasureSpec(int $this$exactlyMeasureSpec) {
        // 1073741824 is 1 << 30, the EXACTLY mode.
        return View.MeasureSpec.makeMeasureSpec($this$exactlyMeasureSpec, 1073741824);
    }

    public static final int exactlyMeasureSpecFromFloat(float $this$exactlyMeasureSpec) {
        // Truncates the float, so 12.9 becomes an exact spec of 12.
        return exactlyMeasureSpec((int) $this$exactlyMeasureSpec);
    }

    public static final boolean isUnspecified(int $this$isUnspecified) {
        // Compares the whole int with 0, the UNSPECIFIED mode value, so a full UNSPECIFIED spec
        // with size 5 returns false.
        return $this$isUnspecified == 0;
    }

    public static final boolean isExactly(int $this$isExactly) {
        // Also compares the whole int, so only a bare EXACTLY mode with no size bits matches.
        return $this$isExactly == 1073741824;
    }

    public static final int getContentWidth(@NotNull View $this$contentWidth) {
        Intrinsics.checkNotNullParameter($this$contentWidth, "<this>");
        // Can be negative when the padding exceeds the measured width.
        return ($this$contentWidth.getMeasuredWidth() - $this$contentWidth.getPaddingLeft()) - $this$contentWidth.getPaddingRight();
    }

    public static final int getContentHeight(@NotNull View $this$contentHeight) {
        Intrinsics.checkNotNullParameter($this$contentHeight, "<this>");
        return ($this$contentHeight.getMeasuredHeight() - $this$contentHeight.getPaddingTop()) - $this$contentHeight.getPaddingBottom();
    }

    public static final <T> boolean areListsDifferent(@Nullable List<? extends T> $this$areListsDifferent, @Nullable List<? extends T> other) {
        // A null list counts as size 0, so null and an empty list are not reported as different.
        int sizeOrZero = sizeOrZero($this$areListsDifferent);
        if (sizeOrZero != sizeOrZero(other)) {
            return true;
        }
        if ($this$areListsDifferent != null) {
            int index = 0;
            for (T e1 : $this$areListsDifferent) {
                int nextIndex = index + 1;
                // Throws if the index counter has wrapped past Integer.MAX_VALUE.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                }
                // Compares elements at the same position with null-safe equality. Example: [1, 2]
                // and [1, 3] differ at index 1, so the result is true.
                if (!Intrinsics.areEqual(e1, other != null ? CollectionUtilsKt.getOrNull(other, index) : null)) {
                    return true;
                }
                index = nextIndex;
            }
        }
        return false;
    }

    public static final int sizeOrZero(@Nullable Collection<?> $this$sizeOrZero) {
        return $this$sizeOrZero != null ? $this$sizeOrZero.size() : 0;
    }
}
