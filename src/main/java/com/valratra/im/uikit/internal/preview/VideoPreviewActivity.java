/*
 * Runs a form screen that collects a choice from a list picker, a date, a title and a body text,
 * and stores them together as a RecordItem through RecordCache. onCreate reads an intent extra
 * into videoPath. initViews then binds the views and fills labels and hints, choosing one of two
 * label sets by comparing videoPath with a decoded string. bindClickListeners wires the two
 * pickers and the save button. The pickers write into selectedItem and dateText, which saveRecord
 * checks along with both edit fields before it saves, sets the result and finishes. Every literal
 * string is built at run time by decodeString.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ListPickerBuilder;
import unnamed.Nullable2;
import org.jetbrains.annotations.NotNull;
import unnamed.RecordCache;
import unnamed.DatePickerBuilder;
import unnamed.StringsKt;
import unnamed.ListUtils;
import unnamed.ListPicker;

/**
 * Views are assigned only in initViews. Any method that reads them before that hits the Kotlin
 * Intrinsics uninitialized-property path, which throws.
 */
public final class VideoPreviewActivity extends AMapPermissionActivity {
    public TextView titleView;
    public TextView startTimeView;
    public TextView descriptionView;
    public TextView timeHintView;
    public TextView dateView;
    public EditText titleEdit;
    public EditText contentEdit;
    public Button saveButton;
    /**
     * Set only by onOptionSelected. saveRecord refuses to save while it is empty.
     */
    @NotNull
    public String selectedItem = "";
    /**
     * Holds the intent extra, or a decoded fallback when the extra is absent. It is never null
     * once onCreate has run, and it picks the label set in initViews, showOptionPicker and
     * saveRecord.
     */
    public String videoPath;
    /**
     * The same list is handed to the picker in showOptionPicker and indexed in onOptionSelected,
     * so the picker's positions map directly onto it.
     */
    @NotNull
    public final List<String> items = ListUtils.listOf(new String[]{});
    /**
     * Set only by onDateSelected. saveRecord refuses to save while it is empty.
     */
    @NotNull
    public String dateText = "";

    /**
     * The order matters: videoPath must be set before initViews reads it, and initViews must
     * assign the views before bindClickListeners attaches listeners to them.
     */
    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llLlLlLllL1lLlLll1);
        String stringExtra = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
        // A missing extra falls back to a decoded default, so videoPath is non-null from here on.
        videoPath = stringExtra == null ? decodeString(new byte[]{}, new byte[]{}) : stringExtra;
        initViews();
        bindClickListeners();
    }

    // XORs the data in place with the key, repeating the key as often as needed.
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int dataIndex = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length.
        // For a 5-byte array the loop runs exactly five times.
        while (dataIndex < VideoPreviewActivity.class.getName().length() + dataLength - VideoPreviewActivity.class.getName().length()) {
            // Wraps the key: with a 2-byte key, the key positions used are 0,1,0,1,0 for 5 data
            // bytes.
            if (keyIndex >= keyLength) keyIndex = 0;
            data[dataIndex] = (byte) (data[dataIndex] ^ key[keyIndex]);
            dataIndex = dataIndex + 1;
            keyIndex = keyIndex + 1;
        }
        return data;
    }

    /**
     * Each call XORs its own fresh array literal in place, then reads the result as UTF-8. Callers
     * therefore never share a mutated buffer.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Each field is read through a local copy, and the Kotlin Intrinsics call throws when the
     * field is unset. The null assignment after it is never reached.
     */
    public final void bindClickListeners() {
        View typeField = timeHintView;
        View button = null;
        if (typeField == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            typeField = null;
        }
        VideoPreviewActivity activity = this;
        typeField.setOnClickListener(view -> {
            onTypeFieldClick(activity, view);
        });
        View dateField = dateView;
        if (dateField == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            dateField = null;
        }
        dateField.setOnClickListener(view -> {
            onDateFieldClick(activity, view);
        });
        View saveField = saveButton;
        if (saveField == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            button = saveField;
        }
        // If saveButton is unset, the exception above is thrown before button, still null, is used
        // here.
        button.setOnClickListener(view -> {
            onSubmitClick(activity, view);
        });
    }

    /**
     * Picker callback. Only the first index is used, as a position into items. The choice is kept
     * in selectedItem and shown in timeHintView, which also serves as the picker's trigger.
     */
    public static final void onOptionSelected(VideoPreviewActivity activity, int i, int i2, int i3, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        // get throws if the picker reports a position outside items, so the picker must be fed
        // this same list.
        activity.selectedItem = activity.items.get(i);
        TextView textView0 = activity.timeHintView;
        if (textView0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView0 = null;
        }
        textView0.setText(activity.selectedItem);
    }

    /**
     * Closes the screen without calling setResult, so the caller gets no result from this path.
     */
    public static final void onBackClick(VideoPreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Looks up each view, checks it is non-null, then casts and stores it. A missing id makes
     * checkNotNullExpressionValue throw, so the view lookups must run before any label is set.
     */
    public final void initViews() {
        ImageView imageView = (ImageView) this.findViewById(R.id.i1iiiiIii1iIiiiI);
        View view0 = this.findViewById(R.id.oOOOoooOoOOOOoOoo);
        Intrinsics.checkNotNullExpressionValue(view0, decodeString(new byte[]{}, new byte[]{}));
        titleView = (TextView) view0;
        VideoPreviewActivity activity = this;
        ((View) imageView).setOnClickListener(view -> {
            onBackClick(activity, view);
        });
        View view1 = this.findViewById(R.id.mnmmmMmMmnnnmMnmM);
        Intrinsics.checkNotNullExpressionValue(view1, decodeString(new byte[]{}, new byte[]{}));
        startTimeView = (TextView) view1;
        View view2 = this.findViewById(R.id.nmnnmnnnNnNmnnNn);
        Intrinsics.checkNotNullExpressionValue(view2, decodeString(new byte[]{}, new byte[]{}));
        descriptionView = (TextView) view2;
        View view3 = this.findViewById(R.id.l1111l111lL1);
        Intrinsics.checkNotNullExpressionValue(view3, decodeString(new byte[]{}, new byte[]{}));
        timeHintView = (TextView) view3;
        View view4 = this.findViewById(R.id.oOooOoOOOoOooOOOO);
        Intrinsics.checkNotNullExpressionValue(view4, decodeString(new byte[]{}, new byte[]{}));
        dateView = (TextView) view4;
        View view5 = this.findViewById(R.id.mnmmMmMmnmMmmmMmM);
        Intrinsics.checkNotNullExpressionValue(view5, decodeString(new byte[]{}, new byte[]{}));
        titleEdit = (EditText) view5;
        View view6 = this.findViewById(R.id.llL1lLlL1l11ll1);
        Intrinsics.checkNotNullExpressionValue(view6, decodeString(new byte[]{}, new byte[]{}));
        contentEdit = (EditText) view6;
        View view7 = this.findViewById(R.id.mnnmMmMmnnmMmMmmM);
        Intrinsics.checkNotNullExpressionValue(view7, decodeString(new byte[]{}, new byte[]{}));
        saveButton = (Button) view7;
        String path = videoPath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            path = null;
        }
        // Chooses between two label sets. Both branches set the same five properties: three label
        // texts and two hints. Only the decoded strings differ.
        if (Intrinsics.areEqual(path, decodeString(new byte[]{}, new byte[]{}))) {
            TextView textView0 = titleView;
            if (textView0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                textView0 = null;
            }
            textView0.setText(decodeString(new byte[]{}, new byte[]{}));
            TextView textView1 = startTimeView;
            if (textView1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                textView1 = null;
            }
            textView1.setText(decodeString(new byte[]{}, new byte[]{}));
            TextView textView2 = descriptionView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                textView2 = null;
            }
            textView2.setText(decodeString(new byte[]{}, new byte[]{}));
            TextView textView3 = timeHintView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                textView3 = null;
            }
            textView3.setHint(decodeString(new byte[]{}, new byte[]{}));
            EditText editText0 = contentEdit;
            if (editText0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                editText0 = null;
            }
            editText0.setHint(decodeString(new byte[]{}, new byte[]{}));
            // Returning early skips the second label set, which would otherwise overwrite the
            // first.
            return;
        }
        TextView textView4 = titleView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView4 = null;
        }
        textView4.setText(decodeString(new byte[]{}, new byte[]{}));
        TextView textView5 = startTimeView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView5 = null;
        }
        textView5.setText(decodeString(new byte[]{}, new byte[]{}));
        TextView textView6 = descriptionView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView6 = null;
        }
        textView6.setText(decodeString(new byte[]{}, new byte[]{}));
        TextView textView7 = timeHintView;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView7 = null;
        }
        textView7.setHint(decodeString(new byte[]{}, new byte[]{}));
        EditText editText1 = contentEdit;
        if (editText1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText1 = null;
        }
        editText1.setHint(decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * The picker's title depends on the same videoPath comparison used in initViews. The submit
     * and cancel labels are the same either way.
     */
    public final void showOptionPicker() {
        VideoPreviewActivity activity = this;
        // The callback goes through onOptionSelected so that the chosen position updates
        // selectedItem and the label.
        ListPickerBuilder builder = new ListPickerBuilder(this, (option1, option2, option3, view) -> {
            onOptionSelected(activity, option1, option2, option3, view);
        });
        String path = videoPath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            path = null;
        }
        ListPicker picker = builder.setTitleText(Intrinsics.areEqual(path, decodeString(new byte[]{}, new byte[]{}))
                        ? decodeString(new byte[]{}, new byte[]{})
                        : decodeString(new byte[]{}, new byte[]{}))
                .setSubmitText(decodeString(new byte[]{}, new byte[]{}))
                .setCancelText(decodeString(new byte[]{}, new byte[]{}))
                .build();
        // The items are passed to the picker after build, so positions reported later refer to
        // this list.
        picker.setItems(this.items);
        picker.show();
    }

    /**
     * Date picker callback. It formats the date with a decoded pattern in the device locale, then
     * stores the text in dateText and shows it in dateView.
     */
    public static final void onDateSelected(VideoPreviewActivity activity, Date date, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        // The text stored here is what saveRecord writes into the record, so changing the pattern
        // changes the saved value.
        String formatted = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));
        activity.dateText = formatted;
        TextView textView0 = activity.dateView;
        if (textView0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView0 = null;
        }
        textView0.setText(activity.dateText);
    }

    /**
     * Opens the list picker. Called from the listener that bindClickListeners puts on
     * timeHintView.
     */
    public static final void onTypeFieldClick(VideoPreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.showOptionPicker();
    }

    /**
     * Opens the date picker. Called from the listener that bindClickListeners puts on dateView.
     */
    public static final void onDateFieldClick(VideoPreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.showDatePicker();
    }

    public final void showDatePicker() {
        // The returned Calendar is discarded, so it sets no initial date on the picker.
        Calendar.getInstance();
        VideoPreviewActivity activity = this;
        DatePickerBuilder builder = new DatePickerBuilder(this, (date, view) -> {
            onDateSelected(activity, date, view);
        });
        // Six visibility flags, all false by default. Only the first two are turned on, so every
        // other field of the picker stays hidden.
        boolean[] shownFields = new boolean[6];
        shownFields[0] = true;
        shownFields[1] = true;
        builder.setFieldVisibility(shownFields)
                .setTitleText(decodeString(new byte[]{}, new byte[]{}))
                .setSubmitText(decodeString(new byte[]{}, new byte[]{}))
                .setCancelText(decodeString(new byte[]{}, new byte[]{}))
                .build()
                .show();
    }

    /**
     * Save button handler. It only delegates, so all checks live in saveRecord.
     */
    public static final void onSubmitClick(VideoPreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.saveRecord();
    }

    /**
     * Runs four checks in a fixed order: picker choice, date, title, body. The first one that
     * fails shows a short Toast (duration 0) and returns, so nothing is saved and the screen stays
     * open.
     */
    public final void saveRecord() {
        String s = null;
        // The error message is built from a decoded prefix plus one of two words picked by
        // videoPath, then a decoded suffix.
        if (TextUtils.isEmpty(selectedItem)) {
            StringBuilder stringBuilder0 = new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}));
            String path = videoPath;
            if (path == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                s = path;
            }
            Toast.makeText(this, stringBuilder0.append(Intrinsics.areEqual(s, decodeString(new byte[]{}, new byte[]{}))
                            ? decodeString(new byte[]{}, new byte[]{})
                            : decodeString(new byte[]{}, new byte[]{}))
                    .append(decodeString(new byte[]{}, new byte[]{})).toString(), 0).show();
            return;
        }
        // Nothing else is checked: any non-empty text produced by onDateSelected passes.
        if (TextUtils.isEmpty(dateText)) {
            Toast.makeText(this, decodeString(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        EditText editText0 = titleEdit;
        if (editText0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText0 = null;
        }
        // The title is passed through StringsKt.mnnmmMnmMmmMnmm before the emptiness check. The
        // text saved is that result, not the raw input.
        String s1 = StringsKt.mnnmmMnmMmmMnmm(editText0.getText().toString()).toString();
        if (TextUtils.isEmpty(s1)) {
            Toast.makeText(this, decodeString(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        EditText editText1 = contentEdit;
        if (editText1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText1 = null;
        }
        String s2 = StringsKt.mnnmmMnmMmmMnmm(editText1.getText().toString()).toString();
        // Same check as for the title, applied to the body. Its message also varies with videoPath
        // but has no suffix.
        if (TextUtils.isEmpty(s2)) {
            StringBuilder stringBuilder1 = new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}));
            String path = videoPath;
            if (path == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                s = path;
            }
            Toast.makeText(this, stringBuilder1.append(Intrinsics.areEqual(s, decodeString(new byte[]{}, new byte[]{}))
                            ? decodeString(new byte[]{}, new byte[]{})
                            : decodeString(new byte[]{}, new byte[]{}))
                    .toString(), 0).show();
            return;
        }
        // s may already hold videoPath from an earlier branch. It is set again here because every
        // earlier branch that set it has returned.
        String s3 = videoPath;
        if (s3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        }
        else {
            s = s3;
        }
        // The current time in milliseconds is the first constructor argument, so records saved in
        // separate calls are created with their own time value.
        RecordItem recordItem0 = new RecordItem(System.currentTimeMillis(), s, selectedItem, dateText, s1, s2);
        RecordCache.INSTANCE.saveRecord(this, recordItem0);
        // -1 is Activity.RESULT_OK, so the caller can tell a save apart from a back press, which
        // finishes without a result.
        this.setResult(-1);
        this.finish();
    }
}
