/*
 * Robolectric tests for the tool screens reached from the life tab (index 4) and the help tab
 * (index 5). openTab builds a new main activity, stores it in main and opens a tab. clickLifeItem
 * uses openTab to click one life-menu row and return the intent that click started. The tool
 * screens get their input through Robolectric shadows: a battery broadcast, accelerometer events,
 * installed packages and audio samples. Several tests instead assert that a screen fails with a
 * given exception, using rootCause to get past any wrapping exceptions.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import com.zenvezo.entsearch.ui.main.MainActivity;
import com.zenvezo.entsearch.views.FlashButton;

import cn.veltelio.common.base.MWActivity;
import io.rong.push.notification.RongBridgeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.ImageScaler;
import unnamed.ScanAnimationView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** The life tab's menu rows, in menu order. */
    private static final int[] LIFE_ITEMS = {R.id.oOoOoOOOoOoooOooOOo, R.id.mnmMnmMmMmmnnmM, R.id.i11iIiIi1iIiIiiiI,
            R.id.l1lL1l1llL1lLllL, R.id.oOOOoOoOOOOOoOoOOoo, R.id.i11iI11iI1i1iiI, R.id.iiIi11iIiiiI1iI, R.id.nmnNmnNmnNnNnm};
    /**
     * The help tab's grid buttons, each clicked in turn by the help test.
     */
    private static final int[] HELP_ITEMS = {R.id.nmnnnnNnmmmnmnN, R.id.iiI11iiIiiiI1iIi, R.id.l111lLllllllL,
            R.id.l1l111lLlLlLl1, R.id.oOoOoOoOoOoOoooOooO, R.id.mnmMmmMnmMnnnmMm, R.id.iiIiIiiI1iiiI1iiI, R.id.mnmMnmnnmMmMmM};

    /**
     * Set by each openTab call and read by tests after their clicks, so a test must call openTab,
     * directly or through clickLifeItem, before using it.
     */
    private MainActivity main;

    @After
    public void clearAudio() {
        // The audio source set through ShadowAudioRecord is static. It is cleared after every test
        // so the sound meter's samples cannot reach later tests.
        ShadowAudioRecord.clearSource();
    }

    /** Opens the main activity on tab {@code tab} and returns that tab's fragment view. */
    private View openTab(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return MainTabs.open(main, tab).requireView();
    }

    /** Clicks life-menu row {@code item} and returns the intent it starts. */
    private Intent clickLifeItem(int item) {
        // Each call builds a fresh main activity, so the click always lands on a newly opened life
        // tab.
        openTab(4).findViewById(LIFE_ITEMS[item]).performClick();
        // Idling runs work the click posted, such as a dialog, before the started intent is read;
        // that intent is null when the click started nothing.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Unlike the electricity tests, this start() does not make the screen visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void lifeMenuOpensEachToolScreen() {
        // Entries line up with LIFE_ITEMS. null marks rows 1, 5 and 7, which start no screen
        // directly and are covered by the permission and flashlight tests.
        Class<?>[] screens = {BaseAdActivity.class, null, MWActivity.class, BridgeActivity.class,
                SolitaireActivity.class, null, NotificationClickedActivity.class, null};
        for (int item = 0; item < screens.length; item++) {
            if (screens[item] != null) {
                assertEquals(screens[item].getName(), clickLifeItem(item).getComponent().getClassName());
            }
        }
    }

    @Test
    public void batteryScreenShowsTheBroadcastLevel() {
        BaseAdActivity battery = start(clickLifeItem(0), BaseAdActivity.class);
        // The screen must divide by EXTRA_SCALE: level 84 of scale 200 is 84 × 100 / 200 = 42,
        // shown as "42%". Assuming a scale of 100 would give 84%.
        battery.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 84).putExtra(BatteryManager.EXTRA_SCALE, 200));
        ShadowLooper.idleMainLooper();
        assertEquals("42%", ((TextView) battery.findViewById(R.id.battery_text)).getText().toString());
    }

    @Test
    public void levelScreenShowsTheTiltOfTheFedAcceleration() {
        // The accelerometer is registered before the level screen starts, so it is present when
        // the screen looks for it.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        NotificationClickedActivity level = start(clickLifeItem(6), NotificationClickedActivity.class);
        // tilted 30 degrees about the x axis: g sin 30 on y, g cos 30 on z
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 4.905f, 8.4957f}).build());
        // Y is atan(4.905 / 8.4957) = atan(0.5774) = 30.0°, and X is 0.0° because the x value is
        // zero.
        assertEquals("X 0.0° · Y 30.0°", ((TextView) level.findViewById(R.id.level_text)).getText().toString());
    }

    @Test
    public void appScanListsTheInstalledApps() {
        // A package labelled "Notes" is installed before the count is taken, so installed includes
        // it along with any packages Robolectric already reports.
        PackageInfo app = new PackageInfo();
        app.packageName = "org.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        int installed = RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0).size();

        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan screen is started through its companion's start from another activity, and the
        // intent is taken from that activity's shadow.
        AdActivity.Companion.start(launcher);
        AdActivity scan = start(shadowOf(launcher).getNextStartedActivity(), AdActivity.class);
        assertEquals(installed + " apps", ((TextView) scan.findViewById(R.id.app_scan_count)).getText().toString());
        RecyclerView list = scan.findViewById(R.id.app_scan_list);
        assertEquals(installed, list.getAdapter().getItemCount());
        boolean listed = false;
        // Only rows laid out as children are searched, and |= keeps any earlier match.
        for (int i = 0; i < list.getChildCount(); i++) {
            listed |= "Notes".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText());
        }
        assertTrue(listed);
    }

    @Test
    public void appScanSpinStopsWhenTheViewLeavesTheScreen() {
        AdActivity screen = Robolectric.buildActivity(AdActivity.class).setup().get();
        ScanAnimationView scan = screen.findViewById(R.id.app_scan_animation);
        scan.startRotating(false, false);
        // ValueAnimator.getCurrentAnimationsCount counts the animators running on this thread, and
        // removing the view must end exactly one of them.
        int running = ValueAnimator.getCurrentAnimationsCount();
        ((ViewGroup) scan.getParent()).removeView(scan);
        assertEquals(running - 1, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void soundMeterShowsTheLevelOfTheFedSamples() {
        // Every read fills the requested range with the sample value 1000 and reports the full
        // size as read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1000);
                return size;
            }
        });
        RongBridgeActivity meter = Robolectric.buildActivity(RongBridgeActivity.class).setup().get();
        // Advancing the clock by 100 ms lets the meter's scheduled reads run.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A constant amplitude of 1000 shows as 60 dB, which equals 20 × log10(1000).
        assertEquals("60 dB", ((TextView) meter.findViewById(R.id.sound_db)).getText().toString());
        // with two samples WaveformView draws the wave, in colours that are hidden strings
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View waveform = meter.findViewById(R.id.sound_waveform);
        // Drawing the waveform must fail in the same way as the screens checked by
        // assertStopsAtHiddenColour.
        assertStopsAtHiddenColour(() -> waveform.draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888))));
    }

    @Test
    public void permissionGatedItemsAskFirstAndAreDeniedUnderTheHiddenPermissionName() {
        // Items 1 and 7 start nothing on the first click but show a dialog. After its positive
        // button they still start nothing, because the test grants no permission.
        for (int item : new int[]{1, 7}) {
            assertNull(clickLifeItem(item));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void helpGridButtonsFallThroughToTheToastUnderHiddenTypes() {
        View help = openTab(5);
        for (int id : HELP_ITEMS) {
            // Toasts from earlier buttons are cleared, so each button must show its own toast.
            ShadowToast.reset();
            help.findViewById(id).performClick();
            assertNotNull(ShadowToast.getLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * Exceptions can arrive wrapped, and following getCause to the end reaches the one thrown
     * first.
     */
    private static Throwable rootCause(Throwable error) {
        while (error.getCause() != null) {
            error = error.getCause();
        }
        return error;
    }

    /** Color.parseColor("") of a hidden colour string fails on its first character. */
    private static void assertStopsAtHiddenColour(org.junit.function.ThrowingRunnable opening) {
        // The first-thrown exception must be a StringIndexOutOfBoundsException raised inside a
        // method named parseColor.
        Throwable root = rootCause(assertThrows(RuntimeException.class, opening));
        assertTrue(root instanceof StringIndexOutOfBoundsException);
        assertTrue(Arrays.stream(root.getStackTrace()).anyMatch(e -> e.getMethodName().equals("parseColor")));
    }

    @Test
    public void protractorLightMeterAndRulersStopAtTheirHiddenColours() {
        // Rows 3, 4 and 2 each open a screen whose setup fails this way. The last screen is built
        // directly because no row here opens it.
        assertStopsAtHiddenColour(() -> start(clickLifeItem(3), BridgeActivity.class));
        assertStopsAtHiddenColour(() -> start(clickLifeItem(4), SolitaireActivity.class));
        assertStopsAtHiddenColour(() -> start(clickLifeItem(2), MWActivity.class));
        assertStopsAtHiddenColour(() -> Robolectric.buildActivity(UmengSplashMessageActivity.class).setup());
    }

    @Test
    public void protractorsShineButtonWiderThanTheScreenDrawsAndStopsWithTheView() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FlashButton button = new FlashButton(screen);
        screen.setContentView(button);
        // The button is laid out 100 px wider than ImageScaler's maximum width, and drawing at
        // that width must not throw.
        int width = ImageScaler.INSTANCE.getMaxWidth() + 100;
        button.layout(0, 0, width, 40);
        button.startShineAnimation();
        button.draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(width, 40, android.graphics.Bitmap.Config.ARGB_8888)));
        int running = ValueAnimator.getCurrentAnimationsCount();
        // Stopping and then starting again must leave the animator count unchanged, so the restart
        // replaces the stopped animator rather than adding a second one.
        button.stopShineAnimation();
        button.startShineAnimation();
        assertEquals(running, ValueAnimator.getCurrentAnimationsCount());
        ((ViewGroup) button.getParent()).removeView(button);
        // Removing the button from its parent ends its shine animator, leaving one fewer running.
        assertEquals(running - 1, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void flashlightStopsAtItsHiddenServiceName() {
        // Row 5's click posts work that fails only when the main looper runs. The exception is
        // therefore caught from idleMainLooper, and its stack must pass through an onViewCreated
        // method.
        openTab(4).findViewById(LIFE_ITEMS[5]).performClick();
        Throwable error = assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
        assertTrue(Arrays.stream(error.getStackTrace()).anyMatch(e -> e.getMethodName().equals("onViewCreated")));
    }
}
