/*
 * Shows the stored wishes in a vertical RecyclerView through one WishAdapter that lives as long as
 * the activity. The list is read again from WishRepository on every resume, so a wish added or
 * changed on another screen appears on return. A tap hands that row's wish id to
 * CombinePreviewActivity.
 */
package cn.jpush.android.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.adapter.WishAdapter;

import unnamed.WishRepository;

/** The wish list, opened from the wish tab's image: every wish (WishAdapter); a tap opens its detail. */
public class PushActivity extends AMapPermissionActivity {
    public static final PushActivity$Companion llLlL11lLlLl11 = new PushActivity$Companion();

    private final WishAdapter adapter = new WishAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wish_list);
        RecyclerView list = findViewById(R.id.wish_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                CombinePreviewActivity.Companion.start(this, adapter.getItem(position).getId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first showing, because onResume
        // always follows onCreate.
        adapter.setList(WishRepository.INSTANCE.getItems(this));
    }
}
