/*
 * Robolectric tests for the mine tab (index 6) and the screens its rows open. openEntry clicks a
 * row, takes the started intent from the main activity's shadow, checks its target class and
 * builds that screen. Images arrive asynchronously through Glide, so tests poll with await until
 * an ImageView holds a BitmapDrawable. Native graphics mode lets the tests read real pixel alpha
 * and colour values.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbridge.msdk.out.LoadingActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.valratra.im.uikit.internal.camera.CameraActivity;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;
import com.zenvezo.entsearch.entity.DanceBean;
import com.zenvezo.entsearch.ui.main.MainActivity;
import com.zenvezo.entsearch.ui.main.adapter.HomeVideoAdapter;
import com.zenvezo.entsearch.ui.main.fragment.MineFragment;
import com.zenvezo.entsearch.views.CustomWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * NATIVE graphics mode renders bitmaps for real, and the pixel alpha and colour checks below
 * depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    @After
    public void dropGlide() {
        Glide.tearDown();   // Glide is a process-wide singleton: let no test see another's application
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each round, so it waits
     * about 3 seconds at most. Idling is what lets a load finished off the main thread reach the
     * view. The final assertion fails the test if the condition never came true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean loaded(ImageView view) {
        // Until a load completes, the view holds a placeholder, which the missing-file test shows
        // is a ColorDrawable. Only a BitmapDrawable therefore counts as loaded.
        return view.getDrawable() instanceof BitmapDrawable;
    }

    /** Opens the mine tab the way the user does and returns its view. */
    private static View openMineTab(MainActivity activity) {
        Fragment tab = MainTabs.open(activity, 6);
        assertTrue(tab instanceof MineFragment);
        return tab.requireView();
    }

    private static Activity openEntry(MainActivity main, View tab, int rowId, Class<?> screen) {
        tab.findViewById(rowId).performClick();
        // getNextStartedActivity consumes the intent, so each openEntry call reads only what its
        // own click started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // asSubclass turns Class<?> into an Activity class for buildActivity, and throws
        // ClassCastException if screen is not an Activity.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), started).setup().get();
    }

    private static void assertListLoaded(RecyclerView list, int imageId, int titleId) throws InterruptedException {
        // Each list here must hold three items, but only the first child, already laid out by
        // setup(), is checked for its image and title.
        assertEquals(3, list.getAdapter().getItemCount());
        ImageView first = list.getChildAt(0).findViewById(imageId);
        await(() -> loaded(first));
        assertEquals("Dance 1", ((TextView) list.getChildAt(0).findViewById(titleId)).getText().toString());
    }

    @Test
    public void mineTabShowsTheProfileImageAndUser() throws Exception {
        View tab = openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        ImageView profile = tab.findViewById(R.id.iv_profile);
        await(() -> loaded(profile));
        Bitmap avatar = ((BitmapDrawable) profile.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(avatar.getPixel(0, 0)));   // circle-cropped
        // The centre pixel must be fully opaque while the corner is transparent, so the crop keeps
        // the middle of the image.
        assertEquals(255, Color.alpha(avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)));
        // The user line must be only digits, 8 to 10 of them.
        assertTrue(((TextView) tab.findViewById(R.id.tv_user)).getText().toString().matches("\\d{8,10}"));
    }

    @Test
    public void videoEntryShowsTheVideoRowAndGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity videos = openEntry(main, openMineTab(main), R.id.item_camera, CameraActivity.class);
        assertListLoaded(videos.findViewById(R.id.rv_home_video), R.id.iv_thumb, R.id.tv_video_title);
        // The grid uses its own cell ids but expects the same three items, the first titled "Dance
        // 1".
        assertListLoaded(videos.findViewById(R.id.rv_video_grid), R.id.i1iiiiIiiiI1iiiI, R.id.llLllll1llLllL1);
    }

    @Test
    public void bothDanceEntriesShowTheDanceCards() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openMineTab(main);
        // Both rows must open the same screen class showing the dance list. The tab view is
        // reused, so both clicks go through the one main activity.
        for (int row : new int[]{R.id.item_preview, R.id.item_file_preview}) {
            Activity dances = openEntry(main, tab, row, FilePreviewActivity.class);
            assertListLoaded(dances.findViewById(R.id.rv_dance), R.id.iv_dance_thumb, R.id.tv_dance_title);
        }
    }

    @Test
    public void webEntryLoadsThePageInTheCustomWebView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity page = openEntry(main, openMineTab(main), R.id.item_loading, LoadingActivity.class);
        CustomWebView custom = page.findViewById(R.id.web_view);
        WebView web = (WebView) custom.getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // the page address is the web view's hidden prefix (""): the page stays blank
        assertEquals("", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void fontSizeEntryChangesAndKeepsTheSize() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openMineTab(main);
        Activity settings = openEntry(main, tab, R.id.item_notify, UmengNotifyClickActivity.class);
        RadioGroup sizes = settings.findViewById(R.id.rg_font_size);
        TextView sample = settings.findViewById(R.id.tv_font_sample);
        // Normal is checked when no size has been chosen yet.
        assertEquals(R.id.rb_font_normal, sizes.getCheckedRadioButtonId());
        settings.findViewById(R.id.rb_font_big).performClick();
        // The big size is 24 sp; applyDimension converts it to pixels with the display density,
        // the unit that getTextSize reports.
        float big = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, settings.getResources().getDisplayMetrics());
        assertEquals(big, sample.getTextSize(), 0.01f);

        // A second screen opened from the same tab must start with big checked and at the big
        // sample size, so the choice outlives the first screen.
        Activity again = openEntry(main, tab, R.id.item_notify, UmengNotifyClickActivity.class);
        assertEquals(R.id.rb_font_big, ((RadioGroup) again.findViewById(R.id.rg_font_size)).getCheckedRadioButtonId());
        assertEquals(big, ((TextView) again.findViewById(R.id.tv_font_sample)).getTextSize(), 0.01f);
    }

    @Test
    public void videoCardsRoundALocalImageAndKeepThePlaceholderWhenItIsMissing() throws Exception {
        // The video screen is built directly, not through the tab, so its adapter can be fed local
        // files.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        RecyclerView row = controller.get().findViewById(R.id.rv_home_video);
        // A solid red 120×80 PNG in a temporary file gives a known centre colour.
        File png = File.createTempFile("thumb", ".png");
        Bitmap solid = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        solid.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DanceBean, ?> adapter = (HomeVideoAdapter) row.getAdapter();
        // The second item points at none.png beside the temporary file, a path to which no file is
        // written.
        adapter.setList(java.util.Arrays.asList(new DanceBean("local", png.getPath(), ""),
                new DanceBean("missing", new File(png.getParent(), "none.png").getPath(), "")));
        // Idling binds the new rows, so getChildAt finds both.
        ShadowLooper.idleMainLooper();
        ImageView local = row.getChildAt(0).findViewById(R.id.iv_thumb);
        ImageView missing = row.getChildAt(1).findViewById(R.id.iv_thumb);
        await(() -> loaded(local));
        Bitmap thumb = ((BitmapDrawable) local.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(thumb.getPixel(0, 0)));   // rounded corner
        // The centre keeps the source colour exactly; rounding clears only the corners.
        assertEquals(Color.RED, thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));
        Drawable placeholder = missing.getDrawable();
        assertTrue(placeholder instanceof ColorDrawable);
        // A load whose file is missing must leave the placeholder in place: a ColorDrawable in
        // R.color.image_placeholder.
        assertEquals(controller.get().getColor(R.color.image_placeholder), ((ColorDrawable) placeholder).getColor());
        assertFalse(loaded(missing));
    }

    @Test
    public void userNumberHasEightToTenDigits() {
        MineFragment mine = MineFragment.companion.create();
        // The output is random, so 50 draws sample the 8-to-10 digit range instead of a single
        // value.
        for (int i = 0; i < 50; i++) {
            String number = mine.randomString(8, 10);
            assertTrue(number, number.matches("\\d{8,10}"));
        }
    }
}
