package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view), which no registry serves: a
 * scrolling wheel of text items (on the platform's NumberPicker) with a current item and divider lines.
 */
public class WheelView extends NumberPicker {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        super(context);
        dividerPaint.setColor(0);
        dividerPaint.setStrokeWidth(2f);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Offers {@code items}; the current item stays where it was, within the new range. */
    public void setItems(List<String> items) {
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        setValue(Math.min(current, getMaxValue()));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float band = getHeight() / 6f;
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - band / 2, getWidth(), middle - band / 2, dividerPaint);
        canvas.drawLine(0, middle + band / 2, getWidth(), middle + band / 2, dividerPaint);
    }
}
