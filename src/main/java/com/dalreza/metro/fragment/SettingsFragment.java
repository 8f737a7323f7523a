/*
 * Settings screen with a single switch that turns the map's zoom buttons on or off. The switch is
 * first set from ZoomPreferences and only then given a ZoomSwitchListener, which logs each change
 * and saves it. MapFragment picks up the new value when it is shown again after Back. As a non-ad
 * screen, MainActivity puts it on the back stack and gives it an up arrow.
 */
package com.dalreza.metro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalreza.metro.ViewIdContainer;
import com.dalreza.metro.preferences.ZoomPreferences;
import com.dalreza.naples.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseContentFragment {

    public static final Factory Companion = new Factory(null);
    /**
     * False makes MainActivity push this screen on the back stack, so Back returns to the screen
     * beneath.
     */
    private static final boolean adShown = false;
    private static final int titleRes = R.string.settings;
    private static final String title = "Settings";

    private HashMap viewCache;

    @Override
    public boolean isAdShown() {
        return adShown;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an attached activity the switch keeps its layout default, and the listener
        // attached afterwards receives a null activity.
        if (activity != null) {
            // The state is set before the listener is attached, so restoring the saved value
            // neither logs an event nor writes the value back.
            SwitchCompat settings_zoom_buttons_switch = (SwitchCompat) findView(ViewIdContainer.ViewIds.settings_zoom_buttons_switch);
            Intrinsics.checkExpressionValueIsNotNull(settings_zoom_buttons_switch, "settings_zoom_buttons_switch");
            settings_zoom_buttons_switch.setChecked(ZoomPreferences.Companion.isZoomButtonsEnabled(activity));
        }
        ((SwitchCompat) findView(ViewIdContainer.ViewIds.settings_zoom_buttons_switch)).setOnCheckedChangeListener(new ZoomSwitchListener(activity));
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Lookups use this class's own map, and the clearViewCache call in the base onDestroyView
     * reaches this override too.
     */
    @Override
    public View findView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), view);
        return view;
    }

    /**
     * Cached views are dropped after super.onDestroyView(), so later lookups search the layout again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * MainActivity calls this each time settings is opened, so every visit adds a new
         * instance.
         */
        public final SettingsFragment create() {
            return new SettingsFragment();
        }
    }
}
