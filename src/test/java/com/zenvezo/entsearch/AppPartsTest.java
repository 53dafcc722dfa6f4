/*
 * Robolectric tests of app-wide parts: starting MainActivity, the ad glue's no-fill path, the
 * terrain provider and what DeviceStateQuery reads through it, ScreenStateMonitor's callbacks, and
 * the rotation in LocalizedStrings. The ad tests run queued main-looper work with idle() before
 * checking what the callback heard.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;

import com.autonavi.base.ae.gmap.TerrainOverlayProvider;
import com.zenvezo.entsearch.init.App;
import com.zenvezo.entsearch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.CounterStore;
import unnamed.DeviceStateQuery;
import unnamed.LocalizedStrings;
import unnamed.ScreenStateMonitor;
import unnamed.SdkInitializer;

import static org.robolectric.Shadows.shadowOf;

/** App-level parts: the app's start, the state provider as DeviceStateQuery reads it, the ad glue's no-fill path. */
@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    /**
     * The authority the tests use to acquire the provider from the resolver.
     */
    private static final String TERRAIN_AUTHORITY = "com.zenvezo.entsearch.terrain";

    /** Counts what the ad glue tells the screen. */
    static final class RecordingCallback implements AdCallback {
        /**
         * Each counter goes up once per call, so the tests can assert exact counts of shows and
         * closes.
         */
        int shown;
        int closed;

        @Override
        public void onShow() {
            shown++;
        }

        @Override
        public void onClose() {
            closed++;
        }
    }

    private MainActivity startMain() {
        // setup() drives the activity through create, start and resume. Resume does not throw here
        // because App leaves ScreenStateMonitor's callbacks uninstalled.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void rewardVideoRequestEndsInTheNoFillPath() {
        MainActivity activity = startMain();
        RecordingCallback callback = new RecordingCallback();

        AdManager.INSTANCE.loadRewardVideo(activity, "reward-placement", callback);
        // The SDK is readied inside the request call itself, before anything queued has run.
        assertTrue(SdkInitializer.isInitialized());
        // The no-fill close is posted to the main looper rather than called inline, so nothing has
        // been heard yet.
        assertEquals(0, callback.closed);
        // Runs the queued work, which delivers the single close.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callback.closed);
        assertEquals(0, callback.shown);
        // No ad was shown, so the process-wide show count is still 0.
        assertEquals(0, CounterStore.instance.getCounter());
    }

    @Test
    public void interstitialRequestEndsInTheNoFillPath() {
        MainActivity activity = startMain();
        RecordingCallback callback = new RecordingCallback();

        AdManager.INSTANCE.loadInterstitial(activity, "interstitial-placement", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callback.closed);
        assertEquals(0, callback.shown);
    }

    @Test
    public void adRequestWithoutPlacementIsRefused() {
        MainActivity activity = startMain();
        // A null placement is refused by throwing, with no callback.
        assertThrows(NullPointerException.class,
                () -> AdManager.INSTANCE.loadInterstitial(activity, null, new RecordingCallback()));
    }

    @Test
    public void providerIsRegisteredAndAnswersThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Non-null only when a provider is registered under this authority.
        ContentProviderClient client = resolver.acquireContentProviderClient(TERRAIN_AUTHORITY);
        assertNotNull(client);
        TerrainOverlayProvider provider = (TerrainOverlayProvider) client.getLocalContentProvider();
        assertNotNull(provider);

        // The provider's paths are hidden strings: a URI at its authority matches none, and each call says so.
        Uri uri = Uri.parse("content://" + TERRAIN_AUTHORITY + "/records");
        ContentValues values = new ContentValues();
        values.put("enabled", true);
        // Each of the four resolver operations throws for the unmatched path.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(uri, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(uri, values));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(uri, values, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(uri, null, null));

        // Its flags, kept in preferences.
        provider.setFlagA(true);
        // The flag reads back as an int: 1 for true, 0 for false.
        assertEquals(1, provider.getFlagA());
        provider.setFlagA(false);
        assertEquals(0, provider.getFlagA());
        client.close();
    }

    @Test
    public void deviceStateQueryReadsNothingThroughTheHiddenUris() {
        App app = (App) RuntimeEnvironment.getApplication();
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(TERRAIN_AUTHORITY);
        ((TerrainOverlayProvider) client.getLocalContentProvider()).setFlagA(true);

        // The provider's URIs are hidden strings (empty), so the resolver finds no provider behind them.
        assertFalse(DeviceStateQuery.INSTANCE.hasActiveRecord(app));
        // Even with flag A set through the provider just above, the query reads false.
        assertFalse(DeviceStateQuery.INSTANCE.isFlagSet(app));
        // The power service's name is hidden: no service, and the check refuses the null.
        assertThrows(NullPointerException.class, () -> DeviceStateQuery.INSTANCE.isScreenOn(app));
        // Released like the client in the test above.
        client.close();
    }

    @Test
    public void screenStateCallbacksCountStartedScreensAndStopAtTheHiddenServiceName() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the monitor's lifecycle callbacks on the application, which App itself does
        // not do.
        ScreenStateMonitor.instance.install(app);
        ScreenStateMonitor.setChangingConfig(false);

        // Create and start run through the callbacks without throwing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // After start, the monitor reports true, even though it was set to false just above.
        assertTrue(ScreenStateMonitor.instance.isChangingConfig());
        // Resume is where the callbacks look up the power service and get no service back.
        assertThrows(NullPointerException.class, controller::resume);
    }

    @Test
    public void localizedStringsRotateThroughTitlesAndNotes() {
        // Clears the cached titles so that loadResources reads them again.
        LocalizedStrings.titles = null;
        LocalizedStrings.loadResources(RuntimeEnvironment.getApplication());
        assertEquals("Title 1", LocalizedStrings.getTitle(1));
        assertEquals("Title 10", LocalizedStrings.getTitle(10));
        // Titles rotate through ten: 11 wraps back to 1.
        assertEquals("Title 1", LocalizedStrings.getTitle(11));
        assertEquals("Note 12", LocalizedStrings.getNote(12));
        // Notes rotate through twelve: 12 gives Note 12, and 13 wraps to Note 1.
        assertEquals("Note 1", LocalizedStrings.getNote(13));
    }
}
