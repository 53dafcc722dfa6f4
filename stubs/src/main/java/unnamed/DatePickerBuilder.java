package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder under the renamed name the code uses: sets up a
 * {@link PickerDialog} (which wheels show, their labels, the preset date, the look).
 */
public class DatePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final BasePickerView.Style style = new BasePickerView.Style();
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * Every label starts here as an empty string and stays so unless setLabels is called, whereas
     * Android-PickerView's label fields start as null and its WheelTime then falls back to the
     * library's own year, month and day strings.
     */
    private String[] labels = {"", "", "", "", "", ""};
    private Calendar date;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second show (TimePickerBuilder.setType). */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DatePickerBuilder setFieldVisibility(boolean[] type) {
        return setType(type);
    }

    public DatePickerBuilder setLabels(String year, String month, String day, String hour, String minute, String second) {
        this.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setTitleText(String title) {
        style.title = title;
        return this;
    }

    public DatePickerBuilder setSubmitText(String text) {
        style.submitText = text;
        return this;
    }

    public DatePickerBuilder setCancelText(String text) {
        style.cancelText = text;
        return this;
    }

    public DatePickerBuilder setSubmitColor(int color) {
        style.submitColor = color;
        return this;
    }

    public DatePickerBuilder setCancelColor(int color) {
        style.cancelColor = color;
        return this;
    }

    public DatePickerBuilder setTitleBarColor(int color) {
        style.titleBarColor = color;
        return this;
    }

    public DatePickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    public DatePickerBuilder setBackgroundColor(int color) {
        style.backgroundColor = color;
        return this;
    }

    public DatePickerBuilder setContentTextSize(int sp) {
        style.contentTextSize = sp;
        return this;
    }

    public DatePickerBuilder setDividerColor(int color) {
        style.dividerColor = color;
        return this;
    }

    public DatePickerBuilder setOuterTextColor(int color) {
        style.outerTextColor = color;
        return this;
    }

    public DatePickerBuilder setCenterTextColor(int color) {
        style.centerTextColor = color;
        return this;
    }

    public DatePickerBuilder setCyclic(boolean cyclic) {
        style.cyclic = cyclic;
        return this;
    }

    public PickerDialog build() {
        return new PickerDialog(context, style, listener, type, labels, date);
    }
}
