/*
 * Main map screen: it shows a large image from the app's assets in a pan-and-zoom view, optional
 * zoom-in and zoom-out buttons, a banner ad and an options menu. Because isAdShown is true,
 * MainActivity treats it as the root screen, keeps it off the back stack and shows no up arrow for
 * it. The zoom buttons are wired only once the image reports ready. The zoom card's visibility is
 * read from ZoomPreferences at that point and again whenever MainActivity reports the screen
 * shown. The ad view follows the fragment's resume, pause and view destruction.
 */
package com.dalreza.metro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalreza.metro.ViewIdContainer;
import com.dalreza.metro.application.CustomApplication;
import com.dalreza.metro.preferences.ZoomPreferences;
import com.dalreza.metro.util.MapAvailability;
import com.dalreza.naples.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapFragment extends BaseContentFragment {

    public static final Factory Companion = new Factory(null);
    /**
     * True makes MainActivity skip the back stack and hide the up arrow for this screen.
     */
    private static final boolean adShown = true;
    private static final int titleRes = R.string.app_name_long;
    private static final String title = "Map";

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
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the map menu, Google Maps item
        // included, does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        inflater.inflate(R.menu.map, menu);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MenuItem item = menu.findItem(R.id.action_google_maps);
            Intrinsics.checkExpressionValueIsNotNull(item, "item");
            // The Google Maps item is hidden when MapAvailability reports it unavailable; with no
            // attached activity the item stays as inflated.
            item.setVisible(MapAvailability.Companion.isAvailable(activity));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The image view below uses CENTER_CROP as its minimum scale type, so even fully zoomed
        // out the image fills the view in both directions instead of leaving empty bands.
        super.onViewCreated(view, savedInstanceState);
        ((SubsamplingScaleImageView) findView(ViewIdContainer.ViewIds.map_image)).setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        ((SubsamplingScaleImageView) findView(ViewIdContainer.ViewIds.map_image)).setImage(ImageSource.asset("map.png"));
        ((SubsamplingScaleImageView) findView(ViewIdContainer.ViewIds.map_image)).setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            // The image view calls this once the image is ready, so the zoom buttons get click
            // handlers only from then on, and each click logs a Zoom event before animating.
            @Override
            public void onReady() {
                ImageView map_zoom_in = (ImageView) findView(ViewIdContainer.ViewIds.map_zoom_in);
                if (map_zoom_in != null) {
                    map_zoom_in.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                                    .setCategory("UI")
                                    .setAction("Zoom")
                                    .setLabel("In")
                                    .build());
                            SubsamplingScaleImageView map_image = (SubsamplingScaleImageView) findView(ViewIdContainer.ViewIds.map_image);
                            Intrinsics.checkExpressionValueIsNotNull(map_image, "map_image");
                            // Each tap doubles the current scale, so 1.5 becomes 3.0. animateScale
                            // can return null, so the animation starts only when a builder comes
                            // back.
                            SubsamplingScaleImageView.AnimationBuilder animationBuilder = map_image.animateScale(map_image.getScale() * 2.0f);
                            if (animationBuilder != null) {
                                animationBuilder.start();
                            }
                        }
                    });
                }
                ImageView map_zoom_out = (ImageView) findView(ViewIdContainer.ViewIds.map_zoom_out);
                if (map_zoom_out != null) {
                    map_zoom_out.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                                    .setCategory("UI")
                                    .setAction("Zoom")
                                    .setLabel("Out")
                                    .build());
                            SubsamplingScaleImageView map_image = (SubsamplingScaleImageView) findView(ViewIdContainer.ViewIds.map_image);
                            Intrinsics.checkExpressionValueIsNotNull(map_image, "map_image");
                            // Halving mirrors zoom in, so 3.0 becomes 1.5.
                            SubsamplingScaleImageView.AnimationBuilder animationBuilder = map_image.animateScale(map_image.getScale() / 2.0f);
                            if (animationBuilder != null) {
                                animationBuilder.start();
                            }
                        }
                    });
                }
                // This also runs in onFragmentShown, so the card matches the saved setting on
                // first display as well as on return.
                updateZoomControls();
            }
        });
        // The ad is requested after the image setup, and loadAd also attaches an AdEventListener.
        AdView map_ad = (AdView) findView(ViewIdContainer.ViewIds.map_ad);
        Intrinsics.checkExpressionValueIsNotNull(map_ad, "map_ad");
        loadAd(map_ad);
    }

    @Override
    public void onFragmentShown() {
        // After Back from SettingsFragment, this applies a zoom-button setting changed there.
        updateZoomControls();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Same lookup as the base class, but with this class's own map, so views found here never
     * enter the base cache.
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
     * The ad view is destroyed first, while findView can still reach it. The base onDestroyView
     * calls clearViewCache, which resolves to this class's override, so this map is cleared there
     * as well as on the final line.
     */
    @Override
    public void onDestroyView() {
        ((AdView) findView(ViewIdContainer.ViewIds.map_ad)).destroy();
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The ad view call comes after super.onResume(), which also reports the screen hit.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AdView) findView(ViewIdContainer.ViewIds.map_ad)).resume();
    }

    /**
     * The ad view call comes before super.onPause(), the reverse of the order used in onResume().
     */
    @Override
    public void onPause() {
        ((AdView) findView(ViewIdContainer.ViewIds.map_ad)).pause();
        super.onPause();
    }

    /**
     * Shows or hides the whole zoom card from the saved setting; a hidden card is GONE, so it takes
     * no space. Nothing changes without an activity or without the card.
     */
    private final void updateZoomControls() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            boolean weShouldShowZoomButtons = ZoomPreferences.Companion.isZoomButtonsEnabled(activity);
            CardView map_zoom_controls = (CardView) findView(ViewIdContainer.ViewIds.map_zoom_controls);
            if (map_zoom_controls != null) {
                map_zoom_controls.setVisibility(weShouldShowZoomButtons ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Exposed as the static Companion field; MainActivity calls create() for each new map screen.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final MapFragment create() {
            return new MapFragment();
        }
    }
}
