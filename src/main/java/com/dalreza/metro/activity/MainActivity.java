/*
 * Hosts the app's screens as fragments in one container and routes menu actions. showFragment adds
 * each new screen on top of the current one and hides the current one rather than removing it. It
 * back-stacks each screen that shows no ad, which leaves the ad-showing map as the root. A
 * back-stack listener set up in onCreate keeps the action bar title and up arrow in step with
 * whichever fragment is current, and tells that fragment it is shown again. Menu items swap
 * screens, launch other apps through intents, or defer to the superclass, and several of them send
 * analytics events through the application's shared tracker.
 */
package com.dalreza.metro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalreza.metro.application.CustomApplication;
import com.dalreza.metro.fragment.AboutFragment;
import com.dalreza.metro.fragment.BaseContentFragment;
import com.dalreza.metro.fragment.MapFragment;
import com.dalreza.metro.fragment.SettingsFragment;
import com.dalreza.naples.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Every screen is added under this one tag, and hidden screens stay added, so several
     * fragments can carry it at the same time.
     */
    private static final String TAG_CURRENT_FRAGMENT = "TAG_CURRENT_FRAGMENT";

    private final BaseContentFragment findCurrentFragment() {
        return (BaseContentFragment) getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAGMENT);
    }

    private final void showFragment(BaseContentFragment fragment) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, fragment, TAG_CURRENT_FRAGMENT)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The lookup runs before commit, so it still finds the previous screen, which is then
        // hidden beneath the new one.
        BaseContentFragment currentFragment = findCurrentFragment();
        if (currentFragment != null) {
            trx.hide(currentFragment);
        }
        // Only non-ad screens go on the back stack, so Back pops them and reveals the hidden
        // screen below. The map's transaction leaves the back stack unchanged, so the back-stack
        // listener never runs for it and its title has to be set here instead.
        if (!fragment.isAdShown()) {
            trx.addToBackStack(null);
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(fragment.getTitleRes());
            }
        }
        trx.commit();
    }

    private final void showMapFragment() {
        showFragment(MapFragment.Companion.create());
    }

    private final void showAboutFragment() {
        showFragment(AboutFragment.Companion.create());
    }

    private final void showSettingsFragment() {
        showFragment(SettingsFragment.Companion.create());
    }

    private final void openGoogleMaps() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder().setCategory("UI").setAction("Open Google Maps").build());
        // A geo URI at 0,0 with a q parameter asks the maps app to search for the query text, here
        // the localized city string.
        Uri geoLocation = Uri.parse("geo:0,0?q=" + getString(R.string.city));
        Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
        // Because the intent is limited to the Google Maps package, a device without that app
        // throws ActivityNotFoundException, which is caught below and shown as an error toast.
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    private final void openPlayStore() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder().setCategory("UI").setAction("Open Google Play Store").build());
        // No package is set, so any app that handles market links may open it; if none does, the
        // error toast is shown.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.dalreza.naples"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    private final void openPrivacyPolicy() {
        Uri uri = Uri.parse("https://policy-site.example/privacy");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // This link sends no analytics event, and if no app can open it the exception is swallowed
        // without any feedback.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Do nothing
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() pops the back stack first, so the fragment found afterwards is the
        // one now visible, and its screen view is what gets reported.
        super.onBackPressed();
        BaseContentFragment currentFragment = findCurrentFragment();
        if (currentFragment != null) {
            Tracker tracker = CustomApplication.Companion.getTracker();
            tracker.setScreenName(currentFragment.getTitle());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        // The map is always the first screen shown. A recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            showMapFragment();
        }
        // The listener fires after each push or pop. Going back from settings to the map, for
        // example, hides the up arrow, restores the map title and calls onFragmentShown, so the
        // zoom card reflects a setting that was just changed.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                BaseContentFragment currentFragment = currentFragmentOf(MainActivity.this);
                if (currentFragment != null) {
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(!currentFragment.isAdShown());
                        supportActionBar.setTitle(currentFragment.getTitleRes());
                    }
                    currentFragment.onFragmentShown();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean result = true;
        // Handled items leave result true; unmatched ids and a home press on the map fall through
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.action_google_maps:
                openGoogleMaps();
                break;
            case R.id.action_about:
                showAboutFragment();
                break;
            case R.id.action_settings:
                showSettingsFragment();
                break;
            case R.id.action_rate:
                openPlayStore();
                break;
            case R.id.action_privacy_policy:
                openPrivacyPolicy();
                break;
            // On back-stacked screens the home button acts as Back; on the map, which has nothing
            // beneath it, the press goes to the superclass.
            case android.R.id.home:
                BaseContentFragment currentFragment = findCurrentFragment();
                if (currentFragment != null) {
                    if (currentFragment.isAdShown()) {
                        result = super.onOptionsItemSelected(item);
                    } else {
                        onBackPressed();
                    }
                } else {
                    result = super.onOptionsItemSelected(item);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Static accessor that gives the anonymous back-stack listener access to the private lookup.
     */
    public static final BaseContentFragment currentFragmentOf(MainActivity activity) {
        return activity.findCurrentFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
