/*
 * Builds the picker in code: a bottom dialog with cancel, title and submit over a row of
 * equal-width wheels that subclasses add through addWheel, all coloured from Style.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

/**
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), which no registry
 * serves: a dialog along the bottom of the screen with a title bar (cancel, title, submit) over a row of
 * wheels. Submit hands the chosen value to the subclass, then closes the dialog; cancel closes it.
 */
public abstract class BasePickerView {
    /** The look the builders set (the library's PickerOptions), with the library's defaults. */
    public static final class Style {
        public String title = "";
        public String submitText;
        public String cancelText;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int titleBarColor = 0xFFF5F5F5;
        public int titleColor = 0xFF000000;
        public int backgroundColor = 0xFFFFFFFF;
        public int contentTextSize = 18;
        public int dividerColor = 0xFFD5D5D5;
        public int centerTextColor = 0xFF2A2A2A;
        public int outerTextColor = 0xFFA8A8A8;
        public boolean cyclic;
    }

    protected final Context context;
    protected final Style style;
    private final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(Context context, Style style) {
        this.context = context;
        this.style = style;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(style.backgroundColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(style.titleBarColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Button texts that are not set fall back to the platform's cancel and OK strings, not the
        // library's own.
        TextView cancel = text(style.cancelText != null ? style.cancelText : context.getString(android.R.string.cancel),
                style.cancelColor, "cancel");
        TextView title = text(style.title, style.titleColor, "title");
        title.setGravity(Gravity.CENTER);
        TextView submit = text(style.submitText != null ? style.submitText : context.getString(android.R.string.ok),
                style.submitColor, "submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        wheels = new LinearLayout(context);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String value, int color, String tag) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTag(tag);
        return view;
    }

    /** Adds a wheel (found by {@code tag}) in the picker's look. */
    protected WheelView addWheel(String tag) {
        WheelView wheel = new WheelView(context);
        wheel.setTag(tag);
        wheel.setCyclic(style.cyclic);
        wheel.setDividerColor(style.dividerColor);
        // Only the centre colour is set; outerTextColor reaches no wheel, unlike the library's
        // wheels.
        wheel.setTextColor(style.centerTextColor);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentTextSize,
                context.getResources().getDisplayMetrics()));
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the chosen value on; {@code submitView} is the submit button. */
    protected abstract void onSubmit(View submitView);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
