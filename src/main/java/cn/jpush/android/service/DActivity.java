/*
 * Searches companies: the user types a query, the shared CompanyRepository is queried in a
 * coroutine, and matches fill a RecyclerView, while an empty-state layout covers no results or
 * errors. onCreate inflates the layout, then runs initViews, initRecyclerView and bindListeners in
 * that order, because each later step reads fields the earlier ones set. The search action on the
 * text box starts DActivity$searchCompany$1, which calls back through the static accessors into
 * showSearchResults or showEmptyResults. These swap the adapter data and toggle which of the list
 * and the empty layout is visible. Tapping a row hands its item to BaseActivity.Companion.launch.
 */
package cn.jpush.android.service;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.ui.main.adapter.CompanyInfoAdapter;
import com.valratra.im.uikit.base.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BuildersKt;
import unnamed.CollectionUtilsKt;
import unnamed.CompanyRepository;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.StringsKt;

public final class DActivity extends AMapPermissionActivity {

    /**
     * Static holder for launch, which starts this screen from another Context.
     */
    @NotNull
    public static final DActivity$Companion Companion = new DActivity$Companion(null);
    /**
     * Created in initRecyclerView; every reader checks for null and throws an
     * uninitialized-property exception if the field is read earlier.
     */
    public CompanyInfoAdapter adapter;
    /**
     * The empty-state layout, shown in place of resultList when there is nothing to list.
     */
    public LinearLayout emptyLayout;
    @NotNull
    public final CompanyRepository repository = CompanyRepository.Companion.getInstance();
    public ImageView backButton;
    public RecyclerView resultList;
    public EditText searchInput;

    // XORs data in place with a repeating key
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++, keyIndex++) {
            // Resets the key index so the key repeats over data longer than the key.
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    /**
     * Editor-action callback for the search box; it returns true only for the search action, so
     * other actions are left to default handling.
     */
    public static final boolean onSearchEditorAction(DActivity activity, TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        boolean handled = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            EditText editText = activity.searchInput;
            if (editText == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs; the same guard protects each late-set field below.
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                editText = null;
            }
            // Trimming means input of only spaces, such as "   ", becomes length 0 and shows a
            // toast instead of starting a search.
            String query = StringsKt.trim(editText.getText().toString()).toString();
            if (query.length() > 0) {
                activity.startSearch(query);
            } else {
                Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), 0).show();
            }
            // The action is reported as handled even when the query was empty and no search
            // started.
            handled = true;
        }
        return handled;
    }

    /**
     * Back button handler; it only finishes the activity.
     */
    public static final void onBackClick(DActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Row-click handler: it looks up the tapped row's item in the adapter by position and passes
     * it, with this activity, to BaseActivity.Companion.launch.
     */
    public static final void onItemClick(DActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter companyInfoAdapter = activity.adapter;
        if (companyInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        CompanyBasicInfo item = (CompanyBasicInfo) companyInfoAdapter.getItem(position);
        BaseActivity.Companion.launch(activity, item);
    }

    /**
     * These static accessors let the search coroutine class reach this activity's repository and
     * result views.
     */
    public static final CompanyRepository getRepository(DActivity activity) {
        return activity.repository;
    }

    public static final void applySearchResults(DActivity activity, List list) {
        activity.showSearchResults(list);
    }

    public static final void notifyEmptyResults(DActivity activity) {
        activity.showEmptyResults();
    }

    /**
     * Attaches the back and search-box listeners; it reads backButton and searchInput, so
     * initViews must have run first.
     */
    public final void bindListeners() {
        ImageView imageView = this.backButton;
        EditText editText = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(view -> onBackClick(this, view));
        EditText editText2 = this.searchInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            editText = editText2;
        }
        editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(this, v, actionId, event));
    }

    /**
     * Launches a new search coroutine in the lifecycle scope, so it is cancelled when the activity
     * is destroyed. A search that is still running is not cancelled, and whichever one finishes
     * last decides what is shown.
     */
    public final void startSearch(String str) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DActivity$searchCompany$1(this, str, null), 3, null);
    }

    /**
     * Creates the adapter first, because it is both attached to resultList and given the row-click
     * listener below.
     */
    public final void initRecyclerView() {
        this.adapter = new CompanyInfoAdapter(null, 1, null);
        RecyclerView recyclerView = this.resultList;
        CompanyInfoAdapter companyInfoAdapter = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // A default LinearLayoutManager lays the rows out as one vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = this.resultList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        CompanyInfoAdapter companyInfoAdapter2 = this.adapter;
        if (companyInfoAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter2 = null;
        }
        recyclerView2.setAdapter(companyInfoAdapter2);
        CompanyInfoAdapter companyInfoAdapter3 = this.adapter;
        if (companyInfoAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            companyInfoAdapter = companyInfoAdapter3;
        }
        companyInfoAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    public final void initViews() {
        // Each lookup is checked for null, so a view id missing from the inflated layout fails
        // here; setContentView must run before this.
        View findViewById = findViewById(R.id.i1iiiiIii1iIiiiI);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.oOooOoOOoOOoOOOoo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, decodeString(new byte[]{}, new byte[]{}));
        this.searchInput = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.nmmmnNnnnNnNnnn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, decodeString(new byte[]{}, new byte[]{}));
        this.resultList = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.oOOooOoOOOooOoOoooo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, decodeString(new byte[]{}, new byte[]{}));
        this.emptyLayout = (LinearLayout) findViewById4;
    }

    @Override
    public void onCreate(@Nullable2 Bundle bundle) {
        // Order matters: the layout must be inflated before initViews looks up views, and
        // initViews and initRecyclerView must set the fields that bindListeners reads.
        super.onCreate(bundle);
        setContentView(R.layout.l1l111lLlLlLl1);
        initViews();
        initRecyclerView();
        bindListeners();
    }

    /**
     * Clears the results by giving the adapter a new empty list, hides resultList (8 is View.GONE)
     * and shows emptyLayout (0 is View.VISIBLE).
     */
    public final void showEmptyResults() {
        CompanyInfoAdapter companyInfoAdapter = this.adapter;
        if (companyInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        companyInfoAdapter.setNewInstance(new ArrayList());
        RecyclerView recyclerView = this.resultList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setVisibility(8);
        LinearLayout linearLayout = this.emptyLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            linearLayout = null;
        }
        linearLayout.setVisibility(0);
    }

    /**
     * Mirror of showEmptyResults: the adapter gets the list through toMutableList, resultList
     * becomes visible and emptyLayout is hidden with View.GONE.
     */
    public final void showSearchResults(List<CompanyBasicInfo> list) {
        CompanyInfoAdapter companyInfoAdapter = this.adapter;
        if (companyInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        companyInfoAdapter.setNewInstance(CollectionUtilsKt.toMutableList((Collection) list));
        RecyclerView recyclerView = this.resultList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setVisibility(0);
        LinearLayout linearLayout = this.emptyLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            linearLayout = null;
        }
        linearLayout.setVisibility(8);
    }
}
