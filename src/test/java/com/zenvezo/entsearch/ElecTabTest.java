/*
 * Robolectric tests for the electricity tab, which is tab index 3 of the main activity. Most tests
 * build the main activity, open the tab through MainTabs, click one of the tab's views and take
 * the started intent from the activity's shadow. start() then checks that intent's target class
 * and builds that screen from it. Lists are read only after row() has forced a layout pass. The
 * record tests work through RecordCache and expect it to hold nothing when they begin.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.video.js.activity.AbstractJSActivity;
import com.umeng.message.component.UmengNotificationClickActivity;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;
import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.zenvezo.entsearch.entity.ElecGuideItem;
import com.zenvezo.entsearch.entity.ElecPriceItem;
import com.zenvezo.entsearch.entity.RecordItem;
import com.zenvezo.entsearch.ui.main.MainActivity;
import com.zenvezo.entsearch.ui.main.fragment.ElecFragment;
import com.zenvezo.entsearch.views.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import unnamed.RecordCache;

@RunWith(RobolectricTestRunner.class)
public class ElecTabTest {

    /** Opens the electricity tab of the main activity and clicks the view {@code id}; returns what it started. */
    private static Intent clickOnElecTab(int id) {
        // setup() runs the activity through create, start and resume, so the tab strip exists
        // before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = openElecTab(main);
        tab.requireView().findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue. It returns
        // null when the click started nothing, and start() then fails at getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Fragment openElecTab(MainActivity main) {
        Fragment tab = MainTabs.open(main, 3);
        assertTrue(tab instanceof ElecFragment);
        return tab;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Comparing the class name first makes a wrong destination fail as a plain assertion
        // before any screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so the screen's views are attached as on a device.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView binds view holders only during layout, so the list is measured and laid
        // out first. It is exactly 1080 px wide and at most 8000 px tall, enough for the rows
        // these tests read. findViewHolderForAdapterPosition returns null for a position that was
        // not laid out, and text() would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void priceTableOpensFromTheTabAndShowsNumberedAlternatingRows() {
        CombineWebViewActivity prices = start(CombineWebViewActivity.class, clickOnElecTab(R.id.oOoOoOoOoOOoOoOooOoOO));
        RecyclerView list = prices.findViewById(R.id.nnNnnNnNnnNnnnNnNn);
        assertEquals(0, list.getAdapter().getItemCount()); // the inline price list is hidden (empty)

        // The items go straight into the screen's adapter field, giving positions 0 and 1.
        prices.adapter.setItems(Arrays.asList(new ElecPriceItem("A", "0.50"), new ElecPriceItem("B", "0.61")));
        RecyclerView.ViewHolder second = row(list, 1);
        // The index column shows the position plus one, so position 1 reads "2".
        assertEquals("2", text(second, R.id.tv_index));
        assertEquals("B", text(second, R.id.tv_region));
        assertEquals("0.61", text(second, R.id.tv_price));
        // Position 1, an odd position, must be built from the bg_elec_price_odd drawable.
        assertEquals(R.drawable.bg_elec_price_odd,
                shadowOf(second.itemView.findViewById(R.id.price_row).getBackground()).getCreatedFromResId());
        // Clicking this view must finish the screen.
        prices.findViewById(R.id.i1iiiiIii1iIiiiI).performClick();
        assertTrue(prices.isFinishing());
    }

    @Test
    public void usageScreenShowsTheAppsElectricityData() {
        MBBaseActivity usage = start(MBBaseActivity.class, clickOnElecTab(R.id.oOOOOOoOOooOOoOOo));
        RecyclerView prices = usage.findViewById(R.id.elec_usage_prices);
        RecyclerView appliances = usage.findViewById(R.id.elec_usage_appliances);
        RecyclerView tips = usage.findViewById(R.id.elec_usage_tips);
        // The test adds no items here, so these counts are whatever the screen loads on its own:
        // 32 prices, 10 appliances and 4 tips.
        assertEquals(32, prices.getAdapter().getItemCount());
        assertEquals(10, appliances.getAdapter().getItemCount());
        assertEquals(4, tips.getAdapter().getItemCount());
        // The price rows use the same ids and numbering as the price table, so the first row shows
        // index "1".
        RecyclerView.ViewHolder first = row(prices, 0);
        assertEquals("1", text(first, R.id.tv_index));
        assertEquals("上海", text(first, R.id.tv_region));
        assertEquals("0.617", text(first, R.id.tv_price));
        // Each list gets its own layout pass through row(); position 1 is the second appliance.
        assertEquals("冰箱", text(row(appliances, 1), R.id.tv_appliance));
        assertTrue(text(row(tips, 0), R.id.tv_content).length() > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void guideRowOpensTheGuidePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = openElecTab(main);
        RecyclerView guides = tab.requireView().findViewById(R.id.i1i1iiIiI1iIii);
        assertEquals(0, guides.getAdapter().getItemCount()); // the inline guide list is hidden (empty)

        // a guide row as the list would hold it
        ((BaseQuickAdapter<ElecGuideItem, ?>) guides.getAdapter()).setList(Arrays.asList(
                new ElecGuideItem("Meter", R.drawable.elec_back, "tips", "http://localhost/guide.html")));
        // After setList, the single guide row sits at position 0.
        RecyclerView.ViewHolder guide = row(guides, 0);
        assertEquals("Meter", text(guide, R.id.tv_guide_title));
        // A click on the row's item view itself, not on a child view, starts the guide page.
        guide.itemView.performClick();
        AbstractJSActivity page = start(AbstractJSActivity.class, shadowOf(main).getNextStartedActivity());

        // ElecFragment puts the title and the url under one hidden key (""): the url, put last, is what it holds
        assertEquals("http://localhost/guide.html", ((TextView) page.findViewById(R.id.oOOOoooOoOOOOoOoo)).getText().toString());
        CustomWebView web = page.findViewById(R.id.elec_guide_web);
        // The custom web view holds the real WebView as child 0, and its shadow records the last
        // URL passed to loadUrl.
        assertEquals("http://localhost/guide.html", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void recordsBlockOpensTheElectricityRecordsAndReloadsWhenTheFormSaves() {
        Intent intent = clickOnElecTab(R.id.mmMmnmMmMmMmnnmm);
        UmengNotificationClickActivity records = start(UmengNotificationClickActivity.class, intent);
        RecyclerView list = records.findViewById(R.id.elec_records_list);
        // Before any record is saved, the list has no items and the empty-state view shows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.elec_records_empty).getVisibility());

        records.findViewById(R.id.elec_records_add).performClick();
        // The add button starts the form for a result, so the intent is read from the for-result
        // queue and not from getNextStartedActivity.
        Intent form = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(VideoPreviewActivity.class.getName(), form.getComponent().getClassName());

        // the form saved a record of the list's type and finished with RESULT_OK
        RecordCache.INSTANCE.saveRecord(records, new RecordItem(1L, "", "Home", "2024-05", "61.5", "120"));
        // Delivering RESULT_OK for the form's intent makes the screen reload from RecordCache,
        // which now holds the one record saved just above. The empty view then goes GONE.
        shadowOf(records).receiveResult(form, Activity.RESULT_OK, null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.elec_records_empty).getVisibility());
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("Home", text(first, R.id.l1111l111lL1));
        assertEquals("61.5", text(first, R.id.mmMmMnnmnnmMnnm));
        // The record's last value "120" is shown with the unit 度 for this record type; the water
        // test below gets 吨 instead.
        assertEquals("120度", text(first, R.id.nmmmnNnNnnmnnNm));
    }

    @Test
    public void recordsOfTheOtherTypeShowTons() {
        Context context = RuntimeEnvironment.getApplication();
        RecordCache.INSTANCE.saveRecord(context, new RecordItem(2L, "water", "Home", "2024-06", "30", "12"));
        // The records screen takes the record type from this extra, and "water" selects the tons
        // unit.
        Intent intent = new Intent(context, UmengNotificationClickActivity.class).putExtra("", "water");
        UmengNotificationClickActivity records = start(UmengNotificationClickActivity.class, intent);
        RecyclerView list = records.findViewById(R.id.elec_records_list);
        // "12", the last value of the water record, shows as "12吨".
        assertEquals("12吨", text(row(list, 0), R.id.nmmmnNnNnnmnnNm));
    }

    @Test
    public void recordFormStopsAtTheUnitCheck() {
        UmengNotificationClickActivity records = start(UmengNotificationClickActivity.class,
                clickOnElecTab(R.id.mmMmnmMmMmMmnnmm));
        records.findViewById(R.id.elec_records_add).performClick();
        VideoPreviewActivity form = start(VideoPreviewActivity.class,
                shadowOf(records).getNextStartedActivityForResult().intent);

        form.findViewById(R.id.l1111l111lL1).performClick(); // the unit picker (its unit list is hidden, empty)
        // The dialog opens but is dismissed with no unit chosen, so the form is submitted with
        // both numbers filled and no unit.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.mnmmMmMmnmMmmmMmM)).setText("61.5");
        ((EditText) form.findViewById(R.id.llL1lLlL1l11ll1)).setText("120");
        // Saving without a unit must show a toast, keep the form open and write nothing to the
        // cache, as the three checks below confirm.
        form.findViewById(R.id.mnnmMmMmnnmMmMmmM).performClick();

        assertNotNull(ShadowToast.getLatestToast()); // "choose a unit" (its text is hidden)
        assertFalse(form.isFinishing());
        assertTrue(RecordCache.INSTANCE.loadRecords(form, "").isEmpty());
    }

    @Test
    public void recordCacheKeepsEachRecordWithItsType() {
        Context context = RuntimeEnvironment.getApplication();
        RecordCache.INSTANCE.saveRecord(context, new RecordItem(1L, "", "Home", "2024-05", "61.5", "120"));
        RecordCache.INSTANCE.saveRecord(context, new RecordItem(2L, "water", "Home", "2024-05", "30", "12"));
        List<RecordItem> electricity = RecordCache.INSTANCE.loadRecords(context, "");
        List<RecordItem> water = RecordCache.INSTANCE.loadRecords(context, "water");
        // The preference keys that would keep the two types apart are hidden (both ""), so both types share one list.
        assertEquals(2, electricity.size());
        // Both loads read the same list, so the two results are equal element by element whatever
        // type was asked for.
        assertEquals(electricity, water);
        // Records keep their save order: the water record, saved second, is at index 1.
        assertEquals(new RecordItem(2L, "water", "Home", "2024-05", "30", "12"), water.get(1));

        // One clear removes the records of every type.
        RecordCache.INSTANCE.clearRecords(context);
        assertTrue(RecordCache.INSTANCE.loadRecords(context, "water").isEmpty());
    }
}
