package unnamed;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView under the renamed name the code uses: one wheel
 * (tag "options1") offering the items; submit hands the chosen index to the listener.
 */
public class ListPicker<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;

    ListPicker(Context context, Style style, OnOptionsSelectListener listener) {
        super(context, style);
        this.listener = listener;
        this.wheel = addWheel("options1");
    }

    /** The items to offer (OptionsPickerView.setPicker), shown by their text; the first is chosen. */
    public void setItems(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View submitView) {
        listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submitView);
    }
}
