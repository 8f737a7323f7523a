/*
 * Base for the app's screens. Subclasses report a title resource for the action bar, a plain title
 * for analytics, and whether the screen carries an ad, which MainActivity uses to decide on
 * back-stacking and the up arrow. Each resume logs a screen view under getTitle, and loadAd
 * requests a banner and wires an AdEventListener to it.
 */
package com.dalreza.metro.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalreza.metro.application.CustomApplication;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContentFragment extends Fragment {

    /**
     * Used only by a subclass that does not override findView; AboutFragment, MapFragment and
     * SettingsFragment each keep their own map.
     */
    private HashMap viewCache;

    public abstract int getTitleRes();

    protected BaseContentFragment() {
    }

    public abstract boolean isAdShown();

    public abstract String getTitle();

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * MainActivity's back-stack listener calls this when the fragment becomes current again; it
     * does nothing unless overridden.
     */
    public void onFragmentShown() {
    }

    public View findView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        // getView() is null before onCreateView and after the view is destroyed, so a lookup at
        // those times returns null and caches nothing.
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = CustomApplication.Companion.getTracker();
        tracker.setScreenName(getTitle());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The listed ids mark devices that receive test ads, and the listener is attached after loadAd
     * has been called.
     */
    public final void loadAd(AdView adView) {
        Intrinsics.checkParameterIsNotNull(adView, "adView");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C227BB140FB354B72D8A7D30AA01EEAB")
                .addTestDevice("470E2E4562CF19EF71A417D17A7B2D51")
                .addTestDevice("4DE75D26E5FE37B61D2DA8983FD4E67D")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdEventListener());
    }
}
