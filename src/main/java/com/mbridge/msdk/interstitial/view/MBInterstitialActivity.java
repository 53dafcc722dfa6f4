/*
 * Searches start from two places: the keyboard's search action, and once in onCreate for a keyword
 * passed by the two-argument start. search() sends the keyword through
 * CompanyRepository.searchCompany with a Retrofit callback, and both callback paths end in
 * showResults. showResults replaces the adapter data and switches between the list and the empty
 * layout. A rejected response or a network error leaves an empty list and a toast with the
 * server's message, the HTTP message or the exception's message.
 */
package com.mbridge.msdk.interstitial.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.SearchResponse;
import com.zenvezo.entsearch.ui.main.adapter.CompanyInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.CompanyRepository;

/**
 * Company search, opened from the enterprise tab's search box and search button (with the keyword typed
 * there, if any): lists the companies the data server finds for a keyword (CompanyRepository.searchCompany);
 * a row opens that company's full profile (PictureBaseActivity).
 */
public final class MBInterstitialActivity extends AMapPermissionActivity {
    /**
     * start(Context, String) writes this key and onCreate reads it, so both sides use the same
     * constant.
     */
    private static final String EXTRA_KEYWORD = "keyword";

    private final CompanyRepository repository = CompanyRepository.Companion.getInstance();
    private final CompanyInfoAdapter adapter = new CompanyInfoAdapter();
    private EditText searchInput;
    private RecyclerView resultList;
    private LinearLayout emptyLayout;

    /**
     * Opens with an empty search box, and no search runs until the user asks for one.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MBInterstitialActivity.class));
    }

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, MBInterstitialActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l1l111lLlLlLl1);
        findViewById(R.id.i1iiiiIii1iIiiiI).setOnClickListener(v -> finish());
        searchInput = findViewById(R.id.oOooOoOOoOOoOOOoo);
        resultList = findViewById(R.id.nmmmnNnnnNnNnnn);
        emptyLayout = findViewById(R.id.oOOooOoOOOooOoOoooo);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                PictureBaseActivity.Companion.startActivity(this, adapter.getItem(position)));
        // The search action is consumed here, and any other editor action returns false so the
        // EditText keeps its own handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(searchInput.getText().toString().trim());
            return true;
        });
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // A null or empty keyword, as from the one-argument start, skips the first search.
        // Otherwise the box is filled and the search runs at once.
        if (keyword != null && !keyword.isEmpty()) {
            searchInput.setText(keyword);
            search(keyword);
        }
    }

    private void search(String keyword) {
        // An empty keyword sends no request and leaves the current results in place.
        if (keyword.isEmpty()) {
            return;
        }
        repository.searchCompany(keyword, new Callback<ApiResponse<SearchResponse<CompanyBasicInfo>>>() {
            @Override
            public void onResponse(Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> call,
                    Response<ApiResponse<SearchResponse<CompanyBasicInfo>>> response) {
                ApiResponse<SearchResponse<CompanyBasicInfo>> body = response.body();
                // Results show only when the HTTP call succeeded, a body exists, its status is 0
                // and it carries a result. For example, a 200 answer with status 1 falls to the
                // else branch and shows that body's message.
                if (response.isSuccessful() && body != null && body.getStatus() == 0 && body.getResult() != null) {
                    showResults(body.getResult().getList());
                } else {
                    showResults(new ArrayList<>());
                    // The body's own message comes first; when there is no body, the HTTP status
                    // message is shown.
                    showToast(body != null ? body.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> call, Throwable t) {
                showResults(new ArrayList<>());
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the toast.
                showToast(String.valueOf(t.getMessage()));
            }
        });
    }

    private void showResults(List<CompanyBasicInfo> list) {
        adapter.setNewInstance(new ArrayList<>(list));
        // An empty list hides the RecyclerView and shows the empty layout; any rows reverse that.
        resultList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
