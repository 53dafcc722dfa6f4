/*
 * A search action on the keyboard trims the input and passes it to lookUp, which hands the
 * repository's suspend call to call(). call() delivers one outcome object, either the value or a
 * failure, to a callback that tests it before casting. On success, the person's name, company
 * count and companies fill the summary and the list. On failure, both are cleared, the empty
 * layout shows and a toast gives the message. Tapping a company looks up its basic info by name
 * through the same call() path before MBCommonActivity opens.
 */
package com.mbridge.msdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.CompanyItem;
import com.zenvezo.entsearch.entity.LegalPersonInfo;

import java.util.ArrayList;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import unnamed.CompanyRepository;
import unnamed.ErrorReporter2;
import unnamed.KotlinResult;
import unnamed.ResultKt;

/**
 * Legal-person look-up, opened from the enterprise tab: for a company name, the legal person of the best
 * match and the companies found (CompanyRepository.fetchLegalPerson); a company opens its company card
 * (CompanyRepository.fetchCompanyBasic, then MBCommonActivity, which shares it).
 */
public final class DomainMBCommonActivity extends AMapPermissionActivity {
    private final CompanyRepository repository = CompanyRepository.Companion.getInstance();
    private final CompanyItemAdapter adapter = new CompanyItemAdapter();
    private EditText searchInput;
    private TextView summaryView;
    private RecyclerView resultList;
    private LinearLayout emptyLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DomainMBCommonActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_legal_person);
        findViewById(R.id.i1iiiiIii1iIiiiI).setOnClickListener(v -> finish());
        searchInput = findViewById(R.id.oOooOoOOoOOoOOOoo);
        summaryView = findViewById(R.id.company_legal_person_summary);
        resultList = findViewById(R.id.nmmmnNnnnNnNnnn);
        emptyLayout = findViewById(R.id.oOOooOoOOOooOoOoooo);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openCard(adapter.getItem(position)));
        // Only the keyboard's search action starts a look-up. Other actions return false, so the
        // EditText handles them as usual.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            lookUp(searchInput.getText().toString().trim());
            return true;
        });
    }

    private void lookUp(String keyword) {
        // The caller trims first, so input of only spaces lands here too. No request is sent, and
        // the results already shown stay.
        if (keyword.isEmpty()) {
            return;
        }
        call(completion -> repository.fetchLegalPerson(keyword, completion), result -> {
            // On success, the result is cast straight to LegalPersonInfo, so the repository's
            // success value must be of that type.
            if (ErrorReporter2.isSuccess(result)) {
                showPerson((LegalPersonInfo) result);
            } else {
                showNothing(ResultKt.errorMessage(result));
            }
        });
    }

    private void openCard(CompanyItem item) {
        call(completion -> repository.fetchCompanyBasic(item.getCompanyName(), completion), result -> {
            if (ErrorReporter2.isSuccess(result)) {
                MBCommonActivity.Companion.start(this, (CompanyBasicInfo) result);
            } else {
                Toast.makeText(this, ResultKt.errorMessage(result), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPerson(LegalPersonInfo person) {
        // The name is followed by the company count in brackets; for example, a person with 3
        // companies reads "Name (3)".
        summaryView.setText(person.getName() + " (" + person.getCompanyCount() + ")");
        // The adapter gets its own copy of the companies, so later changes to the person's list do
        // not reach the rows.
        adapter.setNewInstance(new ArrayList<>(person.getCompanies()));
        resultList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void showNothing(String message) {
        // Clearing the summary and the rows keeps a previous person from showing next to the
        // error.
        summaryView.setText("");
        adapter.setNewInstance(new ArrayList<>());
        resultList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs one of the repository's suspend calls on the main thread and hands its plain Result to
     * {@code onResult}, whether the call answers at once or later resumes with it boxed; a call that throws
     * hands on a failed Result.
     */
    private void call(Function1<Continuation<Object>, Object> suspendCall, Consumer<Object> onResult) {
        // The context names the main dispatcher, so a call that suspends resumes there, and
        // onResult can touch views.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object result) {
                // A later resume may carry a KotlinResult wrapper; unboxing it gives the same
                // shape as the immediate path, so the callers test and cast it in one way.
                onResult.accept(result instanceof KotlinResult ? ((KotlinResult<?>) result).unbox() : result);
            }
        };
        Object result;
        // A call that throws before it suspends becomes a failure value. The callers' failure
        // branches then show its message, and the exception does not escape the click handler.
        try {
            result = suspendCall.invoke(completion);
        } catch (Exception e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // COROUTINE_SUSPENDED means the answer comes later through resumeWith. Any other value is
        // already the finished result and is handed on here, so onResult is reached from one path
        // or the other, not both.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            onResult.accept(result);
        }
    }

    /**
     * Starts from the item_company_info layout with an empty list; showPerson and showNothing
     * replace that data on each look-up.
     */
    private static final class CompanyItemAdapter extends BaseQuickAdapter<CompanyItem, BaseViewHolder> {
        CompanyItemAdapter() {
            super(R.layout.item_company_info, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, CompanyItem item) {
            // Each row shows name, legal person, registered capital and status, and the credit
            // code view is hidden in every row.
            holder.setText(R.id.tv_company_name, item.getCompanyName())
                    .setText(R.id.tv_legal_person, item.getLegalPerson())
                    .setText(R.id.tv_register_capital, item.getRegisterCapital())
                    .setText(R.id.tv_company_status, item.getStatus())
                    .setGone(R.id.tv_credit_code, true);
        }
    }
}
