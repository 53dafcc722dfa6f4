/*
 * A centered XPopup dialog for entering one tag of at most six characters. onCreate finds the
 * input, the length label and two buttons in popup_add_tag, caps the input length, attaches a
 * CharCountWatcher to show the typed length, and wires the buttons. Confirm trims the text and, if
 * anything is left, passes it to the onTagAdded callback and closes the popup. Cancel closes it
 * without calling back.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvezo.entsearch.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.NeverNull;
import unnamed.NullChecks;
import unnamed.StringOps;
import kotlin.Unit;

public final class AddTagPopup extends CenterPopupView {

    /**
     * Receives each confirmed tag, trimmed and non-empty, at most once per confirm tap.
     */
    @NeverNull
    private final Function1<String, Unit> onTagAdded;

    /**
     * Both arguments are checked for non-null before the callback is stored.
     */
    public AddTagPopup(@NeverNull Context context, @NeverNull Function1<? super String, Unit> onTagAdded) {
        super(context);
        NullChecks.checkNotNullParameter(context, decodeXorString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onTagAdded, decodeXorString(new byte[]{}, new byte[]{}));
        this.onTagAdded = (Function1<String, Unit>) onTagAdded;
    }

    private static final void onConfirmClick(EditText editText, AddTagPopup addTagPopup, View view) {
        NullChecks.checkNotNullParameter(addTagPopup, decodeXorString(new byte[]{}, new byte[]{}));
        // Trimming first means input made only of spaces counts as empty.
        CharSequence trimmed = StringOps.trim(editText.getText().toString()).toString();
        CharSequence charSequence = trimmed;
        // Empty trimmed text is turned into null so the branch below skips it, and the popup stays
        // open.
        if (charSequence.length() <= 0) {
            charSequence = null;
        }
        // For example, "  ab " becomes "ab" and is handed to the callback; only after that is the
        // popup dismissed.
        if (charSequence != null) {
            ((Function1) addTagPopup.onTagAdded).invoke(charSequence);
            addTagPopup.dismiss();
        }
    }

    // XORs the data in place, cycling through the key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        // As in the other helpers, limit works out to data.length.
        int limit = (length + AddTagPopup.class.getName().length()) - AddTagPopup.class.getName().length();
        int index = 0;
        int keyIndex = 0;
        while (index < limit) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Decodes into the passed array itself, so a caller cannot reuse that array expecting the
     * original bytes.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Closes the popup without calling onTagAdded.
     */
    private static final void onCancelClick(AddTagPopup addTagPopup, View view) {
        NullChecks.checkNotNullParameter(addTagPopup, decodeXorString(new byte[]{}, new byte[]{}));
        addTagPopup.dismiss();
    }

    /**
     * CenterPopupView inflates this layout, so the ids looked up in onCreate must exist in
     * popup_add_tag.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.popup_add_tag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The decoded values are not used.
        decodeXorString(new byte[]{}, new byte[]{});
        decodeXorString(new byte[]{}, new byte[]{});
        // The lookups run after super.onCreate, once the implementation layout is in place.
        final EditText editText = (EditText) findViewById(R.id.tag_input);
        final TextView textView = (TextView) findViewById(R.id.tag_length);
        final Button cancelButton = (Button) findViewById(R.id.cancel_button);
        final Button confirmButton = (Button) findViewById(R.id.confirm_button);
        // The filter blocks input past six characters, so the count shown by the watcher stays
        // between 0 and 6.
        editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(6)});
        editText.addTextChangedListener(new AddTagPopup$CharCountWatcher(textView));
        cancelButton.setOnClickListener(view -> onCancelClick(this, view));
        // The lambda captures editText, so the text is read at tap time, not when the popup was
        // built.
        confirmButton.setOnClickListener(view -> onConfirmClick(editText, this, view));
    }
}
