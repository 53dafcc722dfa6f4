/*
 * A bottom popup lets the user pick a year, month, day, hour and minute, starting from a given
 * instant, and hands back the chosen moment as epoch milliseconds. onCreate runs four steps in a
 * fixed order: find the pickers and buttons, give each picker its range and labels, attach the
 * button listeners, and then load the starting values. The shared calendar field is reset to
 * timeMillis each time setupPickers or updatePickers reads from it. Changing the year or month
 * rebuilds the day range, so the day wheel fits the chosen month. Confirm builds a new Calendar
 * from the five wheels, invokes the callback and dismisses the popup, while cancel only dismisses
 * it.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zenvezo.entsearch.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import unnamed.Checks;
import unnamed.Defaults;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;
import kotlin.Unit;

public final class DateTimePickerPopup extends BottomPopupView {

    // 日期时间
    private final long timeMillis;
    // 回调
    @NotNull
    private final Function1<Long, Unit> callback;

    /**
     * A scratch Calendar shared by setupPickers and updatePickers; each of them sets it to
     * timeMillis before reading, so state left over from one call never reaches the next.
     */
    private final Calendar calendar;

    /**
     * The picker and button fields stay null until initViews runs in onCreate, which is why later
     * methods check each one before use.
     */
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private Button cancelButton;
    private Button confirmButton;

    public DateTimePickerPopup(@NotNull Context context, long timeMillis, @NotNull Function1<? super Long, Unit> callback) {
        super(context);
        Checks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        this.timeMillis = timeMillis;
        this.callback = (Function1<Long, Unit>) callback;
        this.calendar = Calendar.getInstance();
    }

    // 未传入时间时使用当前时间
    public DateTimePickerPopup(Context context, long timeMillis, Function1 callback, int mask, SyntheticDefaultsMarker marker) {
        // Bit 2 of mask decides the start time: mask 2 takes System.currentTimeMillis(), while
        // mask 0 keeps the timeMillis argument.
        this(context, (mask & 2) != 0 ? System.currentTimeMillis() : timeMillis, callback);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.i1iIi1iI1iIiIi1iI;
    }

    @Override
    public void onCreate() {
        // Views must be found before they are configured, and ranges must be set before values,
        // because NumberPicker.setValue fits a value into the current min/max range.
        super.onCreate();
        // 初始化视图
        this.initViews();
        // 设置NumberPicker
        this.setupPickers();
        // 设置监听器
        this.setListeners();
        // 初始化时间
        this.updatePickers();
    }

    // 初始化视图
    private void initViews() {
        // Each lookup follows the same pattern: find by id, check the result, then cast to the
        // widget type.
        View findViewById = this.findViewById(R.id.iiI1iiI1iI1iiiI);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.yearPicker = (NumberPicker) findViewById;
        findViewById = this.findViewById(R.id.mnmmMnmMmMnmMmnn);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.monthPicker = (NumberPicker) findViewById;
        findViewById = this.findViewById(R.id.nmnNnnNnNnnNmnmn);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.dayPicker = (NumberPicker) findViewById;
        findViewById = this.findViewById(R.id.l11lLlL1lLlLll11);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.hourPicker = (NumberPicker) findViewById;
        findViewById = this.findViewById(R.id.iiI1iiIiiI1ii1iI);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.minutePicker = (NumberPicker) findViewById;
        findViewById = this.findViewById(R.id.mnnmMmmMnnmMn);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.cancelButton = (Button) findViewById;
        findViewById = this.findViewById(R.id.mmMnmMnnnmmMmmMmM);
        Checks.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.confirmButton = (Button) findViewById;
    }

    // 设置NumberPicker
    private void setupPickers() {
        // Only the year is read here; with year Y the wheel spans Y-5 to Y+10, which is 16
        // entries.
        this.calendar.setTimeInMillis(this.timeMillis);
        // 设置年份范围
        int n = this.calendar.get(Calendar.YEAR);
        this.yearPicker.setMinValue(n - 5);
        this.yearPicker.setMaxValue(n + 10);
        // Without wrapping, scrolling stops at the first and last year instead of jumping from one
        // end to the other.
        this.yearPicker.setWrapSelectorWheel(false);

        // 设置月份范围
        this.monthPicker.setMinValue(1);
        this.monthPicker.setMaxValue(12);
        this.monthPicker.setDisplayedValues(new String[]{});
        this.monthPicker.setWrapSelectorWheel(true);

        // 设置日期范围
        this.updateDayRange();

        // 设置小时范围
        this.hourPicker.setMinValue(0);
        this.hourPicker.setMaxValue(23);
        // The labels are indexed by hour: because min is 0, index i is the label for value i, and
        // the array length matches max - min + 1.
        String[] array = new String[24];
        for (int i = 0; i < 24; ++i) {
            final Defaults companionObject = Defaults.FORMAT;
            String format = decodeString(new byte[]{}, new byte[]{});
            final Object[] copy = Arrays.copyOf(new Object[]{i}, 1);
            String formatted = String.format(format, copy);
            Checks.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));
            array[i] = formatted;
        }
        // The labels replace the raw numbers on screen only; getValue still returns the int from 0
        // to 23.
        this.hourPicker.setDisplayedValues(array);
        this.hourPicker.setWrapSelectorWheel(true);
        // 设置分钟范围
        this.minutePicker.setMinValue(0);
        this.minutePicker.setMaxValue(59);
        // The same scheme as the hours, with 60 labels for minutes 0 to 59.
        String[] array2 = new String[60];
        for (int j = 0; j < 60; ++j) {
            final Defaults companionObject2 = Defaults.FORMAT;
            String s = decodeString(new byte[]{}, new byte[]{});
            final Object[] copy2 = Arrays.copyOf(new Object[]{j}, 1);
            String format2 = String.format(s, copy2);
            Checks.checkNotNullExpressionValue(format2, decodeString(new byte[]{}, new byte[]{}));
            array2[j] = format2;
        }
        this.minutePicker.setDisplayedValues(array2);
        this.minutePicker.setWrapSelectorWheel(true);
        // 年份变化监听
        this.yearPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            // 直接调用更新日期范围的方法
            this.updateDayRange();
        });
        // 月份变化监听
        this.monthPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            // 直接调用更新日期范围的方法
            this.updateDayRange();
        });
    }

    // 设置监听器
    private void setListeners() {
        final View cancelButton = this.cancelButton;
        if (cancelButton == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        // The lambda passes the popup itself to the static handler.
        cancelButton.setOnClickListener(view -> {
            this.onCancelClick(this, view);
        });
        Button confirmButton = this.confirmButton;
        if (confirmButton == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            confirmButton = null;
        }
        confirmButton.setOnClickListener(view -> {
            this.onConfirmClick(this, view);
        });
    }

    // 取消：关闭弹窗
    private static void onCancelClick(DateTimePickerPopup popup, View view) {
        Checks.checkNotNullParameter(popup, decodeString(new byte[]{}, new byte[]{}));
        // The callback is never invoked on cancel; the caller hears nothing.
        popup.dismiss();
    }

    // 确认：按选中的日期时间回调后关闭弹窗
    private static void onConfirmClick(DateTimePickerPopup popup, View view) {
        Checks.checkNotNullParameter(popup, decodeString(new byte[]{}, new byte[]{}));
        // A fresh Calendar is used rather than the shared one; every field that matters is
        // overwritten below.
        Calendar selected = Calendar.getInstance();
        NumberPicker yearPicker = popup.yearPicker;
        if (yearPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        int year = yearPicker.getValue();
        NumberPicker monthPicker = popup.monthPicker;
        if (monthPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        // Calendar months are zero-based, so picker value 1 becomes 0 and 12 becomes 11.
        int month = monthPicker.getValue() - 1;
        NumberPicker dayPicker = popup.dayPicker;
        if (dayPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        int day = dayPicker.getValue();
        NumberPicker hourPicker = popup.hourPicker;
        if (hourPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        int hour = hourPicker.getValue();
        NumberPicker minutePicker = popup.minutePicker;
        if (minutePicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        // Seconds are set to 0 here and milliseconds on the next line, so the result is a whole
        // minute; otherwise the current milliseconds from getInstance would leak into it.
        selected.set(year, month, day, hour, minutePicker.getValue(), 0);
        selected.set(Calendar.MILLISECOND, 0);
        // The callback runs before dismiss, so it receives the value while the popup is still
        // showing.
        popup.callback.invoke(selected.getTimeInMillis());
        popup.dismiss();
    }

    // 更新日期选择器
    private void updatePickers() {
        this.calendar.setTimeInMillis(this.timeMillis);
        NumberPicker yearPicker = this.yearPicker;
        if (yearPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            yearPicker = null;
        }
        yearPicker.setValue(this.calendar.get(Calendar.YEAR));
        NumberPicker monthPicker = this.monthPicker;
        if (monthPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            monthPicker = null;
        }
        // The zero-based Calendar month is shifted up by 1 to match the 1..12 picker.
        monthPicker.setValue(this.calendar.get(Calendar.MONTH) + 1);
        // setValue fires no change listener: the day range follows the set year and month here
        this.updateDayRange();
        NumberPicker dayPicker = this.dayPicker;
        if (dayPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            dayPicker = null;
        }
        // The day is set only after the range is rebuilt; for example, day 31 would not fit while
        // the wheel still held the 28 days of some other month.
        dayPicker.setValue(this.calendar.get(Calendar.DAY_OF_MONTH));
        NumberPicker hourPicker = this.hourPicker;
        if (hourPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            hourPicker = null;
        }
        hourPicker.setValue(this.calendar.get(Calendar.HOUR_OF_DAY));
        NumberPicker minutePicker = this.minutePicker;
        if (minutePicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            minutePicker = null;
        }
        minutePicker.setValue(this.calendar.get(Calendar.MINUTE));
    }

    // 更新日期范围
    private void updateDayRange() {
        // Rebuilds the day wheel from the current year and month picker values; it runs from
        // setupPickers, from updatePickers and from both change listeners.
        final NumberPicker yearPicker = this.yearPicker;
        if (yearPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        int year = yearPicker.getValue();
        final NumberPicker monthPicker = this.monthPicker;
        if (monthPicker == null) {
            Checks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        int month = monthPicker.getValue() - 1; // 月份从0开始
        // 根据年份和月份计算最大天数
        Calendar monthStart = Calendar.getInstance();
        // Day 1 is used on purpose. If the current day were kept, say 31, and the month had 30
        // days, the lenient Calendar would roll into the next month and report that month's length
        // instead.
        monthStart.set(year, month, 1);
        // For example, February gives 29 in a leap year and 28 otherwise.
        int maxDays = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 更新天数范围 (the old, shorter day names go first: a larger maximum would read past their end)
        this.dayPicker.setDisplayedValues(null);
        this.dayPicker.setMinValue(1);
        this.dayPicker.setMaxValue(maxDays);
        // 刷新天数显示
        String[] array = new String[maxDays];
        for (int i = 0; i < maxDays; ++i) {
            final Defaults companionObject = Defaults.FORMAT;
            String string = decodeString(new byte[]{}, new byte[]{});
            final Object[] copy = Arrays.copyOf(new Object[]{i + 1}, 1);
            String formatDayNumber = String.format(string, copy);
            Checks.checkNotNullExpressionValue(formatDayNumber, decodeString(new byte[]{}, new byte[]{}));
            array[i] = formatDayNumber;
        }
        dayPicker.setDisplayedValues(array);
        dayPicker.setWrapSelectorWheel(true);
        // 确保当前选中的日期有效
        if (dayPicker.getValue() > maxDays) {
            dayPicker.setValue(maxDays);
        }
    }

    // 用循环密钥原地异或解码
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The two class-name length terms cancel out, so the loop covers every byte of data.
        int dataLength = data.length + DateTimePickerPopup.class.getName().length() - DateTimePickerPopup.class.getName().length();
        int keyIndex = 0;
        for (int i = 0; i < dataLength; i++) {
            // The key index wraps around so the key repeats: 5 data bytes with a 2-byte key use
            // key[0], key[1], key[0], key[1], key[0]. An empty key with non-empty data fails on
            // key[0].
            if (keyIndex >= key.length) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        // The input array itself is modified in place and then returned.
        return data;
    }

    public static String decodeString(byte[] obfuscatedData, byte[] obfuscationKey) {
        // The bytes are XORed first and then read as UTF-8 text.
        final byte[] decodedBytes = xorBytes(obfuscatedData, obfuscationKey);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

}
