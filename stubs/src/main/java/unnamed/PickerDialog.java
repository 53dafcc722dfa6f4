package unnamed;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView under the renamed name the code uses: wheels for
 * year, month, day, hour, minute and second (tags "year" ... "second"; the builder's type shows or hides
 * each), preset to the builder's date or now; submit hands the chosen date to the listener.
 */
public class PickerDialog extends BasePickerView {
    /**
     * In this stub, years always span 1900 to 2100; the library's builder can narrow the wheels
     * with a start and end date (setRangDate).
     */
    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;
    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FROM = {START_YEAR, 1, 1, 0, 0, 0};

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final WheelView[] wheels = new WheelView[6];

    PickerDialog(Context context, Style style, OnTimeSelectListener listener, boolean[] type, String[] labels,
                 Calendar date) {
        super(context, style);
        this.listener = listener;
        this.labels = labels;
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(TAGS[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar start = date != null ? date : Calendar.getInstance();
        fill(0, END_YEAR);
        fill(1, 12);
        fill(3, 23);
        fill(4, 59);
        fill(5, 59);
        int year = Math.max(START_YEAR, Math.min(END_YEAR, start.get(Calendar.YEAR)));
        wheels[0].setCurrentItem(year - START_YEAR);
        wheels[1].setCurrentItem(start.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(start.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(start.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(start.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(start.get(Calendar.SECOND));
        wheels[0].setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        wheels[1].setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
    }

    private void fill(int wheel, int to) {
        List<String> items = new ArrayList<>();
        for (int n = FROM[wheel]; n <= to; n++) {
            // The label is joined to each item's text here; the library hands it to the wheel with
            // setLabel, which can draw it beside the selected item only.
            items.add(n + labels[wheel]);
        }
        wheels[wheel].setItems(items);
    }

    /** The day wheel offers the days of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        fill(2, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private int value(int wheel) {
        return FROM[wheel] + wheels[wheel].getCurrentItem();
    }

    @Override
    protected void onSubmit(View submitView) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        listener.onTimeSelect(chosen.getTime(), submitView);
    }
}
