package com.dalreza.metro;

import com.dalreza.naples.R;

/**
 * The ids of the views that the fragments look up, as generated from the layouts.
 */
public final class ViewIdContainer {

    public static final class ViewIds {
        public static final int map_image = R.id.map_image;
        public static final int map_zoom_in = R.id.map_zoom_in;
        public static final int map_zoom_out = R.id.map_zoom_out;
        public static final int map_zoom_controls = R.id.map_zoom_controls;
        public static final int map_ad = R.id.map_ad;
        public static final int about_version = R.id.about_version;
        public static final int settings_zoom_buttons_switch = R.id.settings_zoom_buttons_switch;
    }
}
