/*
 * Mutable, chainable text style in which each property can be unset: -1 for the int flags and
 * vertical alignment, SIZE_UNSET for size, null for objects, and set flags for the two colors.
 * merge and inherit both go through mergeWith, which fills only unset properties from an ancestor;
 * merge also copies the background color, inherit does not. The setters for bold, italic, font
 * family, strikethrough, underline and font color require parent to be null through
 * Checks.checkState.
 */
package unnamed;

import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TextStyle {
    /**
     * Bit values: bold is 1 and italic 2, so STYLE_BOLD_ITALIC is their OR, matching what
     * getStyleFlags builds.
     */
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_BOLD_ITALIC = 3;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_NONE = 0;

    /**
     * Marker for an unset fontSize; mergeWith compares against it to decide whether to inherit.
     */
    public static final int SIZE_UNSET = -1;

    public static final int TEXT_ALIGN_END = 3;
    public static final int TEXT_ALIGN_CENTER = 2;
    public static final int TEXT_ALIGN_START = 1;
    public static final int TEXT_ALIGN_NONE = 0;

    public static final int TEXT_ALIGN_TOP = 1;

    public int backgroundColor;
    public String fontFamily;
    public int fontColor;
    public float fontSize = SIZE_UNSET;
    public int verticalAlignment = -1;
    /**
     * While this is non-null, the setters guarded by Checks.checkState, including setFontColor
     * used inside mergeWith, fail their state check.
     */
    public TextStyle parent;
    /**
     * Tri-state: -1 unset, 0 off, 1 on, written by the boolean setters; italic, strikethrough and
     * underline use the same encoding.
     */
    public int bold = -1;
    public int italic = -1;
    public int strikethrough = -1;
    public int underline = -1;

    /**
     * Needed because every int is a valid color, so fontColor alone cannot show that it is unset.
     */
    public boolean fontColorSet;
    public boolean backgroundColorSet;
    public Layout.Alignment alignment;
    /**
     * Never copied by mergeWith, so a font name is not inherited from an ancestor.
     */
    public String fontName;

    public TextStyle setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextStyle setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextStyle setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        return this;
    }

    public TextStyle merge(TextStyle ancestor) {
        return mergeWith(ancestor, true);
    }

    /**
     * Throws unless a color was set directly or copied by merge; check hasBackgroundColor first.
     */
    public int getBackgroundColor() {
        if (this.backgroundColorSet) {
            return this.backgroundColor;
        }
        throw new IllegalStateException("Background color has not been defined.");
    }

    public boolean hasBackgroundColor() {
        return this.backgroundColorSet;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public String getFontName() {
        return this.fontName;
    }

    /**
     * Throws unless a color was set or copied from an ancestor; check hasFontColor first.
     */
    public int getFontColor() {
        if (this.fontColorSet) {
            return this.fontColor;
        }
        throw new IllegalStateException("Font color has not been defined.");
    }

    public boolean hasFontColor() {
        return this.fontColorSet;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public int getVerticalAlignment() {
        return this.verticalAlignment;
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    /**
     * Source-retained annotations with no members; the compiler drops them, so they have no effect
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlignmentFlag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleFlag {
    }

    public TextStyle setBold(boolean bold) {
        Checks.checkState(this.parent == null);
        this.bold = bold ? 1 : 0;
        return this;
    }

    public boolean isBold() {
        return this.bold == 1;
    }

    public TextStyle setItalic(boolean italic) {
        Checks.checkState(this.parent == null);
        this.italic = italic ? 1 : 0;
        return this;
    }

    public boolean isItalic() {
        return this.italic == 1;
    }

    public TextStyle setFontFamily(String fontFamily) {
        Checks.checkState(this.parent == null);
        this.fontFamily = fontFamily;
        return this;
    }

    public TextStyle setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }

    public TextStyle setStrikethrough(boolean flag) {
        Checks.checkState(this.parent == null);
        this.strikethrough = flag ? 1 : 0;
        return this;
    }

    public TextStyle setUnderline(boolean enabled) {
        Checks.checkState(this.parent == null);
        this.underline = enabled ? 1 : 0;
        return this;
    }

    public TextStyle setFontColor(int fontColor) {
        Checks.checkState(this.parent == null);
        this.fontColor = fontColor;
        this.fontColorSet = true;
        return this;
    }

    public TextStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundColorSet = true;
        return this;
    }

    public TextStyle inherit(TextStyle ancestor) {
        return mergeWith(ancestor, false);
    }

    /**
     * Returns -1 only when bold and italic are both unset; otherwise an unset one counts as off.
     * Example: bold 1, italic -1 gives 1; bold 0, italic 1 gives 2.
     */
    public int getStyleFlags() {
        int boldState = this.bold;
        if (boldState == -1 && this.italic == -1) {
            return -1;
        }
        return (boldState == 1 ? 1 : 0) | (this.italic == 1 ? 2 : 0);
    }

    /**
     * A null ancestor changes nothing. Properties already set here are kept, so the nearest style
     * wins when this is called on each ancestor in turn.
     */
    public final TextStyle mergeWith(TextStyle ancestor, boolean respectParent) {
        if (ancestor != null) {
            if (!this.fontColorSet && ancestor.fontColorSet) {
                setFontColor(ancestor.fontColor);
            }
            if (this.strikethrough == -1) {
                this.strikethrough = ancestor.strikethrough;
            }
            if (this.underline == -1) {
                this.underline = ancestor.underline;
            }
            if (this.fontFamily == null) {
                this.fontFamily = ancestor.fontFamily;
            }
            if (this.bold == -1) {
                this.bold = ancestor.bold;
            }
            if (this.italic == -1) {
                this.italic = ancestor.italic;
            }
            if (this.alignment == null) {
                this.alignment = ancestor.alignment;
            }
            if (this.verticalAlignment == -1) {
                this.verticalAlignment = ancestor.verticalAlignment;
            }
            // Only the exact SIZE_UNSET value inherits; any other size, including 0, is kept.
            if (this.fontSize == SIZE_UNSET) {
                this.fontSize = ancestor.fontSize;
            }
            // respectParent is true only for merge, so inherit never copies the background color.
            if (respectParent && !this.backgroundColorSet && ancestor.backgroundColorSet) {
                setBackgroundColor(ancestor.backgroundColor);
            }
        }
        return this;
    }
}
