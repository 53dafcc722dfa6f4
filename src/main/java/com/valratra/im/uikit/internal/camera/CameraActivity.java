/*
 * Shows the mine tab's videos twice from one list: onCreate reads the dance videos once through
 * loadDances and hands that same list to a horizontal card row and to a two-column grid.
 * loadDances opens the raw JSON resource, parses it with Gson into a DanceListResponse and maps
 * each DanceItem to a DanceBean, keeping the file's order. Other screens, such as
 * FilePreviewActivity, call it too. Nothing is cached: each call parses the resource again.
 */
package com.valratra.im.uikit.internal.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.google.gson.Gson;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.DanceBean;
import com.zenvezo.entsearch.entity.DanceItem;
import com.zenvezo.entsearch.entity.DanceListResponse;
import com.zenvezo.entsearch.ui.main.adapter.HomeVideoAdapter;
import com.zenvezo.entsearch.ui.main.adapter.VideoGridAdapter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The videos screen of the mine tab: a row of video cards (HomeVideoAdapter) above a grid of videos (VideoGridAdapter). */
public final class CameraActivity extends AMapPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_videos);
        // Read once and passed to both adapters, so the row and the grid show the same videos in
        // the same order.
        List<DanceBean> videos = loadDances(this);

        RecyclerView homeList = findViewById(R.id.rv_home_video);
        // The false is reverseLayout, so the first video sits at the left end of the row.
        homeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HomeVideoAdapter homeAdapter = new HomeVideoAdapter();
        homeList.setAdapter(homeAdapter);
        homeAdapter.setList(videos);

        RecyclerView grid = findViewById(R.id.rv_video_grid);
        // Two columns, filled row by row: five videos make three rows, and the last row holds one
        // card.
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        VideoGridAdapter gridAdapter = new VideoGridAdapter();
        grid.setAdapter(gridAdapter);
        gridAdapter.setList(videos);
    }

    /** The app's dance videos: the DanceListResponse in res/raw/dance_list, as DanceBeans. */
    public static List<DanceBean> loadDances(Context context) {
        // try-with-resources closes the reader, and with it the raw resource stream, whether
        // parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.dance_list), StandardCharsets.UTF_8)) {
            DanceListResponse response = new Gson().fromJson(reader, DanceListResponse.class);
            List<DanceBean> dances = new ArrayList<>();
            for (DanceItem item : response.getList()) {
                dances.add(item.toDanceBean());
            }
            return dances;
        } catch (IOException e) {
            // A read error is rethrown unchecked, so callers need no throws clause; from onCreate
            // it propagates and ends the activity's creation.
            throw new UncheckedIOException(e);
        }
    }
}
