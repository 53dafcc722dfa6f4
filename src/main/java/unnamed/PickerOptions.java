/*
 * Holds every setting of a wheel-style picker as public mutable fields, which callers read and
 * write directly. The constructor fills in the defaults, and its mode argument picks the layout
 * resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int MODE_MULTI = 2;
    /**
     * Android color ints are ARGB, so -16777216 is 0xFF000000, which is opaque black.
     */
    public static final int COLOR_BLACK = -16777216;
    /**
     * -16417281 is 0xFF057DFF, an opaque blue that the constructor uses for the divider and the
     * selected text.
     */
    public static final int COLOR_BLUE = -16417281;

    /**
     * The constructor leaves this field and every other unset field at Java defaults: null for
     * references such as context, the dates and the listeners, 0 for ints and false for booleans.
     * Callers must fill in the ones they need.
     */
    public PickerLayout pickerLayout;
    public int textSize;
    public boolean loopEnabled;
    public int centerTextColor;
    public Typeface typeface;
    public String labelText;
    public String dayLabel;

    public String selectedText;
    public boolean isBold;
    public RangeProvider rangeProvider;
    public String unitLabel;

    public ChangeListener changeListener;
    public int minYear;

    public boolean labelVisible;
    public String separator;
    public int itemsInView;
    public boolean draggable;
    public String yearLabel;

    public int visibleItemCount;
    public int selectedTextColor;
    public int labelIndex;
    public int itemCount;
    public float lineSpacingMultiplier;
    public String cancelText;
    public Calendar startDate;

    public WheelView.DividerType dividerType;
    public Calendar selectedDate;
    public int radius;
    public int backgroundColor;
    public boolean autoDismiss;
    public String title;
    public int dividerColor;

    public int textGravity;
    public Calendar endDate;
    public int lineSpacing;
    public int layoutRes;
    public int outerTextColor;
    public String monthLabel;
    public int dayOffset;
    public String timeFormat;

    public int startYear;
    public int textAlign;
    public int visibleCount;
    public int wheelBackground;
    public ViewVisitor adapter;
    public int itemPadding;

    public boolean weekVisible;
    public String hint;
    public int textColor;
    public int labelTextColor;
    public boolean hasSeconds;
    public boolean cyclic;

    /**
     * The constructor sets six flags with the first three true. Code that reads this field expects
     * that length.
     */
    public boolean[] visibilityMask;
    public int itemGravity;
    public String submitText;
    public boolean isCurved;
    public int labelGravity;
    public View.OnClickListener clickListener;

    public int dayGravity;

    public ItemFormatter converter;
    public boolean dividerVisible;

    public Context context;
    public int shadowColor;
    public ViewGroup container;
    public int pickerPadding;
    public int maxYear;
    /**
     * -657931 is 0xFFF5F5F5, an opaque light gray that serves as the default wheel background.
     */
    public static final int COLOR_LIGHT_GRAY = -657931;
    public static final int MODE_SINGLE = 1;
    /**
     * -1 is 0xFFFFFFFF, which is opaque white.
     */
    public static final int COLOR_WHITE = -1;

    public PickerOptions(int mode) {
        this.dividerVisible = false;
        this.weekVisible = false;
        this.cyclic = false;
        this.labelVisible = false;
        // The constructor builds a new array on each call, so picker instances never share one
        // mask.
        this.visibilityMask = new boolean[]{true, true, true, false, false, false};
        this.dividerColor = COLOR_BLUE;
        this.selectedTextColor = COLOR_BLUE;
        this.autoDismiss = false;
        // The default background is black and the default text is white. Changing only one of them
        // can leave text that is hard to read.
        this.backgroundColor =COLOR_BLACK;
        this.textColor = COLOR_WHITE;
        this.hasSeconds = false;
        this.wheelBackground = COLOR_LIGHT_GRAY;
        this.itemGravity = Gravity.CENTER;
        this.labelGravity = 18;
        this.dayGravity = 18;
        this.shadowColor = -5723992;
        this.centerTextColor = -14013910;
        this.outerTextColor = -2763307;
        this.labelTextColor = COLOR_WHITE;
        this.textAlign = Gravity.CENTER;
        // Each row's spacing is 1.6 times its text height unless a caller changes this value.
        this.lineSpacingMultiplier = 1.6f;
        this.isCurved = true;
        this.isBold = false;
        this.typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.DividerType.FILL;
        // Nine items are visible by default. This field is separate from visibleCount and
        // itemsInView, which stay 0 here.
        this.visibleItemCount = 9;
        this.loopEnabled = false;
        // Only MODE_SINGLE (1) picks the first layout. MODE_MULTI (2) and any other value, such as
        // 0 or 3, fall through to the second layout.
        this.layoutRes = mode == PickerOptions.MODE_SINGLE ?
                R.layout.llL1lLlL1lLlLllLlLlL :
                R.layout.l1ll11ll111lL;
    }
}
