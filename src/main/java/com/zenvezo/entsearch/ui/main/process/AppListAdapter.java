/*
 * Feeds a RecyclerView with one row per PackageInfo, showing each app's label and icon as loaded
 * through the supplied PackageManager. onCreateViewHolder inflates R.layout.item_app and wraps it
 * in VH, which looks up the icon and name views once. onBindViewHolder then reads the package at
 * the given position and fills those two views. Strings used as null-check messages are produced
 * at run time by XOR helpers, which are repeated in the adapter and in VH.
 */
package com.zenvezo.entsearch.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {
    /**
     * Computed once, when the class loads, by decodeString.
     */
    @NotNull
    private static final String lookupText = decodeString(new byte[]{},
            new byte[]{});
    /**
     * Created through the public marker constructor, which is passed null; Companion declares no
     * members of its own.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final List<PackageInfo> packages;

    @NotNull
    private final PackageManager packageManager;

    public AppListAdapter(@NotNull List<? extends PackageInfo> packages, @NotNull PackageManager packageManager) {
        super();
        Intrinsics.checkNotNullParameter(packages,
                decodeString(new byte[]{},
                        new byte[]{}));
        Intrinsics.checkNotNullParameter(packageManager,
                decodeString(new byte[]{},
                        new byte[]{}));
        // Keeps the caller's list reference, with only a cast from List<? extends PackageInfo>, so
        // later changes to that list show through getItemCount and binding; no notify call is made
        // here.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    // 静态解密函数
    public static String decodeString(byte[] encodedBytes, byte[] xorKeyBytes) {
        byte[] decodedBytes = xorBytes(encodedBytes, xorKeyBytes);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // 混淆异或算法函数
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < dataLen + AppListAdapter.class.getName().length() - AppListAdapter.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    @NotNull
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    @NotNull
    public final List<PackageInfo> getPackages() {
        return this.packages;
    }

    @Override
    public int getItemCount() {
        // The row count is the number of packages held, and it is the value returned.
        int size = this.packages.size();
        decodeString(new byte[]{},
                new byte[]{});
        String decodedString = decodeString(new byte[]{},
                new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(decodedString).append(size);
        return size;
    }

    @Override
    public void onBindViewHolder(@NotNull AppListAdapter.VH holder, int index) {
        Intrinsics.checkNotNullParameter(holder,
                decodeString(new byte[]{},
                        new byte[]{}));
        // The index must lie in 0 to size-1, or List.get throws. Label and icon are loaded through
        // applicationInfo, so a PackageInfo whose applicationInfo is null throws
        // NullPointerException here.
        PackageInfo packageInfo = this.packages.get(index);
        holder.getLabel().setText(packageInfo.applicationInfo.loadLabel(this.packageManager));
        holder.getIcon().setImageDrawable(packageInfo.applicationInfo.loadIcon(this.packageManager));
    }

    @Override
    @NotNull
    public VH onCreateViewHolder(@NotNull ViewGroup parent, int index) {
        Intrinsics.checkNotNullParameter(parent,
                decodeString(new byte[]{},
                        new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's parameters apply.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Intrinsics.checkNotNullExpressionValue(root, decodeString(new byte[]{}, new byte[]{}));
        return new AppListAdapter.VH(root);
    }


    public interface OnItemActionListener {
        /**
         * Callback signature taking a position, a ScanResult and the row's holder.
         */
        void onItemSelected(int i, @NotNull ScanResult scanResult, @NotNull VH vh);
    }

    /**
     * Caches the icon and name views of one row so that binding does not repeat findViewById.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView icon;
        @NotNull
        private final TextView label;

        public VH(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view,
                    decodeString(new byte[]{},
                            new byte[]{}));
            // The casts assume that item_app holds an ImageView with id app_icon and a TextView
            // with id app_name; a missing id fails the null check, and a wrong view type throws
            // ClassCastException.
            View findViewById = view.findViewById(R.id.app_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                    decodeString(new byte[]{},
                            new byte[]{}));
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.app_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2,
                    decodeString(new byte[]{},
                            new byte[]{}));
            this.label = (TextView) findViewById2;
        }

        /**
         * Same XOR-and-UTF-8 routine as the adapter's; as VH's own static method, it is the one
         * that the unqualified calls in VH's constructor resolve to.
         */
        public static String decodeString(byte[] encodedBytes, byte[] xorKeyBytes) {
            byte[] decodedBytes = xorBytes(encodedBytes, xorKeyBytes);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int i = 0;
            int j = 0;
            while (i < dataLen + VH.class.getName().length() - VH.class.getName().length()) {
                if (j >= keyLen) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getLabel() {
            return this.label;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor.
         */
        public Companion(SyntheticDefaultsMarker syntheticDefaultsMarker) {
            this();
        }
    }
}
