/*
 * Robolectric tests that drive MainActivity's wish tab the way a user would. Robolectric only
 * records the activities an app starts, so each helper reads the recorded intent and builds the
 * next activity from it. The tab's wish button starts an editor for a result, the tab's image
 * starts a list, and a list row starts a detail. wishTab must run first because it sets main,
 * which the other helpers read. Wishes are seeded and checked through WishRepository.INSTANCE with
 * the application context.
 */
package com.zenvezo.entsearch.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedListActivity;
import cn.jpush.android.ui.PushActivity;

import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.zenvezo.entsearch.MainTabs;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.WishItem;
import com.zenvezo.entsearch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import unnamed.WishRepository;

/** The wish tab, the wish editor, list and detail, as the main activity joins them. */
@RunWith(RobolectricTestRunner.class)
public class WishPoolTest {
    /**
     * The application context that every test uses to seed and read WishRepository.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by wishTab. addWish, openEditor and openList read it, so a test calls wishTab before any
     * of them.
     */
    private ActivityController<MainActivity> main;

    private View wishTab() {
        // setup() takes the activity through create, start and resume and makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Page index 2 of MainTabs is the wish page, and its view is where every tab lookup
        // starts.
        return MainTabs.open(main.get(), 2).requireView();
    }

    private String count(View tab) {
        return ((TextView) tab.findViewById(R.id.wish_count)).getText().toString();
    }

    private InstrumentedListActivity openEditor(View tab) {
        tab.findViewById(R.id.wish_button).performClick();
        // Reads the editor's intent from the start-for-result record, which addWish relies on when
        // it sends a result back.
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(InstrumentedListActivity.class, intent).setup().get();
    }

    private void addTag(Activity editor, String tag) {
        editor.findViewById(R.id.wish_add_tag).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.tag_input)).setText(tag);
        popup.findViewById(R.id.confirm_button).performClick();
        // An accepted tag closes the popup; the blank-tag test checks that it stays open.
        assertFalse(popup.isShowing());
    }

    private void addWish(View tab, String text, String... tags) {
        InstrumentedListActivity editor = openEditor(tab);
        ((EditText) editor.findViewById(R.id.wish_input)).setText(text);
        for (String tag : tags) {
            addTag(editor, tag);
        }
        editor.findViewById(R.id.wish_save).performClick();
        // Save finishes the editor only for non-blank text; a wish made only of spaces leaves it
        // open.
        assertTrue(editor.isFinishing());
        // receiveResult matches this intent against the one that was started for a result to find
        // the request code, so it must name the same activity class. Main then gets the editor's
        // result code with no data, and the tab's count is checked after it.
        shadowOf(main.get()).receiveResult(new Intent(editor, InstrumentedListActivity.class),
                shadowOf(editor).getResultCode(), null);
    }

    /** Opens the wish list from the tab's image. */
    private RecyclerView openList(View tab) {
        tab.findViewById(R.id.wish_image).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        PushActivity list = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.wish_list);
        // Without a measure and a layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition gives null. 480 by 800 pixels leaves room for the rows
        // these tests read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    private String rowText(RecyclerView rows, int position, int id) {
        // Throws a NullPointerException for a position with no bound row, such as one laid out off
        // screen.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the detail of the first wish from the list. */
    private CombinePreviewActivity openDetail(View tab) {
        RecyclerView rows = openList(tab);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail from the list activity, not from main, so its intent is
        // read from the application's record.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CombinePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void addedWishesWithTagsCountOnTheTabAndShowInTheList() {
        View tab = wishTab();
        // The count starts at "0" and each saved wish adds one, read as text.
        assertEquals("0", count(tab));
        addWish(tab, "See the northern lights", "travel", "winter");
        assertEquals("1", count(tab));
        addWish(tab, "Learn the cello", "music");
        assertEquals("2", count(tab));

        RecyclerView rows = openList(tab);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows follow the order the wishes were saved in. Tags are stored in the order given and
        // shown with a leading "#".
        assertEquals("See the northern lights", rowText(rows, 0, R.id.mnnmMnmMnnnmMnn));
        assertEquals("Learn the cello", rowText(rows, 1, R.id.mnnmMnmMnnnmMnn));
        List<WishItem> stored = WishRepository.INSTANCE.getItems(context);
        assertEquals(Arrays.asList("travel", "winter"), stored.get(0).getTags());
        assertEquals(Arrays.asList("music"), stored.get(1).getTags());
        assertTrue(rowText(rows, 0, R.id.nnNmnmnNmnmnN).contains("#travel"));
    }

    @Test
    public void detailMarksAWishDoneAndUndoesIt() {
        // Seeded before wishTab builds main, so it is the list's first row and the one openDetail
        // opens.
        WishRepository.INSTANCE.addItem(context, new WishItem(1L, "Run a marathon", Arrays.asList("sport"), 1000L, false, null));
        CombinePreviewActivity detail = openDetail(wishTab());
        assertEquals("Run a marathon", ((TextView) detail.findViewById(R.id.mnnmMnmMnnnmMnn)).getText().toString());
        assertEquals("#sport", ((TextView) detail.findViewById(R.id.nnNmnmnNmnmnN)).getText().toString());

        // The same view toggles completion. The first click marks the wish completed with a
        // completedAt greater than 1000L; the second clears the flag and sets completedAt back to
        // null.
        detail.findViewById(R.id.oOoOoooOoooooOoOoOo).performClick();
        WishItem done = WishRepository.INSTANCE.getItems(context).get(0);
        assertTrue(done.isCompleted());
        assertTrue(done.getCompletedAt() > 1000L);
        assertEquals(detail.getColor(R.color.i1iiiiIii1iIiiiI),
                ((TextView) detail.findViewById(R.id.iiIiiIi1iIiI1i11)).getCurrentTextColor());

        detail.findViewById(R.id.oOoOoooOoooooOoOoOo).performClick();
        WishItem undone = WishRepository.INSTANCE.getItems(context).get(0);
        assertFalse(undone.isCompleted());
        assertNull(undone.getCompletedAt());
    }

    @Test
    public void detailDeletesAWishAfterConfirming() {
        WishRepository.INSTANCE.addItem(context, new WishItem(1L, "Plant a tree", Arrays.asList(), 1000L, false, null));
        WishRepository.INSTANCE.addItem(context, new WishItem(2L, "Visit Kyoto", Arrays.asList(), 2000L, false, null));
        View tab = wishTab();
        CombinePreviewActivity detail = openDetail(tab);

        detail.findViewById(R.id.nmnmnmnnNnNnnn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps both wishes.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, WishRepository.INSTANCE.getItems(context).size());

        detail.findViewById(R.id.nmnmnmnnNnNnnn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper, so the delete and the finish have happened
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        List<WishItem> left = WishRepository.INSTANCE.getItems(context);
        assertEquals(1, left.size());
        assertEquals("Visit Kyoto", left.get(0).getContent());
        // Main gets no receiveResult here, so the tab is expected to recount to "1" on resume.
        main.pause().resume();
        assertEquals("1", count(tab));
    }

    @Test
    public void editorRefusesAnEmptyWishAndAnEmptyTag() {
        View tab = wishTab();
        InstrumentedListActivity editor = openEditor(tab);
        ((EditText) editor.findViewById(R.id.wish_input)).setText("   ");
        editor.findViewById(R.id.wish_save).performClick();
        assertFalse(editor.isFinishing());
        assertTrue(WishRepository.INSTANCE.getItems(context).isEmpty());

        editor.findViewById(R.id.wish_add_tag).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.tag_input)).setText("  ");
        popup.findViewById(R.id.confirm_button).performClick();
        // A blank tag keeps the popup open and adds nothing to the tag line. tag_length shows "2"
        // for the two spaces typed.
        assertTrue(popup.isShowing());
        assertEquals("", ((TextView) editor.findViewById(R.id.wish_tags)).getText().toString());
        assertEquals("2", ((TextView) popup.findViewById(R.id.tag_length)).getText().toString());
    }
}
