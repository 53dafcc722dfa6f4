/*
 * The item id arrives as a long extra through Companion.start and is kept in scheduleId. showItem
 * looks that id up again in ScheduleRepository each time it runs: once in onCreate and again after
 * the editor returns RESULT_OK for request 1004. When no item matches, a toast shows and the
 * screen finishes. Delete first asks in an AlertDialog, then removes the item by id and finishes
 * with RESULT_OK.
 */
package com.mbridge.msdk.reward.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ScheduleItem;

import java.text.DateFormat;
import java.util.Date;

import unnamed.ScheduleRepository;

/**
 * The schedule item screen, opened from a row of the schedule tab: shows the item; Edit opens the schedule
 * editor in its edit mode (and shows the item again when it comes back saved); Delete removes the item.
 */
public class MBRewardVideoActivity extends AMapPermissionActivity {
    public static final Companion Companion = new Companion();
    private static final String EXTRA_SCHEDULE_ID = "schedule_id";
    private static final int EDIT_REQUEST_CODE = 1004;

    private long scheduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_detail);
        // Without the extra the id is -1, so showItem finds nothing, unless an item has that id,
        // and the screen closes.
        scheduleId = getIntent().getLongExtra(EXTRA_SCHEDULE_ID, -1);
        findViewById(R.id.schedule_detail_edit).setOnClickListener(v -> openEditor());
        findViewById(R.id.schedule_detail_delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.schedule_delete_message)
                .setPositiveButton(R.string.schedule_delete, (dialog, which) -> delete())
                .setNegativeButton(R.string.schedule_cancel, null)
                .show());
        showItem();
    }

    private void showItem() {
        ScheduleItem item = null;
        // The scan does not stop at a match, so if ids repeat, the last matching item is the one
        // shown.
        for (ScheduleItem candidate : ScheduleRepository.INSTANCE.loadItems(this)) {
            if (candidate.getId() == scheduleId) {
                item = candidate;
            }
        }
        // With no match there is nothing to show. The return keeps the lines below from reading
        // the null item after finish.
        if (item == null) {
            Toast.makeText(this, R.string.schedule_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // One format serves every time on the screen: a medium date with a short time, in the
        // device's default locale.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        String time = format.format(new Date(item.getStartTime()));
        // The end time may be null; only when it is set does the line read "start - end".
        if (item.getEndTime() != null) {
            time += " - " + format.format(new Date(item.getEndTime()));
        }
        ((TextView) findViewById(R.id.schedule_detail_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.schedule_detail_time)).setText(time);
        ((TextView) findViewById(R.id.schedule_detail_remind)).setText(
                getString(R.string.schedule_remind) + " " + format.format(new Date(item.getRemindTime())));
        ((TextView) findViewById(R.id.schedule_detail_kind)).setText((item.getRepeatType() + " " + item.getCategory()).trim());
        ((TextView) findViewById(R.id.schedule_detail_note)).setText(item.getNote());
    }

    private void openEditor() {
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        // The editor reads its edit flag and the item id under its own (hidden) extra keys.
        intent.putExtra(PicturePreviewActivity.decodeString(new byte[]{}, new byte[]{}), true);
        intent.putExtra(PicturePreviewActivity.decodeString(new byte[]{}, new byte[]{}), scheduleId);
        // The request code lets onActivityResult tell this editor's answer apart from any other
        // result.
        startActivityForResult(intent, EDIT_REQUEST_CODE);
    }

    private void delete() {
        ScheduleRepository.INSTANCE.removeById(this, scheduleId);
        Toast.makeText(this, R.string.schedule_deleted, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a screen that started this one for a result that the item is gone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved edit reloads the item; a cancelled editor leaves the shown values as they
        // were.
        if (requestCode == EDIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showItem();
        }
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /** Opens the schedule item {@code id}. */
        public void start(Context context, long id) {
            context.startActivity(new Intent(context, MBRewardVideoActivity.class).putExtra(EXTRA_SCHEDULE_ID, id));
        }
    }
}
