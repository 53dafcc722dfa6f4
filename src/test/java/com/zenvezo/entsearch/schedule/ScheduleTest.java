/*
 * Exercises the schedule tab at index 1 of the main activity. It covers adding items through the
 * editor, listing them by start time, posting reminders, and viewing, editing and deleting an
 * item. It also covers the editor's refusal of an empty title and its exit check. Items live in
 * ScheduleRepository, which the tests read and sometimes write directly, to set up a case or to
 * replace an editor round trip. The main controller is kept so tests can pause and resume it,
 * since resuming reloads the tab and posts due reminders; editor results are handed back by hand
 * with receiveResult.
 */
package com.zenvezo.entsearch.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.zenvezo.entsearch.MainTabs;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ScheduleItem;
import com.zenvezo.entsearch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleRepository;

/** The schedule tab, the editor it opens, the item screen and the reminders, as the main activity joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * The application context that every repository call uses, so the tests and the screens read
     * the same stored items.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can cycle pause and resume, and can reach main's shadow for started intents
     * and results.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds a new main activity on each call and returns the root view of the tab opened at index
     * 1.
     */
    private View scheduleTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return MainTabs.open(main.get(), 1).requireView();
    }

    /** Taps the tab's add button and saves a new item titled {@code title} in the editor it opens. */
    private PicturePreviewActivity addThroughEditor(View tab, String title) {
        // The add button must start the editor for a result. getNextStartedActivityForResult gives
        // null if the editor was started plainly, and the next line would then throw.
        tab.findViewById(R.id.iiIiIiIiiIiiIiI111).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(PicturePreviewActivity.class.getName(), intent.getComponent().getClassName());
        PicturePreviewActivity editor = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.i1ii11i1i11i1)).setText(title);
        // Saving with a title finishes the editor. Its result code is then passed back to main
        // with the same intent, and that result is what makes the tab add the new row.
        editor.findViewById(R.id.nnNmnNnnNnnNmmnn).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(main.get()).receiveResult(intent, shadowOf(editor).getResultCode(), null);
        return editor;
    }

    private String rowTitle(RecyclerView list, int position) {
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null. A 480 by 800 area leaves room for
        // the few rows these tests add.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.llLlLlLlLllllLlLlL)).getText().toString();
    }

    @Test
    public void addedItemsShowSortedByStartTimeAndRemindOnce() {
        View tab = scheduleTab();
        // Before any item exists, the tab shows this view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.oOOooOoOOOooOoOoooo).getVisibility());
        addThroughEditor(tab, "Dentist");
        // The end time shows as not set and was never picked: none is stored.
        assertNull(ScheduleRepository.INSTANCE.loadItems(context).get(0).getEndTime());
        // An item stored earlier that starts two days before: the tab lists it first.
        long start = ScheduleRepository.INSTANCE.loadItems(context).get(0).getStartTime() - 2 * 86_400_000L;
        // Start, reminder and creation times all sit two days back, which is 2 × 86,400,000 =
        // 172,800,000 ms. The reminder is therefore already due. The item goes straight into the
        // repository, not through the editor.
        ScheduleRepository.INSTANCE.addItem(context, new ScheduleItem(7L, "Train", start, null, start, false, start, "", "", "", 0));
        addThroughEditor(tab, "Gym");

        RecyclerView list = tab.findViewById(R.id.iiIiIiI1iIiiIiI1iIi);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount()); // one day header (the day pattern is hidden) + 3 rows
        // Rows follow the start times, not the order the items were added in.
        List<ScheduleItem> byStart = new ArrayList<>(ScheduleRepository.INSTANCE.loadItems(context));
        // Sorts a copy by start time to get the expected order. Train was added second but must
        // come first.
        byStart.sort((a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
        assertEquals("Train", byStart.get(0).getTitle());
        // Rows are read from position i + 1 because position 0 holds the day header.
        for (int i = 0; i < 3; i++) {
            assertEquals(byStart.get(i).getTitle(), rowTitle(list, i + 1));
        }

        // Back on the tab, every item whose reminder time has come is notified once.
        main.pause().resume();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(3, shadowOf(manager).getAllNotifications().size());
        // A second resume must post nothing new, since each item now has a nonzero last-notified
        // time, which the loop below checks.
        main.pause().resume();
        assertEquals(3, shadowOf(manager).getAllNotifications().size());
        for (ScheduleItem item : ScheduleRepository.INSTANCE.loadItems(context)) {
            assertTrue(item.getLastNotified() > 0);
        }
    }

    @Test
    public void itemScreenShowsEditsAndDeletesTheItem() {
        View tab = scheduleTab();
        addThroughEditor(tab, "Dentist");
        RecyclerView list = tab.findViewById(R.id.iiIiIiI1iIiiIiI1iIi);
        // Called only for its layout side effect, so that row 1 has a view holder to click.
        rowTitle(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<MBRewardVideoActivity> screen = Robolectric.buildActivity(MBRewardVideoActivity.class, open).setup();
        MBRewardVideoActivity detail = screen.get();
        assertEquals("Dentist", ((TextView) detail.findViewById(R.id.schedule_detail_title)).getText().toString());

        // Edit starts the editor for a result. Instead of driving the editor, the test writes the
        // change into the repository and returns RESULT_OK. The screen must therefore reload the
        // item from the repository when the result arrives.
        detail.findViewById(R.id.schedule_detail_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PicturePreviewActivity.class.getName(), edit.getComponent().getClassName());
        ScheduleItem item = ScheduleRepository.INSTANCE.loadItems(context).get(0);
        // The copy keeps the id, the times and the creation time, and changes only the title and
        // the note.
        ScheduleRepository.INSTANCE.updateItem(context, item.copy(item.getId(), "Dentist 10:30", item.getStartTime(),
                item.getEndTime(), item.getRemindTime(), false, item.getCreatedAt(), "", "", "bring the card", 0));
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("Dentist 10:30", ((TextView) detail.findViewById(R.id.schedule_detail_title)).getText().toString());
        assertEquals("bring the card", ((TextView) detail.findViewById(R.id.schedule_detail_note)).getText().toString());

        detail.findViewById(R.id.schedule_detail_delete).performClick();
        // Delete asks for confirmation first, and the positive button confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The deletion's follow-up work runs on the main looper. The looper is idled so the checks
        // see the screen finishing and storage empty.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isFinishing());
        assertTrue(ScheduleRepository.INSTANCE.loadItems(context).isEmpty());
        // Resuming main reloads the tab, which shows the empty view again.
        main.pause().resume();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.oOOooOoOOOooOoOoooo).getVisibility());
    }

    @Test
    public void editorRefusesAnEmptyTitleAndAsksBeforeLeaving() {
        // Built without an intent, so the editor works on a new item.
        PicturePreviewActivity editor = Robolectric.buildActivity(PicturePreviewActivity.class).setup().get();
        // This view opens the repeat-choice dialog.
        editor.findViewById(R.id.i1i1iIiIiiI1iii).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertTrue(repeat.isShowing());
        // The repeat choices are hidden strings: the list is empty.
        assertEquals(0, ((RecyclerView) repeat.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        repeat.dismiss();

        ((EditText) editor.findViewById(R.id.llLlL111111lL1)).setText("only a note");
        // Only the note is filled. Saving with an empty title leaves the editor open and stores
        // nothing.
        editor.findViewById(R.id.nnNmnNnnNnnNmmnn).performClick();
        assertFalse(editor.isFinishing());
        assertTrue(ScheduleRepository.INSTANCE.loadItems(context).isEmpty());

        // Leaving asks first: cancel closes the popup and keeps the editor open, while exit
        // finishes the editor.
        editor.findViewById(R.id.mnmMnnmmnnnnn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.mnmMnnmmnnnnn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void itemScreenForAMissingItemCloses() {
        // Opens the item screen for an id that no stored item has. The start comes from the
        // application context, so the intent is taken from the application's shadow.
        MBRewardVideoActivity.Companion.start(context, 42L);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MBRewardVideoActivity detail = Robolectric.buildActivity(MBRewardVideoActivity.class, open).setup().get();
        // The screen finishes itself during setup when the item is missing, and storage stays
        // empty.
        assertTrue(detail.isFinishing());
        List<ScheduleItem> none = ScheduleRepository.INSTANCE.loadItems(context);
        assertTrue(none.isEmpty());
    }
}
