/*
 * Drives the app through Robolectric: each test launches MainActivity, uses its menu, buttons and
 * back key, then checks the title, views, stored setting, started intents, toasts and the log
 * lines the ads and analytics classes write. Work posted to the main looper runs only when idle()
 * is called, so steps idle before asserting. Hits are counted by substring of the logged hit text,
 * so expected fields must follow sorted key order.
 */
package com.dalreza.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dalreza.metro.activity.MainActivity;
import com.dalreza.metro.application.CustomApplication;
import com.dalreza.metro.fragment.MapFragment;
import com.dalreza.metro.preferences.ZoomPreferences;
import com.dalreza.naples.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;

/** One test for each thing the app does, then the error paths and branches those rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Set by launch(); recreate() gives a new activity, which a test must take from the controller
     * again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch() {
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs work the launch posted, such as the ad view's load result, which some tests check
        // right after launching.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many hits the analytics stand-in logged with the given fields (in their sorted order). */
    public static long hits(String fields) {
        // The tracker logs each hit as a sorted map, so a zoom-in event reads ...&ea=Zoom, &ec=UI,
        // &el=In, &t=event, &tid=...; the argument must be a contiguous run of that text, and only
        // lines logged since the test began or the last ShadowLog.clear() count.
        return ShadowLog.getLogsForTag("Analytics").stream().filter(item -> item.msg.contains(fields)).count();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static void draw(View view) {
        idle();
        // The view must be laid out already, because a width or height of 0 makes createBitmap
        // throw.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The map image is decoded in the background once drawn, and is ready once drawn after that. */
    private SubsamplingScaleImageView readyMap() throws InterruptedException {
        SubsamplingScaleImageView map = activity.findViewById(R.id.map_image);
        // Up to 200 rounds of drawing and a 20 ms sleep, about 4 s, before the assertion below
        // fails; each draw idles first so results posted back to the main thread are delivered.
        for (int i = 0; i < 200 && !map.isReady(); i++) {
            draw(map);
            Thread.sleep(20);
        }
        assertTrue(map.isReady());
        return map;
    }

    private float zoomBy(SubsamplingScaleImageView map, int buttonId) throws InterruptedException {
        activity.findViewById(buttonId).performClick();
        // The zoom animates over time and the view updates its scale when drawn, so the sleep must
        // outlast the animation before the redraw that reads the final scale.
        Thread.sleep(700);
        draw(map);
        return map.getScale();
    }

    private boolean upArrowShown() {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private void assertBackOnMap() {
        assertEquals(activity.getString(R.string.app_name_long), activity.getSupportActionBar().getTitle());
        assertFalse(upArrowShown());
        // Exactly one means the log was cleared just before returning, so the launch's own screen
        // view is not counted.
        assertEquals(1, hits("&cd=Map, &t=screenview"));
    }

    private boolean mapsItemVisible() {
        Toolbar toolbar = activity.findViewById(R.id.action_bar);
        return toolbar.getMenu().findItem(R.id.action_google_maps).isVisible();
    }

    private static void installMaps() {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // From here on, a getPackageInfo lookup for the Maps package, as MapAvailability makes,
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
    }

    @Test
    public void startShowsMapWithTitleAndCollectsAnalytics() {
        launch();
        // The Firebase class logs the collection switch, so this shows the app turned collection
        // on at start.
        assertTrue(logged("FirebaseAnalytics", "Analytics collection enabled: true"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_CURRENT_FRAGMENT") instanceof MapFragment);
        assertEquals("Naples Metro Map", activity.getSupportActionBar().getTitle());
        assertFalse(upArrowShown());
        // A rotation keeps the restored map and adds no second one.
        activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.findViewById(R.id.map_image).isShown());
    }

    @Test
    public void mapImageFillsTheViewAndSendsScreenHit() throws InterruptedException {
        launch();
        SubsamplingScaleImageView map = readyMap();
        // With a 480 by 800 view, say, the expected scale below is 800 / 2000 = 0.4.
        assertEquals(2000, map.getSWidth());
        // The center-crop minimum scale type fills the view, so the larger side sets the scale.
        assertEquals(Math.max(map.getWidth(), map.getHeight()) / 2000f, map.getScale(), 1e-4f);
        assertEquals(1, hits("&cd=Map, &t=screenview"));
    }

    @Test
    public void zoomButtonsDoubleAndHalveTheScale() throws InterruptedException {
        launch();
        SubsamplingScaleImageView map = readyMap();
        float scale = map.getScale();
        // Each click must scale by exactly 2: from 0.4, in gives 0.8 and out returns to 0.4,
        // within 1e-4.
        assertEquals(scale * 2, zoomBy(map, R.id.map_zoom_in), 1e-4f);
        assertEquals(scale, zoomBy(map, R.id.map_zoom_out), 1e-4f);
        assertEquals(1, hits("&ea=Zoom, &ec=UI, &el=In, &t=event"));
        assertEquals(1, hits("&ea=Zoom, &ec=UI, &el=Out, &t=event"));
    }

    @Test
    public void zoomSwitchStoresSettingAndMapFollows() throws InterruptedException {
        launch();
        readyMap();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        SwitchCompat zoomSwitch = activity.findViewById(R.id.settings_zoom_buttons_switch);
        // Nothing is stored yet, so the preference's default of true shows.
        assertTrue(zoomSwitch.isChecked());
        zoomSwitch.performClick();
        // Both the event and the stored false take effect during the click itself, with no idle in
        // between.
        assertEquals(1, hits("&ea=Toggle zoom buttons switch, &ec=UI, &el=Unchecked, &t=event"));
        assertFalse(ZoomPreferences.Companion.isZoomButtonsEnabled(activity));
        activity.onBackPressed();
        idle();
        // Back on the map, the card follows the stored false and is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.map_zoom_controls).getVisibility());
    }

    @Test
    public void aboutShowsVersionWithUpArrow() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        idle();
        assertEquals("About", activity.getSupportActionBar().getTitle());
        assertTrue(upArrowShown());
        View version = activity.findViewById(R.id.about_version);
        assertEquals("Version 1.26.0", ((android.widget.TextView) version).getText().toString());
        // performClick returns true only when a click listener ran, so the version line must
        // handle taps.
        assertTrue(version.performClick());
    }

    /** Taps a menu link and returns the ACTION_VIEW intent it started for the given data. */
    private Intent openedView(int itemId, String data) {
        shadowOf(activity).clickMenuItem(itemId);
        // Robolectric records started activities instead of opening them; a click that started
        // none gives null here and fails on getAction.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(data, intent.getDataString());
        return intent;
    }

    @Test
    public void googleMapsOpensTheCity() {
        launch();
        Intent intent = openedView(R.id.action_google_maps, "geo:0,0?q=Naples");
        // Pinned to the Maps package, so only that app can handle the geo intent.
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        assertEquals(1, hits("&ea=Open Google Maps, &ec=UI, &t=event"));
    }

    @Test
    public void rateOpensTheStore() {
        launch();
        openedView(R.id.action_rate, "market://details?id=com.dalreza.naples");
        assertEquals(1, hits("&ea=Open Google Play Store, &ec=UI, &t=event"));
    }

    @Test
    public void privacyPolicyOpensTheLink() {
        launch();
        openedView(R.id.action_privacy_policy, "https://policy-site.example/privacy");
    }

    @Test
    public void backAndHomeReturnToTheMap() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        idle();
        // Drops the launch's map screen view, so assertBackOnMap counts only the hit from
        // returning.
        ShadowLog.clear();
        activity.onBackPressed();
        idle();
        assertBackOnMap();

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        ShadowLog.clear();
        // While settings is shown, the up arrow must act as back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertBackOnMap();

        // Home on the map is left to the default handling: no back step, no screen hit.
        ShadowLog.clear();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, hits("&t=screenview"));
    }

    @Test
    public void bannerAdIsRequestedAndFollowsTheFragment() {
        launch();
        // The ad view posts a no-fill failure, code 3, which the idle in launch() delivers as one
        // Ad event.
        assertEquals(1, hits("&ea=Ad, &ec=UI, &el=Failed to load: no fill, &t=event"));
        assertTrue(logged("Ads", "Ad view resumed"));
        controller.pause();
        assertTrue(logged("Ads", "Ad view paused"));
        controller.stop().destroy();
        assertTrue(logged("Ads", "Ad view destroyed"));
    }

    @Test
    public void uncaughtExceptionIsReportedThenPassedOn() {
        // The default handler is shared by the whole process, so the one found here is restored in
        // finally.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn[0] = throwable);
        try {
            // Called after the recording handler is set, so an exception reporter installed while
            // the tracker is built wraps that handler and passes the crash on to it.
            CustomApplication.Companion.getTracker();
            Throwable crash = new IllegalStateException("boom", new RuntimeException("cause"));
            // The handler is called directly; the thread is never started and only its name goes
            // into the hit.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), crash);
            StringWriter trace = new StringWriter();
            crash.printStackTrace(new PrintWriter(trace, true));
            // The description holds the thread name and the full printed stack trace, cause
            // included.
            assertEquals(1, hits("&exd=Thread: worker, exception: " + trace + ", &exf=1, &t=exception"));
            assertSame(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void externalLinksWithoutHandler() {
        launch();
        // With this on, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_google_maps);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // Clears recorded toasts so the next check sees only its own click's toast.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void googleMapsItemShownOnlyWhenInstalled() {
        launch();
        assertFalse(mapsItemVisible());
        installMaps();
        // The menu is rebuilt only when invalidated, so installing alone would leave the item
        // hidden.
        activity.invalidateOptionsMenu();
        idle();
        assertTrue(mapsItemVisible());
    }

    @Test
    public void zoomSettingOffHidesCardAndSwitch() throws InterruptedException {
        // Stored before launch so the map screen reads false when it is first built.
        ZoomPreferences.Companion.setZoomButtonsEnabled(RuntimeEnvironment.getApplication(), false);
        launch();
        readyMap();
        assertEquals(View.GONE, activity.findViewById(R.id.map_zoom_controls).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.settings_zoom_buttons_switch)).isChecked());
    }
}
