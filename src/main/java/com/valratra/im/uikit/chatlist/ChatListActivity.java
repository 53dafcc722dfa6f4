/*
 * Shows a search box, a back button and a result list, and runs a company search for the typed
 * text. Setup in onCreate must run in order: initViews fills the view fields, initRecyclerView
 * attaches the adapter, then bindListeners wires the back button and the keyboard search action. A
 * search trims the text and launches SearchCompanyAction on the lifecycle scope, which asks the
 * shared repository and then calls back through the static helpers. Those helpers either fill the
 * adapter and show the list, or clear it and show the empty view. Tapping a row passes that row's
 * item to ImagePreviewActivity.
 */
package com.valratra.im.uikit.chatlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.ui.main.adapter.CompanyInfoAdapter;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.BuildersKt;
import unnamed.CollectionUtilsKt;
import unnamed.CompanyRepository;
import unnamed.ContinuationLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineIntrinsics;
import unnamed.ErrorReporter2;
import unnamed.ExceptionFormatter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.StringsKt;
import unnamed.SyntheticDefaultsMarker;
import kotlin.Unit;

public final class ChatListActivity extends AMapPermissionActivity {
    // XORs the buffer in place with the repeating key.
    public static byte[] xorBytes(byte[] chunk, byte[] key) {
        final int size = chunk.length;
        final int width = key.length;
        int cursor = 0;
        int slot = 0;
        // The class-name lengths are added and then subtracted, so they cancel and the loop runs
        // once per byte of the buffer.
        while (cursor < size + ChatListActivity.class.getName().length() - ChatListActivity.class.getName().length()) {
            // The key index wraps, so a 3-byte key covers a 7-byte buffer as indices
            // 0,1,2,0,1,2,0. An empty key with a non-empty buffer fails on the array index here.
            if (slot >= width) {
                slot = 0;
            }
            // The caller's array is changed in place. Applying the same key a second time restores
            // the original bytes.
            chunk[cursor] ^= key[slot];
            cursor++;
            slot++;
        }
        return chunk;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor exists only so the static companion
         * field can be built with null.
         */
        public Companion(SyntheticDefaultsMarker marker) {
            this();
        }

        /**
         * Decodes the bytes as UTF-8 after XORing them in place, so the passed array is
         * overwritten.
         */
        public static String decodeString(byte[] array, byte[] seed) {
            return new String(xorBytes(array, seed), StandardCharsets.UTF_8);
        }

        // XORs the buffer in place with the repeating key.
        public static byte[] xorBytes(byte[] value, byte[] mask) {
            final int length = value.length;
            final int keySize = mask.length;
            int cursor = 0;
            int keyIndex = 0;
            while (cursor < length + Companion.class.getName().length() - Companion.class.getName().length()) {
                if (keyIndex >= keySize) {
                    keyIndex = 0;
                }
                value[cursor] ^= mask[keyIndex];
                cursor++;
                keyIndex++;
            }
            return value;
        }

        /**
         * Fails fast on a null context, then starts this activity with an explicit intent that
         * carries no extras.
         */
        public final void launch(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, ChatListActivity.class);
            context.startActivity(intent);
        }

    }

    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * These fields are null until initViews and initRecyclerView have run, so any method that
     * reads them must run after onCreate.
     */
    public /* lateinit */ ImageView backButton;
    public /* lateinit */ RecyclerView recyclerView;
    public /* lateinit */ LinearLayout emptyView;
    public /* lateinit */ EditText searchEditText;
    public /* lateinit */ CompanyInfoAdapter adapter;
    /**
     * The repository instance is fetched once, when the activity object is constructed, and is
     * used for every search.
     */
    @NotNull
    public final CompanyRepository repository = CompanyRepository.Companion.getInstance();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define all four ids read in initViews, or findViewById returns null and
        // the later setup calls fail.
        setContentView(R.layout.oOOoOooOOOOoOoOOooOo);
        initViews();
        initRecyclerView();
        bindListeners();
    }

    public final void initViews() {
        backButton = findViewById(R.id.i1iiiiIii1iIiiiI);
        searchEditText = findViewById(R.id.oOooOoOOoOOoOOOoo);
        recyclerView = findViewById(R.id.nmmmnNnnnNnNnnn);
        emptyView = findViewById(R.id.oOOooOoOOOooOoOoooo);
    }

    public final void initRecyclerView() {
        // The adapter starts without data. Rows are supplied later through setNewData.
        adapter = new CompanyInfoAdapter(null, 1, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The position passed to the listener indexes the adapter's current data, which
        // onItemClick reads.
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick(ChatListActivity.this, holder, view, position));
    }

    public static final void onBackClick(ChatListActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, decodeString(new byte[]{}, new byte[]{}));
        this$0.finish();
    }

    /**
     * Only the keyboard's search action is handled. Returning true consumes it, and returning
     * false leaves other actions and key events to default handling.
     */
    public static final boolean onSearchEditorAction(ChatListActivity self, TextView item, int x, KeyEvent y) {
        Intrinsics.checkNotNullParameter(self, decodeString(new byte[]{}, new byte[]{}));
        if (x == EditorInfo.IME_ACTION_SEARCH) {
            EditText editText = self.searchEditText;
            if (editText == null) {
                // The helper throws, so the null assignment is never reached and only satisfies
                // flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                editText = null;
            }
            // Surrounding whitespace is trimmed before checking: "  acme " searches "acme", while
            // "   " becomes empty and shows the toast instead.
            String text = StringsKt.trim(editText.getText().toString()).toString();
            boolean condition = text.length() > 0;
            if (condition) {
                self.searchCompany(text);
            } else {
                Toast.makeText(self,
                        decodeString(new byte[]{}, new byte[]{}),
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    public final void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                onBackClick(ChatListActivity.this, it);
            }
        });
        // The lambda argument order is the view, the action id, then the key event, matching
        // onSearchEditorAction.
        searchEditText.setOnEditorActionListener((data, target, channel) -> onSearchEditorAction(ChatListActivity.this, data, target, channel));
    }

    public static String decodeString(byte[] buffer, byte[] token) {
        return new String(xorBytes(buffer, token), StandardCharsets.UTF_8);
    }

    /**
     * Each call launches an independent coroutine tied to the activity's lifecycle, and it is
     * cancelled when the activity is destroyed. An earlier search still in flight is not
     * cancelled, so whichever finishes last sets the list.
     */
    public final void searchCompany(String value) {
        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);
        // The mask 3 leaves the context and start-mode arguments at their defaults.
        BuildersKt.launch$default(coroutineScope, null, null, new SearchCompanyAction(this, value, null), 3, null);
    }

    /**
     * These static bridges let SearchCompanyAction reach the repository and the two display
     * methods on its captured activity.
     */
    public static final CompanyRepository getRepository(ChatListActivity account) {
        return account.repository;
    }

    public static final void publishSearchResults(ChatListActivity host, List<CompanyBasicInfo> payload) {
        host.showSearchResults(payload);
    }

    public static final void notifyEmptyResults(ChatListActivity account) {
        account.showEmptyResults();
    }

    public static final void onItemClick(ChatListActivity self, BaseQuickAdapter<?, ?> context, View anchor, int slot) {
        Intrinsics.checkNotNullParameter(self, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(anchor, decodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter<?, ?> source = self.adapter;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            source = null;
        }
        // The item is cast to CompanyBasicInfo, which relies on the adapter holding only results
        // from showSearchResults.
        CompanyBasicInfo context2 = (CompanyBasicInfo) (source.getItem(slot));
        ImagePreviewActivity.companion.start(self, context2);
    }

    /**
     * Replaces the adapter data with the results, then shows the list and hides the empty view, so
     * only one of the two is ever visible.
     */
    public final void showSearchResults(List<CompanyBasicInfo> payload) {
        Iterable target = payload;
        adapter.setNewData(CollectionUtilsKt.toMutableList((Collection) target));
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Clearing the adapter ensures no rows from an earlier search remain behind the empty view.
     */
    public final void showEmptyResults() {
        adapter.setNewData(new ArrayList<CompanyBasicInfo>());
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A resumable state machine for one search. The label field records where invokeSuspend
     * continues after the repository call suspends.
     */
    static final class SearchCompanyAction extends ContinuationLambda
            implements Function2<CoroutineScope,
            Continuation<? super Unit>,
            Object> {

        public int label;
        @NotNull
        public final ChatListActivity activity;
        @NotNull
        public final String query;

        @Nullable
        @Override
        public final Object invoke(@NotNull CoroutineScope value, @Nullable Continuation<? super Unit> parameter) {
            // Each invocation builds a fresh instance through create, so its label starts at 0 and
            // it runs from the beginning.
            return ((SearchCompanyAction) (Object) create(value, parameter)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * The arity 2 matches the scope and continuation that invoke takes.
         */
        public SearchCompanyAction(ChatListActivity activity, String message, Continuation<? super SearchCompanyAction> value) {
            super(2, (Continuation) value);
            this.activity = activity;
            this.query = message;
        }

        public static String decodeString(byte[] payload, byte[] mask) {
            return new String(xorBytes(payload, mask), StandardCharsets.UTF_8);
        }

        // XORs the buffer in place with the repeating key.
        public static byte[] xorBytes(byte[] buffer, byte[] token) {
            final int total = buffer.length;
            final int width = token.length;
            int cursor = 0;
            int pointer = 0;
            while (cursor < total + SearchCompanyAction.class.getName().length() - SearchCompanyAction.class.getName().length()) {
                if (pointer >= width) {
                    pointer = 0;
                }
                buffer[cursor] ^= token[pointer];
                cursor++;
                pointer++;
            }
            return buffer;
        }

        @NotNull
        @Override
        public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> target) {
            // The new instance carries the same activity and query, plus the given completion to
            // resume when it finishes.
            return (Continuation<Unit>) (Continuation) (new SearchCompanyAction(activity, query, (Continuation) target));
        }

        // Label 0 starts the search; label 1 resumes with the suspended search result.
        @Nullable
        @Override
        public final Object invokeSuspend(@NotNull Object value) {
            Object coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
            switch (label) {
                case 0: {
                    ExceptionFormatter.throwOnFailure(value);
                    try {
                        CompanyRepository repository = ChatListActivity.getRepository(activity);
                        String keyword = query;
                        // The label is set before the call, so that a suspended call resumes into
                        // case 1 rather than repeating the search.
                        label = 1;
                        // The mask 6 leaves the two middle parameters at their defaults. The call
                        // returns either the suspension marker or an immediate result.
                        Object searchResult = CompanyRepository.searchCompaniesDefault(repository, keyword, null, null, this, 6, null);
                        if (searchResult == coroutineSuspended) return coroutineSuspended;
                        value = searchResult;
                    } catch (Exception e) {
                        Toast.makeText(activity,
                                decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ChatListActivity.notifyEmptyResults(activity);
                        return Unit.INSTANCE;
                    }
                    break;
                }
                case 1: {
                    try {
                        // If the resumed value carries a failure, it is rethrown here and handled
                        // by the catch below.
                        ExceptionFormatter.throwOnFailure(value);
                        value = ((ErrorReporter2) value).unboxValue();
                    } catch (Exception e) {
                        Toast.makeText(activity,
                                decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ChatListActivity.notifyEmptyResults(activity);
                        return Unit.INSTANCE;
                    }
                    break;
                }
                default: {
                    // Reached only if invokeSuspend is called again after the machine has
                    // finished.
                    throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                }
            }
            try {
                ChatListActivity activity = ChatListActivity.SearchCompanyAction.this.activity;
                Object result = value;
                // On success, a non-empty list fills the adapter and an empty list shows the empty
                // view: three results show three rows, while zero results show the empty view.
                if (ErrorReporter2.isSuccess(result)) {
                    List<CompanyBasicInfo> list = (List<CompanyBasicInfo>) result;
                    if (!list.isEmpty()) {
                        ChatListActivity.publishSearchResults(activity, list);
                    } else {
                        ChatListActivity.notifyEmptyResults(activity);
                    }
                }
                ChatListActivity activity2 = ChatListActivity.SearchCompanyAction.this.activity;
                // Success and failure exclude each other, so at most one of these two blocks acts.
                // A failure shows its message, or a fallback if the message is null, and then
                // clears the list.
                Throwable throwable = ErrorReporter2.exceptionOrNull(value);
                if (throwable != null) {
                    String msg = throwable.getMessage();
                    if (msg == null) {
                        msg = decodeString(new byte[]{}, new byte[]{});
                    }
                    Toast.makeText(activity2, msg, Toast.LENGTH_SHORT).show();
                    ChatListActivity.notifyEmptyResults(activity2);
                }
            } catch (Exception e) {
                Toast.makeText(ChatListActivity.SearchCompanyAction.this.activity,
                        decodeString(new byte[]{}, new byte[]{}),
                        Toast.LENGTH_SHORT).show();
                ChatListActivity.notifyEmptyResults(ChatListActivity.SearchCompanyAction.this.activity);
            }
            return Unit.INSTANCE;
        }
    }
}
