/*
 * Shows how many wishes are stored and offers two actions from that screen. After the view is
 * inflated, onViewCreated binds the count label, image and button, shows the current count from
 * WishRepository, then attaches click handlers. The button opens InstrumentedListActivity for a
 * result, and the image hands the fragment's context to PushActivity's companion. The count is
 * read again on each onResume and whenever the list activity returns RESULT_OK under REQUEST_CODE,
 * so it reflects changes made there. The three view fields are filled only by bindViews, so any
 * code that reads them must run after onViewCreated.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.InstrumentedListActivity;
import cn.jpush.android.ui.PushActivity;
import cn.jpush.android.ui.PushActivity$Companion;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.NullChecks;
import unnamed.SyntheticDefaultsMarker;
import unnamed.WishRepository;

public final class WishPoolFragment extends Fragment {

    /**
     * Ties the result delivered to onActivityResult to the launch in onOpenListClick, so both must
     * use this same value.
     */
    public static final int REQUEST_CODE = 1002;

    @NeverNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set in bindViews; setCount throws if it runs before then.
     */
    private TextView countView;

    private ImageView image;

    private Button pickButton;

    /**
     * Handles taps on the image. requireContext throws if the fragment is not attached, so this
     * only works while the fragment is shown.
     */
    private static final void onPushButtonClick(WishPoolFragment fragment, View view) {
        NullChecks.checkNotNullParameter(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        PushActivity$Companion companion = PushActivity.llLlL11lLlLl11;
        Context context = fragment.requireContext();
        NullChecks.checkNotNullExpressionValue(context, decodeXorString(new byte[]{}, new byte[]{}));
        companion.llL1lLlL1lLlLllLlLlL(context);
    }

    // XORs the data in place, cycling through the key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        // The class name length is added and then subtracted, so limit is always data.length and
        // every byte of data is processed.
        int limit = (length + WishPoolFragment.class.getName().length()) - WishPoolFragment.class.getName().length();
        int keyIndex = 0;
        int index = 0;
        while (index < limit) {
            // Wraps the key: with a 2-byte key and 5 data bytes the key indexes run 0,1,0,1,0. An
            // empty key with non-empty data throws ArrayIndexOutOfBoundsException on the next
            // line.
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
     * Changes the passed data array itself, then reads the result as UTF-8 text.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Must run after bindViews, because a missing view field leads to an exception instead of a
     * listener.
     */
    private final void setListeners() {
        Button button = this.pickButton;
        if (button == null) {
            NullChecks.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            button = null;
        }
        // The lambdas capture this fragment, so each handler acts on the instance that bound it.
        button.setOnClickListener(view -> onOpenListClick(this, view));
        ImageView imageView = this.image;
        if (imageView == null) {
            NullChecks.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(view -> onPushButtonClick(this, view));
    }

    /**
     * Launches the list screen. Its result comes back to onActivityResult and is matched by
     * REQUEST_CODE.
     */
    private static final void onOpenListClick(WishPoolFragment fragment, View view) {
        NullChecks.checkNotNullParameter(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        fragment.startActivityForResult(new Intent(fragment.getContext(), InstrumentedListActivity.class), REQUEST_CODE);
    }

    /**
     * Each view is looked up in the inflated fragment_wish_pool layout and checked for non-null
     * before the cast. A layout without one of these ids therefore fails here rather than later.
     */
    private final void bindViews(View view) {
        View countFound = view.findViewById(R.id.wish_count);
        NullChecks.checkNotNullExpressionValue(countFound, decodeXorString(new byte[]{}, new byte[]{}));
        this.countView = (TextView) countFound;
        View imageFound = view.findViewById(R.id.wish_image);
        NullChecks.checkNotNullExpressionValue(imageFound, decodeXorString(new byte[]{}, new byte[]{}));
        this.image = (ImageView) imageFound;
        View buttonFound = view.findViewById(R.id.wish_button);
        NullChecks.checkNotNullExpressionValue(buttonFound, decodeXorString(new byte[]{}, new byte[]{}));
        this.pickButton = (Button) buttonFound;
    }

    /**
     * getContext returns null once the fragment is detached. In that case the repository is not
     * read and the label keeps its old value.
     */
    private final void refreshCount() {
        Context context = getContext();
        if (context != null) {
            // The label shows the list size; for example, three stored items give the text "3".
            setCount(WishRepository.INSTANCE.getItems(context).size());
        }
    }

    private final void setCount(int count) {
        TextView textView = this.countView;
        if (textView == null) {
            NullChecks.throwUninitializedPropertyAccessException(decodeXorString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(String.valueOf(count));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @MaybeNull Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; canceled results and other request codes leave the count
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == -1) {
            refreshCount();
        }
    }

    @Override
    @MaybeNull
    public View onCreateView(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup viewGroup, @MaybeNull Bundle bundle) {
        NullChecks.checkNotNullParameter(inflater, decodeXorString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wish_pool, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the count whenever the fragment returns to the foreground. The views are bound
        // by then because onViewCreated runs before onResume.
        refreshCount();
    }

    @Override
    public void onViewCreated(@NeverNull View view, @MaybeNull Bundle bundle) {
        NullChecks.checkNotNullParameter(view, decodeXorString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        // Order matters: views are bound before the first count is written and before listeners
        // are attached, since both steps read the fields.
        bindViews(view);
        refreshCount();
        setListeners();
    }

    /**
     * Has no members; the public constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(SyntheticDefaultsMarker marker) {
            this();
        }
    }
}
