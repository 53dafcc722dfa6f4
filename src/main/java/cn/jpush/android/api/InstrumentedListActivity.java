package cn.jpush.android.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.WishItem;
import com.zenvezo.entsearch.ui.main.popup.AddTagPopup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.PopupDialogs;
import unnamed.WishRepository;

/**
 * The wish editor: opened from the wish tab to make a new wish, or from the wish detail with an edit flag and
 * the wish id to change that wish. The wish text is required; tags are added one at a time (AddTagPopup).
 * Saving stores the wish and returns RESULT_OK.
 */
public class InstrumentedListActivity extends AMapPermissionActivity {
    private final List<String> tags = new ArrayList<>();
    private EditText input;
    private TextView tagsView;
    private WishItem editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wish_editor);
        input = findViewById(R.id.wish_input);
        tagsView = findViewById(R.id.wish_tags);
        // The detail screen passes its edit flag and the wish id under its own (hidden) extra keys.
        if (getIntent().getBooleanExtra(CombinePreviewActivity.DECODED_KEY, false)) {
            long id = getIntent().getLongExtra(CombinePreviewActivity.DECODED_KEY, -1);
            for (WishItem item : WishRepository.INSTANCE.getItems(this)) {
                if (item.getId() == id) {
                    editing = item;
                }
            }
            if (editing == null) {
                Toast.makeText(this, R.string.wish_not_found, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            input.setText(editing.getContent());
            tags.addAll(editing.getTags());
        }
        showTags();
        findViewById(R.id.wish_add_tag).setOnClickListener(v -> new PopupDialogs.PopupBuilder(this)
                .addPopup(new AddTagPopup(this, tag -> {
                    tags.add(tag);
                    showTags();
                    return Unit.INSTANCE;
                }))
                .show());
        findViewById(R.id.wish_save).setOnClickListener(v -> save());
    }

    private void showTags() {
        StringBuilder text = new StringBuilder();
        for (String tag : tags) {
            text.append(text.length() > 0 ? " #" : "#").append(tag);
        }
        tagsView.setText(text);
    }

    private void save() {
        String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.wish_empty_text, Toast.LENGTH_SHORT).show();
            return;
        }
        if (editing != null) {
            WishRepository.INSTANCE.updateItem(this, new WishItem(editing.getId(), content, new ArrayList<>(tags),
                    editing.getCreatedAt(), editing.isCompleted(), editing.getCompletedAt()));
        } else {
            long now = System.currentTimeMillis();
            WishRepository.INSTANCE.addItem(this, new WishItem(now, content, new ArrayList<>(tags), now, false, null));
        }
        Toast.makeText(this, R.string.wish_saved, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
