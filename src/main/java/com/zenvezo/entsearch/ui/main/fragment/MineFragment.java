/*
 * Builds a profile screen for a fragment whose layout is passed to the base class. When initViews
 * runs, it binds five list items to handlers that each start one activity, sets the user label to
 * a decoded prefix plus random digits, and loads the profile drawable with Glide. Strings are
 * decoded by XORing a byte array with a repeating key and reading the bytes as UTF-8. The
 * companion only constructs new instances.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvezo.entsearch.R;
import com.mbridge.msdk.out.LoadingActivity;
import com.valratra.im.uikit.internal.camera.CameraActivity;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageOptions;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.RandomSource;

public final class MineFragment extends BaseFragment {

    /**
     * Computed once, when the class loads, by the same XOR decoding that initViews uses for its
     * label.
     */
    @NotNull
    private static final String decodedLabel = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * xorBytes5 overwrites the data array itself, so each call site passes fresh array literals
     * and no decoded bytes are shared between calls.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes5(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static final void onCameraClick(MineFragment fragment, View view) {
        // Throws a NullPointerException before any activity starts if the fragment is null; the
        // clicked view is not used.
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), CameraActivity.class));
    }

    private static final void onFilePreviewClick(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), FilePreviewActivity.class));
    }

    private static final void onLoadingClick(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), LoadingActivity.class));
    }

    private static final void onNotifyClick(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), UmengNotifyClickActivity.class));
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes5(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // The two class-name lengths cancel, so limit equals dataLen, and an empty data array
        // skips the loop and is returned as it is.
        int limit = MineFragment.class.getName().length() + dataLen - MineFragment.class.getName().length();
        if (0 < limit) {
            while (true) {
                // Wraps the key index, so with 5 data bytes and a 2-byte key the key indices used
                // are 0, 1, 0, 1, 0; the key must be non-empty whenever the data is.
                if (j >= keyLen) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
                if (i + 1 >= limit) {
                    break;
                }
                i++;
                j++;
            }
        }
        return data;
    }

    private static final void onPreviewClick(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), FilePreviewActivity.class));
    }

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    @Override
    public void initViews(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // Each listener captures this fragment. Both item_preview and item_file_preview open the
        // same file preview activity, through different handlers.
        view.findViewById(R.id.item_notify).setOnClickListener(v -> onNotifyClick(this, v));
        view.findViewById(R.id.item_camera).setOnClickListener(v -> onCameraClick(this, v));
        view.findViewById(R.id.item_preview).setOnClickListener(v -> onPreviewClick(this, v));
        view.findViewById(R.id.item_loading).setOnClickListener(v -> onLoadingClick(this, v));
        view.findViewById(R.id.item_file_preview).setOnClickListener(v -> onFilePreviewClick(this, v));
        TextView textView = (TextView) view.findViewById(R.id.tv_user);
        String suffix = randomString(8, 10);
        // The suffix is regenerated every time initViews runs, so the shown name can change
        // whenever the view is rebuilt.
        textView.setText(decodeString(new byte[]{}, new byte[]{}) + suffix);
        Glide.with(requireContext()).load(R.drawable.ic_profile).apply(ImageOptions.create()).into((ImageView) view.findViewById(R.id.iv_profile));
    }

    @NotNull
    public final String randomString(int min, int max) {
        // Passing max + 1 lets max itself be drawn if the upper bound is exclusive, giving a
        // length of 8, 9 or 10 for the call in initViews.
        int length = RandomSource.DEFAULT.nextInt(min, max + 1);
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        // A length of zero or less leaves the builder empty. Otherwise the loop appends exactly
        // length digits, each drawn with bounds 0 and 10.
        if (0 < length) {
            while (true) {
                stringBuilder.append(RandomSource.DEFAULT.nextInt(0, 10));
                if (i + 1 >= length) {
                    break;
                }
                i++;
            }
        }
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, decodeString(new byte[]{}, new byte[]{}));
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final MineFragment create() {
            // Builds a fresh fragment on every call; no instance is cached.
            return new MineFragment();
        }
    }
}
