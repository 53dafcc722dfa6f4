package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Stand-in for Android-PickerView's OptionsPickerBuilder under the renamed name the code uses: sets up a
 * {@link ListPicker} (its title, buttons and look).
 */
public class ListPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final BasePickerView.Style style = new BasePickerView.Style();

    public ListPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ListPickerBuilder setTitleText(String title) {
        style.title = title;
        return this;
    }

    public ListPickerBuilder setSubmitText(String text) {
        style.submitText = text;
        return this;
    }

    public ListPickerBuilder setCancelText(String text) {
        style.cancelText = text;
        return this;
    }

    public ListPickerBuilder setSubmitColor(int color) {
        style.submitColor = color;
        return this;
    }

    public ListPickerBuilder setCancelTextColor(int color) {
        style.cancelColor = color;
        return this;
    }

    public ListPickerBuilder setTitleBarColor(int color) {
        style.titleBarColor = color;
        return this;
    }

    public ListPickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    public ListPickerBuilder setBackgroundColor(int color) {
        style.backgroundColor = color;
        return this;
    }

    public ListPickerBuilder setContentTextSize(int sp) {
        style.contentTextSize = sp;
        return this;
    }

    public ListPickerBuilder setDividerColor(int color) {
        style.dividerColor = color;
        return this;
    }

    public ListPickerBuilder setItemTextColor(int color) {
        style.outerTextColor = color;
        return this;
    }

    public ListPickerBuilder setCenterTextColor(int color) {
        style.centerTextColor = color;
        return this;
    }

    /** Whether the wheel wraps round (OptionsPickerBuilder.setCyclic). */
    public ListPickerBuilder setCyclicItems(boolean cyclic) {
        // One flag for the single wheel; OptionsPickerBuilder.setCyclic takes a separate flag for
        // each of its three wheels.
        style.cyclic = cyclic;
        return this;
    }

    public <T> ListPicker<T> build() {
        return new ListPicker<>(context, style, listener);
    }
}
