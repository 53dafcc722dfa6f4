/*
 * Walks the company features from the main activity to each result screen, against the server that
 * useStandInServer starts. The journeys are: search to change records, search to shareholders, the
 * main search box to the full profile, legal-person lookup to a contact card and its share
 * chooser, and the knowledge reader. Each step takes the intent the previous activity started and
 * builds that activity from it through CompanyScreens.next, so a wrong target class fails at once.
 * Answers arrive on other threads, so every check on a list first waits through await for the
 * expected row count.
 */
package com.zenvezo.entsearch.company;

import static com.zenvezo.entsearch.company.CompanyScreens.await;
import static com.zenvezo.entsearch.company.CompanyScreens.clickRow;
import static com.zenvezo.entsearch.company.CompanyScreens.next;
import static com.zenvezo.entsearch.company.CompanyScreens.rowText;
import static com.zenvezo.entsearch.company.CompanyScreens.rows;
import static com.zenvezo.entsearch.company.CompanyScreens.text;
import static com.zenvezo.entsearch.company.CompanyScreens.typeAndSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DActivity;
import cn.veltelio.WebViewActivity;

import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.valratra.im.uikit.base.BaseActivity;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company jobs, from the main activity's enterprise tab, against the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class CompanyLookupTest {
    /**
     * Built fresh in setUp for each test; every journey starts from this activity.
     */
    private MainActivity main;

    /**
     * Picks the server first, so the repository the screens create points at it. Then it waits
     * until the entry view exists, because the tests click views on main straight away.
     */
    @Before
    public void setUp() throws Exception {
        CompanyScreens.useStandInServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.iiIiiiiIiIiIi1iiI) != null);
    }

    @Test
    public void searchThenChangeRecords() {
        main.findViewById(R.id.iiIiiiiIiIiIi1iiI).performClick();
        DActivity search = next(main, DActivity.class);
        RecyclerView results = search.findViewById(R.id.nmmmnNnnnNnNnnn);
        EditText input = search.findViewById(R.id.oOooOoOOoOOoOOOoo);

        // The lowercase query still returns the two matching rows, so the search must ignore case.
        typeAndSearch(input, "hollowbrook");
        await(() -> rows(results) == 2);
        assertEquals("Hollowbrook Tea Trading Co., Ltd.", rowText(results, 0, R.id.tv_company_name));
        assertEquals("Tobin Marsh", rowText(results, 1, R.id.tv_legal_person));

        // The same box and list are reused. Waiting for one row is what waits for the new answer
        // to replace the two old rows.
        typeAndSearch(input, "Quillfern");
        await(() -> rows(results) == 1);
        assertEquals("91440300QF00000033", rowText(results, 0, R.id.tv_credit_code));

        // The click starts the change-record screen for row 0's company. The first record is then
        // checked field by field: date, changed item and new value.
        clickRow(results, 0);
        BaseActivity changes = next(search, BaseActivity.class);
        RecyclerView records = changes.findViewById(R.id.iiIiIiiiIi111);
        await(() -> rows(records) == 3);
        assertEquals("Quillfern Robotics Co., Ltd.", text(changes, R.id.mnmmnmmMmMmMmmMnm));
        assertEquals("2021-03-08", rowText(records, 0, R.id.l1lllL1lLlL1lLlL1l));
        assertEquals("Company type", rowText(records, 0, R.id.nmmnNmmnNnNnNnnNm));
        assertEquals("Joint stock company", rowText(records, 0, R.id.l111lL11lLllL1l));

        // Back on the same search screen, a query that matches nothing empties the list. The
        // server's message shows as a toast, with the query in quotes.
        typeAndSearch(input, "Nowhere Industries");
        await(() -> search.findViewById(R.id.oOOooOoOOOooOoOoooo).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(results));
        assertEquals("no company matches \"Nowhere Industries\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchThenShareholders() {
        // A different entry view on main leads to a separate search screen, whose rows open the
        // shareholder list.
        main.findViewById(R.id.nmnNmnNnNnnNmnnn).performClick();
        ChatListActivity search = next(main, ChatListActivity.class);
        RecyclerView results = search.findViewById(R.id.nmmmnNnnnNnNnnn);
        typeAndSearch(search.findViewById(R.id.oOooOoOOoOOoOOOoo), "Quillfern");
        await(() -> rows(results) == 1);

        clickRow(results, 0);
        ImagePreviewActivity shareholders = next(search, ImagePreviewActivity.class);
        RecyclerView list = shareholders.findViewById(R.id.rv_shareholders);
        await(() -> rows(list) == 3);
        assertEquals("Research, development and manufacture of industrial robots and their parts.",
                text(shareholders, R.id.tv_business_scope));
        // Row 1 is the second shareholder. The ratio comes with a percent sign, and the amount
        // comes with thousands separators and a currency.
        assertEquals("Fernway Ventures LP", rowText(list, 1, R.id.tv_shareholder_name));
        assertEquals("35%", rowText(list, 1, R.id.tv_subscribe_ratio));
        assertEquals("7,000,000 CNY", rowText(list, 1, R.id.tv_subscribe_amount));
    }

    @Test
    public void searchBoxThenFullProfile() {
        // Here the search starts from main's own box. The IME search action opens the results
        // screen for the typed text, and the single match opens the full profile.
        EditText box = main.findViewById(R.id.oOooOoOOoOOoOOOoo);
        box.setText("Logistics");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MBInterstitialActivity search = next(main, MBInterstitialActivity.class);
        RecyclerView results = search.findViewById(R.id.nmmmnNnnnNnNnnn);
        await(() -> rows(results) == 1);

        clickRow(results, 0);
        PictureBaseActivity profile = next(search, PictureBaseActivity.class);
        await(() -> profile.findViewById(R.id.l11l1l1l1lL1l).getVisibility() == View.VISIBLE);
        // The checks begin only after the loaded view shows; at that point this other view must be
        // hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.nmmnNnmnmnnNnm).getVisibility());
        assertEquals("Hollowbrook Logistics Co., Ltd.", text(profile, R.id.mnmmnmmMmMmMmmMnm));
        assertEquals("330100000000022", text(profile, R.id.i1iiIiI1iIiiiIi));
        assertEquals("10,000,000 CNY", text(profile, R.id.i11ii1iI1iIiIiiI));
        assertEquals("G5430", text(profile, R.id.oOOOoOoOOoooOoOoOoOo));
    }

    @Test
    public void legalPersonThenCompanyCardAndShare() {
        // The legal-person lookup lists a person's companies above a summary of name and count.
        // The count in the summary matches the two rows.
        main.findViewById(R.id.nnNmnNnnNnnNnnnnN).performClick();
        DomainMBCommonActivity lookUp = next(main, DomainMBCommonActivity.class);
        RecyclerView companies = lookUp.findViewById(R.id.nmmmnNnnnNnNnnn);
        typeAndSearch(lookUp.findViewById(R.id.oOooOoOOoOOoOOOoo), "Hollowbrook");
        await(() -> rows(companies) == 2);
        assertEquals("Ada Quenby (2)", text(lookUp, R.id.company_legal_person_summary));

        clickRow(companies, 1);
        // The card starts asynchronously after the click, so the test waits until an intent is
        // pending. Without the wait, next would fail on a null intent.
        await(() -> shadowOf(lookUp).peekNextStartedActivity() != null);
        MBCommonActivity card = next(lookUp, MBCommonActivity.class);
        assertEquals("Hollowbrook Logistics Co., Ltd.", text(card, R.id.mnmmnmmMmMmMmmMnm));
        assertEquals("0571-5550-0202", text(card, R.id.oOooOoOOoOOOOOoOOo));
        assertEquals("88 Wharf Street, Harbour District", text(card, R.id.llL1lLl1llllL1l));

        // Sharing starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        card.findViewById(R.id.oOoOOooOoOOoOOoOooo).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT) instanceof Intent);
    }

    @Test
    public void knowledgeReader() {
        // The reader is opened through its launcher with a title and a text, and the text becomes
        // the only card.
        WebViewActivity.Companion.launch(main, "Registered capital",
                "Registered capital is the capital the shareholders subscribe to.");
        WebViewActivity reader = next(main, WebViewActivity.class);
        RecyclerView cards = reader.findViewById(R.id.oOoOOOOOoOOoOoo);
        assertEquals(1, rows(cards));
        assertEquals("Registered capital is the capital the shareholders subscribe to.",
                rowText(cards, 0, R.id.tv_content));

        // Clicking this view adds one card, which takes the list from one row to two.
        reader.findViewById(R.id.oOoOoOoOooooooOOOo).performClick();
        assertEquals(2, rows(cards));
    }
}
