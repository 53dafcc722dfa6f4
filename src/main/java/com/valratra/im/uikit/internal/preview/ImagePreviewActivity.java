/*
 * Shows one company's basic details and its shareholder list. onCreate must run initViews, then
 * initRecyclerView, then bindListeners, then loadData, because each later step reads the view
 * fields or the adapter that an earlier step assigns. loadData takes the CompanyBasicInfo from the
 * launching Intent, fills the header text views, and starts an asynchronous shareholder request
 * keyed by company name. The callback class reports back through updateShareholders or
 * refreshEmptyStateFrom. renderShareholders and showEmptyState keep the list and the empty view
 * exclusive: one is visible and the other is gone.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.ShareholderInfo;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtilsKt;
import unnamed.CompanyRepository;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.StringsKt;
import kotlin.Unit;

public final class ImagePreviewActivity extends AMapPermissionActivity {
    @NotNull
    public static final String EXTRA_KEY = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final ImagePreviewActivity$Companion companion = new ImagePreviewActivity$Companion(null);

    public TextView companyNameView;

    public ImagePreviewActivity$ShareholderAdapter shareholderAdapter;

    public ImageView backButton;

    public RecyclerView shareholderList;

    public TextView companyStatusView;

    public LinearLayout emptyView;

    public TextView businessScopeView;

    /**
     * Set by loadData. It stays null when the Intent carries no CompanyBasicInfo, and in that case
     * the screen closes.
     */
    @Nullable2
    public CompanyBasicInfo companyInfo;

    public TextView infoLabelView;

    /**
     * A single shared repository instance, taken from the repository companion's getInstance.
     * loadShareholders sends its request through it.
     */
    @NotNull
    public final CompanyRepository shareholderRepository = CompanyRepository.Companion.getInstance();

    /**
     * This static bridge and updateShareholders let the callback class reach instance methods.
     * Calling either one before initRecyclerView throws, because the adapter is not yet assigned.
     */
    public static final void refreshEmptyStateFrom(final ImagePreviewActivity imagePreviewActivity) {
        imagePreviewActivity.showEmptyState();
    }

    // XOR-decodes the data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int k = 0;
        for (int i = 0; i < data.length; i++, k++) {
            // Wraps the key index so that a key shorter than the data repeats. For example, with 5
            // data bytes and a 2-byte key, the key positions used are 0, 1, 0, 1, 0. The key must
            // be non-empty whenever the data is non-empty, because key[0] would otherwise be out
            // of range.
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    /**
     * Runs on back click and finishes the activity, which closes the preview.
     */
    public static final void onBackClicked(final ImagePreviewActivity imagePreviewActivity, final View view) {
        Intrinsics.checkNotNullParameter(imagePreviewActivity, decodeString(new byte[]{}, new byte[]{}));
        imagePreviewActivity.finish();
    }

    public static final void updateShareholders(final ImagePreviewActivity imagePreviewActivity, final List<ShareholderInfo> list) {
        imagePreviewActivity.renderShareholders(list);
    }

    public final void bindListeners() {
        ImageView imageView = this.backButton;
        if (imageView == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. The same guard appears before every read of a view field or the
            // adapter below.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(view -> onBackClicked(ImagePreviewActivity.this, view));
    }

    public final void initRecyclerView() {
        // The adapter must exist before any response arrives, because renderShareholders and
        // showEmptyState both dereference it.
        this.shareholderAdapter = new ImagePreviewActivity$ShareholderAdapter(this);
        RecyclerView shareholderList = this.shareholderList;
        ImagePreviewActivity$ShareholderAdapter adapter = null;
        if (shareholderList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            shareholderList = null;
        }
        // A default LinearLayoutManager stacks the rows vertically.
        shareholderList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView shareholderList2 = this.shareholderList;
        if (shareholderList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            shareholderList2 = null;
        }
        final ImagePreviewActivity$ShareholderAdapter shareholderAdapter = this.shareholderAdapter;
        if (shareholderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            adapter = shareholderAdapter;
        }
        shareholderList2.setAdapter(adapter);
    }

    public final void initViews() {
        final View viewById = this.findViewById(R.id.iv_back);
        // checkNotNull throws at once if the layout lacks this id, instead of the failure showing
        // up later as a null view.
        Intrinsics.checkNotNull(viewById, decodeString(new byte[]{}, new byte[]{}));
        this.backButton = (ImageView) viewById;
        final View viewById2 = this.findViewById(R.id.tv_company_name);
        Intrinsics.checkNotNull(viewById2, decodeString(new byte[]{}, new byte[]{}));
        this.companyNameView = (TextView) viewById2;
        final View viewById3 = this.findViewById(R.id.tv_company_status);
        Intrinsics.checkNotNull(viewById3, decodeString(new byte[]{}, new byte[]{}));
        this.companyStatusView = (TextView) viewById3;
        final View viewById4 = this.findViewById(R.id.tv_info_label);
        Intrinsics.checkNotNull(viewById4, decodeString(new byte[]{}, new byte[]{}));
        this.infoLabelView = (TextView) viewById4;
        final View viewById5 = this.findViewById(R.id.tv_business_scope);
        Intrinsics.checkNotNull(viewById5, decodeString(new byte[]{}, new byte[]{}));
        this.businessScopeView = (TextView) viewById5;
        final View viewById6 = this.findViewById(R.id.rv_shareholders);
        Intrinsics.checkNotNull(viewById6, decodeString(new byte[]{}, new byte[]{}));
        this.shareholderList = (RecyclerView) viewById6;
        final View viewById7 = this.findViewById(R.id.ll_empty);
        Intrinsics.checkNotNull(viewById7, decodeString(new byte[]{}, new byte[]{}));
        this.emptyView = (LinearLayout) viewById7;
    }

    public final void showEmptyState() {
        ImagePreviewActivity$ShareholderAdapter shareholderAdapter = this.shareholderAdapter;
        View view = null;
        if (shareholderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            shareholderAdapter = null;
        }
        // The adapter gets a fresh empty list before the RecyclerView is hidden, so rows from an
        // earlier load do not remain. 8 is View.GONE and 0 is View.VISIBLE.
        shareholderAdapter.setNewInstance(new ArrayList<>());
        RecyclerView shareholderList = this.shareholderList;
        if (shareholderList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            shareholderList = null;
        }
        shareholderList.setVisibility(8);
        final LinearLayout linearLayout = this.emptyView;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            view = linearLayout;
        }
        view.setVisibility(0);
    }

    public final void loadData() {
        // An extra that is missing or is not a CompanyBasicInfo gives null, which leads to the
        // toast-and-finish branch at the end.
        final Serializable serializableExtra = this.getIntent().getSerializableExtra(decodeString(new byte[]{}, new byte[]{}));
        CompanyBasicInfo info;
        if (serializableExtra instanceof CompanyBasicInfo) {
            info = (CompanyBasicInfo) serializableExtra;
        } else {
            info = null;
        }
        this.companyInfo = info;
        // result is set only after the whole info branch finishes. The check below therefore
        // closes the screen only when no company info arrived.
        Object result = null;
        if (info != null) {
            TextView tvCompanyName = this.companyNameView;
            if (tvCompanyName == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                tvCompanyName = null;
            }
            final String companyName = info.getCompanyName();
            // The company name falls back only on null, so an empty name shows as blank. The
            // status and scope below also fall back when blank.
            tvCompanyName.setText(companyName == null ? decodeString(new byte[]{}, new byte[]{}) : companyName);
            TextView tvCompanyStatus = this.companyStatusView;
            if (tvCompanyStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                tvCompanyStatus = null;
            }
            String companyStatus = info.getCompanyStatus();
            // A null status, or one made only of whitespace, is replaced by a decoded placeholder.
            if (companyStatus == null || StringsKt.isBlank(companyStatus)) {
                companyStatus = decodeString(new byte[]{}, new byte[]{});
            }
            tvCompanyStatus.setText(companyStatus);
            TextView tvInfoLabel = this.infoLabelView;
            if (tvInfoLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                tvInfoLabel = null;
            }
            // The info label always gets the same decoded text, whatever the company.
            tvInfoLabel.setText(decodeString(new byte[]{}, new byte[]{}));
            TextView tvBusinessScope = this.businessScopeView;
            if (tvBusinessScope == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                tvBusinessScope = null;
            }
            String businessScope = info.getBusinessScope();
            if (businessScope == null || StringsKt.isBlank(businessScope)) {
                businessScope = decodeString(new byte[]{}, new byte[]{});
            }
            tvBusinessScope.setText(businessScope);
            // The shareholder request starts only after every header view is filled. Its result
            // arrives later through the callback, not as a return value.
            this.loadShareholders(info);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            Toast.makeText(this, decodeString(new byte[]{}, new byte[]{}), 0).show();
            this.finish();
        }
    }

    public final void loadShareholders(final CompanyBasicInfo companyBasicInfo) {
        final CompanyRepository shareholderRepository = this.shareholderRepository;
        final String companyName = companyBasicInfo.getCompanyName();
        String companyName2 = companyName;
        if (companyName == null) {
            // A null name is sent as an empty string, so the repository always receives a non-null
            // query.
            companyName2 = "";
        }
        shareholderRepository.getShareholders(companyName2, new ImagePreviewActivity$fetchShareholderInfo$1(this));
    }

    public final void renderShareholders(final List<ShareholderInfo> list) {
        final Collection<ShareholderInfo> collection = list;
        // A non-empty list is copied into a mutable list for the adapter; the RecyclerView is then
        // shown and the empty view hidden. For example, 3 shareholders give 3 visible rows and a
        // gone empty view. An empty list goes to showEmptyState instead.
        if (!collection.isEmpty()) {
            ImagePreviewActivity$ShareholderAdapter shareholderAdapter = this.shareholderAdapter;
            View view = null;
            if (shareholderAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                shareholderAdapter = null;
            }
            shareholderAdapter.setNewInstance(CollectionUtilsKt.toMutableList(collection));
            RecyclerView shareholderList = this.shareholderList;
            if (shareholderList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                shareholderList = null;
            }
            shareholderList.setVisibility(0);
            final LinearLayout linearLayout = this.emptyView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            }
            else {
                view = linearLayout;
            }
            view.setVisibility(8);
        }
        else {
            this.showEmptyState();
        }
    }

    @Override
    public void onCreate(@Nullable2 final Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before initViews, because findViewById searches this
        // layout.
        this.setContentView(R.layout.activity_image_preview);
        this.initViews();
        this.initRecyclerView();
        this.bindListeners();
        this.loadData();
    }
}
