/*
 * Drives the company screens against a server that answers with errors and against one that cannot
 * be reached, and checks what each screen shows. It also checks how the repository's answer
 * handling sorts HTTP statuses and response codes into failure kinds. Screens are opened the way
 * the app opens them, through CompanyScreens. Its server switches also replace the shared
 * repository, so every test picks its server before it builds any activity, and the tear-down
 * switches back after each test.
 */
package com.zenvezo.entsearch.company;

import static com.zenvezo.entsearch.company.CompanyScreens.await;
import static com.zenvezo.entsearch.company.CompanyScreens.next;
import static com.zenvezo.entsearch.company.CompanyScreens.rows;
import static com.zenvezo.entsearch.company.CompanyScreens.text;
import static com.zenvezo.entsearch.company.CompanyScreens.typeAndSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DActivity;

import com.google.gson.Gson;
import com.valratra.im.uikit.base.BaseActivity;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.ChangeRecord;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.CompanyChangesData;
import com.zenvezo.entsearch.ui.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import unnamed.CoroutineSupport;
import unnamed.ErrorReporter2;
import unnamed.FailureException;
import unnamed.ResultKt;

/** The repository's error paths as the screens meet them, and the rules that classify them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyErrorPathsTest {

    /**
     * Runs after every test, including those that chose the unreachable port, so the next test
     * begins from useStandInServer's setup with a fresh repository.
     */
    @After
    public void tearDown() throws Exception {
        CompanyScreens.useStandInServer();
    }

    /**
     * Opens the search screen as a user would: it builds the main activity, waits for the entry
     * view, clicks it and builds the activity that the click started. CompanyScreens.next fails if
     * that activity is not a DActivity.
     */
    private static DActivity searchScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry view may not exist right after setup, so the looper runs until it does.
        // Without this, findViewById would return null and the click would throw.
        await(() -> main.findViewById(R.id.iiIiiiiIiIiIi1iiI) != null);
        main.findViewById(R.id.iiIiiiiIiIiIi1iiI).performClick();
        return next(main, DActivity.class);
    }

    @Test
    public void unreachableServerShowsNothingFound() throws Exception {
        // The server is switched before searchScreen builds anything, so the repository made for
        // this search already points at the closed port.
        CompanyScreens.useUnreachableServer();
        DActivity search = searchScreen();
        typeAndSearch(search.findViewById(R.id.oOooOoOOoOOoOOOoo), "Hollowbrook");
        // With no answer possible, the search ends by showing this view. await fails after ten
        // seconds if it never shows.
        await(() -> search.findViewById(R.id.oOOooOoOOOooOoOoooo).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(search.findViewById(R.id.nmmmnNnnnNnNnnn)));
        // The toast carries the connection error's text, which names the host of the unreachable
        // URL. Passing the toast as the assertion message shows it if the check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void companyWithoutChangeRecordsShowsThePlaceholder() throws Exception {
        CompanyScreens.useStandInServer();
        DActivity search = searchScreen();
        RecyclerView results = search.findViewById(R.id.nmmmnNnnnNnNnnn);
        typeAndSearch(search.findViewById(R.id.oOooOoOOoOOoOOOoo), "Marrowgate");
        // The query matches exactly one company, and that company's change list comes back empty.
        await(() -> rows(results) == 1);
        CompanyScreens.clickRow(results, 0);
        BaseActivity changes = next(search, BaseActivity.class);
        await(() -> changes.findViewById(R.id.oOOooOoOOOooOoOoooo).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(changes.findViewById(R.id.iiIiIiiiIi111)));
        // Even with no records, the screen fills this view from the company; here it must read
        // Revoked.
        assertEquals("Revoked", text(changes, R.id.iiIiiIi1iIiI1i11));
    }

    @Test
    public void changeRecordsAsTheFirstCompanyScreenMade() throws Exception {
        CompanyScreens.useStandInServer();   // no repository made yet, as after the process died
        CompanyBasicInfo quillfern = new Gson().fromJson(
                "{\"name\":\"Quillfern Robotics Co., Ltd.\"}", CompanyBasicInfo.class);
        // Only the name is set on the company, so the screen must fetch the records from the name
        // alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("", quillfern);
        BaseActivity changes = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Three records must arrive even though no earlier screen made the repository. If this
        // screen cannot make one itself, await times out.
        await(() -> rows(changes.findViewById(R.id.iiIiIiiiIi111)) == 3);
    }

    @Test
    public void fullProfileFallsBackToThePassedInDataOnErrors() throws Exception {
        CompanyBasicInfo unknown = new Gson().fromJson(
                "{\"name\":\"Ghostwood Ltd.\",\"legalperson\":\"Nobody\",\"regno\":\"000\"}", CompanyBasicInfo.class);
        // Two rounds: in the first the server answers with an error status, in the second no
        // connection can be made. Both rounds must end the same way.
        for (boolean reachable : new boolean[]{true, false}) {
            if (reachable) {
                CompanyScreens.useStandInServer();   // the server answers with an error status
            } else {
                CompanyScreens.useUnreachableServer();
            }
            // Toasts are cleared each round, so the count below sees only this round's toast.
            ShadowToast.reset();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBaseActivity.class)
                    .putExtra("", unknown);
            PictureBaseActivity profile = Robolectric.buildActivity(PictureBaseActivity.class, intent).setup().get();
            // Waits for the view that shows once loading ends. Then it checks that the name and
            // the legal person come from the passed-in object rather than the failed answer, and
            // that exactly one toast reports the error.
            await(() -> profile.findViewById(R.id.l11l1l1l1lL1l).getVisibility() == View.VISIBLE);
            assertEquals("Ghostwood Ltd.", text(profile, R.id.mnmmnmmMmMmMmmMnm));
            assertEquals("Nobody", text(profile, R.id.mnmMnmmMnmmmM));
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void changesWithTheirRecordsSerialize() throws Exception {
        CompanyChangesData changes = new CompanyChangesData(
                new Gson().fromJson("{\"name\":\"Quillfern Robotics Co., Ltd.\"}", CompanyBasicInfo.class),
                List.of(new ChangeRecord("2021-03-08", "Company type", "Limited company", "Joint stock company")));
        // The test passes if writeObject throws nothing. A NotSerializableException from the
        // company or from any record fails it.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(changes);
    }

    @Test
    public void answersAreClassified() {
        Object unavailable = CoroutineSupport.INSTANCE.fromCall(
                Response.error(503, ResponseBody.create("", MediaType.get("application/json"))));
        assertTrue(ErrorReporter2.exceptionOrNull(unavailable) instanceof FailureException.Unavailable);
        Object server = CoroutineSupport.INSTANCE.fromCall(
                Response.error(500, ResponseBody.create("", MediaType.get("application/json"))));
        assertTrue(ErrorReporter2.exceptionOrNull(server) instanceof FailureException.Server);

        // A body with a nonzero code, 202 here, counts as a failure even though the HTTP call
        // succeeded. Its message becomes the error message.
        Object refused = CoroutineSupport.INSTANCE.fromResponse(new ApiResponse<>(202, "no company matches", null));
        assertTrue(ErrorReporter2.exceptionOrNull(refused) instanceof FailureException.Generic);
        assertEquals("no company matches", ResultKt.errorMessage(refused));

        // Code 0 means success, and the result is the data itself: it equals the string and
        // carries no exception.
        Object found = CoroutineSupport.INSTANCE.fromResponse(new ApiResponse<>(0, "ok", "result"));
        assertTrue(ErrorReporter2.isSuccess(found));
        assertEquals("result", found);
        assertNull(ErrorReporter2.exceptionOrNull(found));
    }
}
