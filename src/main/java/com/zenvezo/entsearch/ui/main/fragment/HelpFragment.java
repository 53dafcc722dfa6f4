/*
 * A help screen that binds eight image buttons to type strings and, on click, sends each string to
 * navigateTo, which starts a matching SDK activity or opens a flashlight dialog. Two of the
 * entries need a permission first: if it is missing, they show an AlertDialog, and its confirm
 * button asks for the permission through PermissionUtils. For the ad entry, the container layout
 * stays visible while the request is open and is hidden on either result. Every literal string is
 * built at run time by XOR-decoding a byte array against a key.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.dialog.FlashLightDialog;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HelpFragment extends BaseFragment {
    /**
     * Single instance of the nested factory, built through its marker constructor with a null
     * argument.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in initViews, then shown and hidden by loadAdPanel and its permission callbacks;
     * any use before initViews throws.
     */
    private LinearLayout container;

    public HelpFragment() {
        // Hands the layout resource to BaseFragment, which is expected to inflate it and pass the
        // view to initViews.
        super(R.layout.mnmMnmMnmMnmMmMmmM);
    }

    /**
     * Decodes the bytes and reads the result as UTF-8; the caller's encodedBytes array is
     * overwritten along the way.
     */
    public static String decodeString(byte[] encodedBytes, byte[] key) {
        byte[] decodedBytes = xorBytes(encodedBytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] input, byte[] key) {
        // The loop bound works out to inputLength, so every input byte is XORed with key[i mod
        // keyLength]; for example input {1,2,3} with key {7,1} becomes {6,3,4}. A non-empty input
        // with an empty key throws ArrayIndexOutOfBoundsException on key[0].
        int inputLength = input.length;
        int keyLength = key.length;
        for (int i = 0, j = 0; i < HelpFragment.class.getName().length() + inputLength - HelpFragment.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            input[i] = (byte) (input[i] ^ key[j]);
        }
        return input;
    }

    @Override
    public void initViews(@NotNull View view) {
        // Throws if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        View containerView = view.findViewById(R.id.nmmmnnmnNnNnNnNm);
        Intrinsics.checkNotNullExpressionValue(containerView, decodeString(new byte[]{}, new byte[]{}));
        // Stored here before any click handler can reach loadAdPanel, which depends on this field.
        container = (LinearLayout) containerView;
        // Each of the eight ImageViews gets its own type string, and navigateTo dispatches on that
        // string.
        bindClick(view, R.id.nmnnnnNnmmmnmnN, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.iiI11iiIiiiI1iIi, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.l111lLllllllL, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.l1l111lLlLlLl1, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.oOoOoOoOoOoOoooOooO, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.mnmMmmMnmMnnnmMm, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.iiIiIiiI1iiiI1iiI, decodeString(new byte[]{}, new byte[]{}));
        bindClick(view, R.id.mnmMnmnnmMmMmM, decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * findViewById is cast to ImageView, so each id must exist in the layout or setOnClickListener
     * fails with a null reference.
     */
    private void bindClick(View root, int id, final String type) {
        ImageView view = root.findViewById(id);
        // The lambda captures type, so each button always routes the same string through the
        // static onItemClick.
        view.setOnClickListener(v -> onItemClick(this, type, v));
    }

    private final void navigateTo(String type) {
        Intent intent;

        // The hash picks a candidate branch cheaply, and equals confirms it, because different
        // strings can share a hash code; on a mismatch the code breaks out to the toast.
        switch (type.hashCode()) {
            case 755286:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), UmengSplashMessageActivity.class);
                    startActivity(intent);
                    return;
                }
                break;

            case 20788404:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), SolitaireActivity.class);
                    startActivity(intent);
                    return;
                }
                break;

            case 36987109:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), BridgeActivity.class);
                    startActivity(intent);
                    return;
                }
                break;

            case 27389451:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), NotificationClickedActivity.class);
                    startActivity(intent);
                    return;
                }
                break;

            case 25652947:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // Without the permission, only the explanation dialog appears; its confirm
                    // path requests the permission and then launches the ad activity.
                    if (!PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                        showAdPermissionDialog();
                        return;
                    }
                    // AdActivity is started through its companion's start method, not through a
                    // plain Intent.
                    AdActivity.Companion companion = AdActivity.Companion;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, decodeString(new byte[]{}, new byte[]{}));
                    companion.start(context);
                    return;
                }
                break;

            case 19966937:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), BaseAdActivity.class);
                    startActivity(intent);
                    return;
                }
                break;

            case 21319155:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // Checks the permission the other way round from the ad branch: when granted,
                    // it opens the chat activity at once, otherwise it shows the chat dialog.
                    if (PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                        intent = new Intent(requireContext(), RongBridgeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    showChatPermissionDialog();
                    return;
                }
                break;

            case 25143368:
                if (type.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    FlashLightDialog dialog = new FlashLightDialog();
                    // Shown on the child fragment manager, so the dialog is tied to this
                    // fragment's lifecycle.
                    dialog.show(getChildFragmentManager(), decodeString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
        }
        // Reached only when no case matches both the hash and the string.
        Toast.makeText(requireContext(), decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static bridge used by the click lambda; it null-checks the fragment and the type before
     * dispatching.
     */
    private static final void onItemClick(HelpFragment this$0, String type, View view) {
        Intrinsics.checkNotNullParameter(this$0, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(type, decodeString(new byte[]{}, new byte[]{}));
        this$0.navigateTo(type);
    }

    /**
     * Cancel only dismisses; confirm dismisses and then starts the runtime permission request.
     */
    private final void showChatPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) (dialog, which) -> onCancelClick(dialog, which));
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) (dialog, which) -> onChatConfirmed(this, dialog, which));
        builder.create().show();
    }

    private static final void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the permission request, so the system prompt does not stack
     * over it.
     */
    private static final void onChatConfirmed(HelpFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        this$0.openChatOnGrant();
    }

    private final void openChatOnGrant() {
        // Denial is silently ignored; the chat activity starts only from onGranted.
        PermissionUtils.permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(requireContext(), RongBridgeActivity.class));
                    }

                    @Override
                    public void onDenied() {
                    }
                }).request();
    }

    /**
     * Same dialog shape as the chat one, but its confirm path goes through loadAdPanel.
     */
    private final void showAdPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) (dialog, which) -> onDismissClick(dialog, which));
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) (dialog, which) -> onAdDialogConfirmed(this, dialog, which));
        builder.create().show();
    }

    private static final void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static final void onAdDialogConfirmed(HelpFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        this$0.loadAdPanel();
    }

    /**
     * The panel is made visible before the request starts and is hidden in both callbacks, so it
     * stays up only while the permission prompt is pending.
     */
    private final void loadAdPanel() {
        LinearLayout linearLayout = this.container;
        if (linearLayout == null) {
            // This call always throws, so the null assignment after it never runs; it only makes
            // linearLayout definitely assigned.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            linearLayout = null;
        }

        linearLayout.setVisibility(View.VISIBLE);
        PermissionUtils.permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Reads the field again, because the callback runs later and may not reuse
                        // the local from the enclosing method.
                        LinearLayout linearLayout = container;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                            linearLayout = null;
                        }

                        // The panel is hidden before the ad activity starts, so it is already gone
                        // when the user returns.
                        linearLayout.setVisibility(View.GONE);
                        AdActivity.Companion companion = AdActivity.Companion;
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, decodeString(new byte[]{}, new byte[]{}));
                        companion.start(context);
                    }

                    @Override
                    public void onDenied() {
                        LinearLayout linearLayout = container;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                            linearLayout = null;
                        }

                        // On denial the panel is only hidden; no activity is started.
                        linearLayout.setVisibility(View.GONE);
                    }
                }).request();
    }

    /**
     * Factory holder; it also carries its own copy of the XOR string decoder for use in
     * newInstance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public marker constructor used by the static Companion field; it simply delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Same in-place XOR and UTF-8 decoding as decodeString, kept inside the nested class.
         */
        public static String decode(byte[] encodedBytes, byte[] key) {
            byte[] decodedBytes = xor(encodedBytes, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        // XORs the input in place with the key, repeating the key as needed
        private static byte[] xor(byte[] input, byte[] key) {
            int inputLength = input.length;
            int keyLength = key.length;
            // As in xorBytes, the bound reduces to inputLength, and the key index wraps back to 0
            // once it reaches keyLength.
            for (int i = 0, j = 0; i < Companion.class.getName().length() + inputLength - Companion.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                input[i] = (byte) (input[i] ^ key[j]);
            }
            return input;
        }

        @NotNull
        public final HelpFragment newInstance(int position) {
            HelpFragment fragment = new HelpFragment();
            Bundle args = new Bundle();
            args.putInt(decode(new byte[]{}, new byte[]{}), position);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
