/*
 * Sets up eight menu entries and routes a tap on each to an activity launch, a dialog, or a
 * runtime permission request. bindMenuClicks attaches a listener that carries each entry's
 * position, and onMenuItemSelected maps that position to an action. Two entries depend on a
 * permission. When it is missing, an AlertDialog asks the user, and its positive button starts a
 * PermissionUtils request whose callback opens the target activity. Every label, title and
 * permission name is built at call time by XOR-ing a byte array with a repeating key and reading
 * the result as UTF-8.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.veltelio.common.base.MWActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.dialog.FlashLightDialog;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;

import unnamed.nmnNnNnnNnNmmmmnN;

/**
 * The only field is the static companion, so the fragment's behaviour comes from the click
 * listeners set in initViews.
 */
public final class LifeAssistantFragment extends BaseFragment {

    public static final Companion companion = new Companion();

    public LifeAssistantFragment() {
        super(R.layout.mmMmmnmMmmnnnn);
    }

    @Override
    public void initViews(View view) {
        bindMenuClicks(view);
    }

    private final void bindMenuClicks(View view) {
        // Positions given to listeners count the items returned by the helper call below, starting
        // at 0. Each position selects a case in onMenuItemSelected.
        LinearLayout[] menuItems = new LinearLayout[8];
        menuItems[0] = (LinearLayout) view.findViewById(R.id.oOoOoOOOoOoooOooOOo);
        int index = 0;
        menuItems[1] = (LinearLayout) view.findViewById(R.id.mnmMnmMmMmmnnmM);
        menuItems[2] = (LinearLayout) view.findViewById(R.id.i11iIiIi1iIiIiiiI);
        menuItems[3] = (LinearLayout) view.findViewById(R.id.l1lL1l1llL1lLllL);
        menuItems[4] = (LinearLayout) view.findViewById(R.id.oOOOoOoOOOOOoOoOOoo);
        menuItems[5] = (LinearLayout) view.findViewById(R.id.i11iI11iI1i1iiI);
        menuItems[6] = (LinearLayout) view.findViewById(R.id.iiIi11iIiiiI1iI);
        menuItems[7] = (LinearLayout) view.findViewById(R.id.nmnNmnNmnNnNnm);
        for (Object item : nmnNnNnnNnNmmmmnN.l1lL1lL11l1lLll(menuItems)) {
            // nextIndex is taken before the body, so the counter advances even for a null item
            // that gets no listener.
            int nextIndex = index + 1;
            if (index < 0) {
                nmnNnNnnNnNmmmmnN.oOoooooOOoOOoOOoOOo();
            }
            View menuItem = (LinearLayout) item;
            // findViewById returns null when the id is not in the inflated view. Such an entry is
            // skipped but still uses up a position.
            if (menuItem != null) {
                LifeAssistantFragment fragment = this;
                // The lambda needs effectively final values, so the counter is copied for each
                // pass. With three items, the listeners receive 0, 1 and 2.
                int position = index;
                menuItem.setOnClickListener(clicked -> onMenuItemClicked(fragment, position, clicked));
            }
            index = nextIndex;
        }
    }

    /**
     * Cases that only build an Intent break to the single startActivity call at the end. Cases 1,
     * 5 and 7 finish their own work and return, and any position outside 0 to 7 does nothing.
     */
    private final void onMenuItemSelected(int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(requireActivity(), BaseAdActivity.class);
                break;
            case 1:
                // If the permission is already granted, the activity opens at once through the
                // companion's start. Otherwise the dialog offers to request it first.
                if (!PermissionUtils.isGranted(xorToUtf8String(new byte[]{}, new byte[]{}))) {
                    showPermissionDialog();
                    return;
                }

                AdActivity.Companion companion1 = AdActivity.Companion;
                FragmentActivity requireActivity = requireActivity();
                companion1.start(requireActivity);
                return;
            case 2:
                intent = new Intent(requireContext(), MWActivity.class);
                break;
            case 3:
                intent = new Intent(requireContext(), BridgeActivity.class);
                break;
            case 4:
                intent = new Intent(requireActivity(), SolitaireActivity.class);
                break;
            case 5:
                showFlashLightDialog();
                return;
            case 6:
                intent = new Intent(requireActivity(), NotificationClickedActivity.class);
                break;
            case 7:
                // Mirrors case 1. A granted permission reaches the shared startActivity through
                // break, and a missing one shows the confirmation dialog instead.
                if (PermissionUtils.isGranted(xorToUtf8String(new byte[]{}, new byte[]{}))) {
                    intent = new Intent(requireContext(), RongBridgeActivity.class);
                    break;
                }
                showConfirmDialog();
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    private final void showFlashLightDialog() {
        // The dialog is attached to the child fragment manager, which ties it to this fragment's
        // lifecycle. The second argument is its tag.
        new FlashLightDialog().show(getChildFragmentManager(), xorToUtf8String(new byte[]{}, new byte[]{}));
    }

    /**
     * Reached only from the permission dialog's positive button. The request result decides
     * between a toast and opening the case 1 activity.
     */
    private final void openAdWithPermission() {
        PermissionUtils.permission(
                xorToUtf8String(new byte[]{}, new byte[]{})
        ).callback(new PermissionUtils.SimpleCallback() {
            // XORs data in place with the key repeated over its length.
            private static byte[] xorBytes(byte[] data, byte[] key) {
                // The loop bound adds and then subtracts the class name's length, so it equals
                // data.length. With 5 data bytes and a 2-byte key, j uses key bytes 0,1,0,1,0.
                int len = data.length;
                int keyLen = key.length;
                int i = 0;
                int j = 0;
                while (i < LifeAssistantFragment.class.getName().length() + len - LifeAssistantFragment.class.getName().length()) {
                    // When data is non-empty, the key needs at least one byte, or key[0] throws
                    // ArrayIndexOutOfBoundsException.
                    if (j >= keyLen) {
                        j = 0;
                    }
                    // Writes into the caller's array, so a second call with the same array and key
                    // restores the original bytes.
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                return data;
            }

            // Does the same steps as xorToUtf8String, kept inside the callback for its own
            // messages.
            public static String decodeString(byte[] encoded, byte[] key) {
                byte[] decoded = xorBytes(encoded, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            @Override
            public void onDenied() {
                // A denial is reported with a short toast through the static showMessage bridge.
                showMessage(LifeAssistantFragment.this, decodeString(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted() {
                // On grant, opens the same activity that case 1 opens directly when the permission
                // was already present.
                AdActivity.Companion companion1 = AdActivity.Companion;
                FragmentActivity requireActivity = LifeAssistantFragment.this.requireActivity();
                companion1.start(requireActivity);
            }
        }).request();
    }

    private final void openRongChatWithPermission() {
        PermissionUtils.permission(xorToUtf8String(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    // A denial here is silent, unlike openAdWithPermission, which shows a toast.
                    @Override
                    public void onDenied() {}

                    @Override
                    public void onGranted() {
                        LifeAssistantFragment.this.startActivity(new Intent(LifeAssistantFragment.this.requireContext(), RongBridgeActivity.class));
                    }
                }).request();
    }

    private final void showToast(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static positive-button path of showPermissionDialog. It receives the fragment explicitly,
     * and the button index is unused.
     */
    private static final void onDialogConfirmed(final LifeAssistantFragment fragment, final DialogInterface dialog, final int which) {
        dialog.dismiss();
        fragment.openAdWithPermission();
    }

    /**
     * Shown from case 1 when the permission is missing. Cancel only closes it, and confirm moves
     * on to openAdWithPermission.
     */
    private final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(xorToUtf8String(new byte[]{}, new byte[]{}));
        builder.setMessage(xorToUtf8String(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(xorToUtf8String(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                closeDialog(dialog, which);
            }
        });
        builder.setPositiveButton(xorToUtf8String(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                onDialogConfirmed(LifeAssistantFragment.this, dialog, which);
            }
        });
        builder.create().show();
    }

    /**
     * Counterpart for case 7. Cancel only closes it, and confirm goes through
     * confirmAndOpenRongChat, which requests the permission and opens the case 7 activity on
     * grant.
     */
    private final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(xorToUtf8String(new byte[]{}, new byte[]{}));
        builder.setMessage(xorToUtf8String(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(xorToUtf8String(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dismissDialog(dialog, which);
            }
        });
        builder.setPositiveButton(xorToUtf8String(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                confirmAndOpenRongChat(LifeAssistantFragment.this, dialog, which);
            }
        });
        builder.create().show();
    }

    // XORs data in place with the key repeated over its length.
    private static byte[] xorBytes4(byte[] data, byte[] key) {
        int len = data.length;

        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // Same routine as the callback's xorBytes. This class-level copy serves xorToUtf8String.
        while (i < LifeAssistantFragment.class.getName().length() + len - LifeAssistantFragment.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    private static final void confirmAndOpenRongChat(final LifeAssistantFragment fragment, final DialogInterface dialog, final int which) {
        dialog.dismiss();
        fragment.openRongChatWithPermission();
    }

    /**
     * Negative-button handler of the confirmation dialog; the button index is ignored.
     */
    private static final void dismissDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Target of the lambdas set in bindMenuClicks. The clicked view is ignored, and only the
     * captured position matters.
     */
    private static final void onMenuItemClicked(final LifeAssistantFragment fragment, int position, final View view) {
        fragment.onMenuItemSelected(position);
    }

    /**
     * Behaves like dismissDialog but serves the permission dialog's negative button.
     */
    private static final void closeDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Changes data in place through xorBytes4 before building the string, so the caller's array
     * holds the decoded bytes afterwards.
     */
    public static String xorToUtf8String(byte[] data, byte[] key) {
        byte[] decoded = xorBytes4(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Static bridge that lets the anonymous permission callback reach the private showToast.
     */
    public static final void showMessage(final LifeAssistantFragment fragment, final String message) {
        fragment.showToast(message);
    }

    /**
     * Factory holder. Its private constructor makes the static companion field the only instance
     * created in this class.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates a fresh fragment on each call and sets no arguments on it.
         */
        public final LifeAssistantFragment newInstance() {
            return new LifeAssistantFragment();
        }
    }
}
