/*
 * Shows a title and a scrolling list of KnowledgeContentItem rows built from the Intent's title
 * and content extras. onCreate sets the layout, then initViews binds the views and creates the
 * adapter over the shared items list. loadData then fills that list through updateItems and
 * parseItems, and bindListeners wires the back and action buttons. That order is required, because
 * loadData and bindListeners dereference fields that only initViews sets; reading one earlier
 * throws Kotlin's uninitialized-property exception. Every change to items is followed by an
 * adapter notify call, because the adapter reads the same list instance.
 */
package cn.veltelio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.KnowledgeContentItem;
import com.zenvezo.entsearch.ui.main.adapter.KnowledgeDetailAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import unnamed.StringsKt;

public final class WebViewActivity extends AMapPermissionActivity {

    /**
     * Extra keys are decoded once, at class initialization.
     */
    @NotNull public static final String EXTRA_TITLE = decodeString(new byte[]{}, new byte[]{});
    @NotNull public static final String EXTRA_CONTENT = decodeString(new byte[]{}, new byte[]{});

    /**
     * Holds launch, the entry point other code uses to start this activity.
     */
    @NotNull public static final WebViewActivity$Companion Companion = new WebViewActivity$Companion(null);

    /**
     * These view fields stay null until initViews assigns them.
     */
    public ImageView backView;
    public TextView titleView;
    public RecyclerView recyclerView;
    public Button actionButton;
    public KnowledgeDetailAdapter adapter;
    /**
     * This exact list instance is handed to the adapter in initViews, so it is cleared and
     * refilled rather than replaced.
     */
    @NotNull public final List<KnowledgeContentItem> items = new ArrayList();

    // XORs data in place with the repeating key; the class-name terms cancel out.
    public static byte[] xorBytes(byte[] data, byte[] salt) {
        int i = 0;
        int j = 0;
        int l1 = salt.length;
        int l2 = (data.length + WebViewActivity.class.getName().length()) - WebViewActivity.class.getName().length();
        while (i < l2) {
            if (j >= l1) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ salt[j]);
            i++;
            j++;
        }
        return data;
    }

    /**
     * This runs only from the posted task in addItemFromIntent, after an item has been appended,
     * so size() - 1 is the index of the new last row.
     */
    public static final void scrollToBottom(WebViewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        RecyclerView recyclerView = activity.recyclerView;
        // throwUninitializedPropertyAccessException always throws, so the null assignment below
        // never runs and a call made before initViews fails at once.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.smoothScrollToPosition(activity.items.size() - 1);
    }

    /**
     * The clicked view is ignored; any click closes the activity.
     */
    public static final void onBackClicked(WebViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static String decodeString(byte[] data, byte[] salt) {
        return new String(xorBytes(data, salt), StandardCharsets.UTF_8);
    }

    /**
     * Each tap appends exactly one item.
     */
    public static final void onActionClicked(WebViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.addItemFromIntent();
    }

    /**
     * This needs initViews to have run, otherwise both null checks throw. The listeners capture
     * this activity instance.
     */
    public final void bindListeners() {
        ImageView imageView = this.backView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        WebViewActivity activity = this;
        imageView.setOnClickListener((v) -> onBackClicked(activity, v));
        Button button = this.actionButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            button = null;
        }
        button.setOnClickListener((v) -> onActionClicked(activity, v));
    }

    /**
     * Each view is found by id, checked for null and cast. The adapter is built over items and set
     * on the RecyclerView, after the linear layout manager has been installed.
     */
    public final void initViews() {
        View findViewById = findViewById(R.id.i1iiiiIii1iIiiiI);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.backView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.oOOOoooOoOOOOoOoo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, decodeString(new byte[]{}, new byte[]{}));
        this.titleView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.oOoOOOOOoOOoOoo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, decodeString(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.oOoOoOoOooooooOOOo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, decodeString(new byte[]{}, new byte[]{}));
        this.actionButton = (Button) findViewById4;
        this.adapter = new KnowledgeDetailAdapter(this.items);
        RecyclerView recyclerView = this.recyclerView;
        KnowledgeDetailAdapter knowledgeDetailAdapter = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        KnowledgeDetailAdapter knowledgeDetailAdapter2 = this.adapter;
        if (knowledgeDetailAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            knowledgeDetailAdapter = knowledgeDetailAdapter2;
        }
        recyclerView2.setAdapter(knowledgeDetailAdapter);
    }

    /**
     * Reads one extra, with a missing value treated as "". The nested conditional checks four
     * pairs of decoded patterns in order with l1ll1lllL1. If either pattern of the first pair
     * returns true, the last decoded value is used; failing that, the second pair selects the
     * second-to-last, and so on; if no pair matches, the first decoded value is used. The new item
     * is then appended.
     */
    public final void addItemFromIntent() {
        String stringExtra = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
        if (stringExtra == null) {
            stringExtra = "";
        }
        String firstPattern = decodeString(new byte[]{}, new byte[]{});
        String typeHint = !StringsKt.l1ll1lllL1(stringExtra, firstPattern, false, 2, null)
                && !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                ? !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                && !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                ? !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                && !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                ? !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                && !StringsKt.l1ll1lllL1(stringExtra, decodeString(new byte[]{}, new byte[]{}), false, 2, null)
                ? decodeString(new byte[]{}, new byte[]{})
                : decodeString(new byte[]{}, new byte[]{})
                : decodeString(new byte[]{}, new byte[]{})
                : decodeString(new byte[]{}, new byte[]{})
                : decodeString(new byte[]{}, new byte[]{});
        this.items.add(new KnowledgeContentItem(decodeString(new byte[]{}, new byte[]{}), typeHint));
        KnowledgeDetailAdapter knowledgeDetailAdapter = this.adapter;
        if (knowledgeDetailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            knowledgeDetailAdapter = null;
        }
        // Only the new last row is reported, so existing rows are not rebound.
        knowledgeDetailAdapter.notifyItemInserted(this.items.size() - 1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        WebViewActivity activity = this;
        // post queues the scroll on the view's message queue, so it runs after this insertion has
        // been handed to the adapter.
        recyclerView.post(() -> scrollToBottom(activity));
    }

    /**
     * Trimmed lines are walked in order, and blank lines are skipped. Example: "Tip" (3 chars)
     * followed by "Use short names" (15 chars) becomes one item with "Tip" as title, and i
     * advances by 2. A 60-character line, or a short line whose next line is blank or not longer,
     * becomes a single item under a decoded default title.
     */
    public final List<KnowledgeContentItem> parseItems(String raw) {
        List<String> lines = StringsKt.split$default(raw, new String[]{}, false, 0, 6, null);
        ArrayList<KnowledgeContentItem> items = new ArrayList();
        int i = 0;
        while (i < lines.size()) {
            String tryTitle = StringsKt.trim(lines.get(i)).toString();
            if (!(tryTitle.length() > 0)) {
                i++;
            } else {
                // A short line followed by a longer one forms a title/content pair.
                if (tryTitle.length() < 50 && i + 1 < lines.size()) {
                    String next = StringsKt.trim(lines.get(i + 1)).toString();
                    if ((next.length() > 0) && next.length() > tryTitle.length()) {
                        items.add(new KnowledgeContentItem(tryTitle, next));
                        i += 2;
                        continue;
                    }
                }
                items.add(new KnowledgeContentItem(decodeString(new byte[]{}, new byte[]{}), tryTitle));
                i++;
            }
        }
        return items;
    }

    /**
     * A missing title falls back to a decoded default. A missing content extra becomes "", which
     * parseItems handles like any other text.
     */
    public final void loadData() {
        String title = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
        if (title == null) {
            title = decodeString(new byte[]{}, new byte[]{});
        }
        String content = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
        if (content == null) {
            content = "";
        }
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(title);
        updateItems(content);
    }

    /**
     * The list is cleared and refilled in place, not reassigned, so the adapter keeps seeing it.
     * notifyDataSetChanged then redraws all rows, since any number may have changed.
     */
    public final void updateItems(String raw) {
        this.items.clear();
        List<KnowledgeContentItem> parsed = parseItems(raw);
        this.items.addAll(parsed);
        KnowledgeDetailAdapter knowledgeDetailAdapter = this.adapter;
        if (knowledgeDetailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            knowledgeDetailAdapter = null;
        }
        knowledgeDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view.
        setContentView(R.layout.l1lL1lL11l1lLll);
        initViews();
        loadData();
        bindListeners();
    }
}
