// Stand-in for Google Analytics' hit builders: EventBuilder builds an event hit, ScreenViewBuilder
// a screen view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Google Analytics, these builders set only hit type, category, action and label; value and
 * custom-field setters are absent.
 */
public final class HitBuilders {

    private HitBuilders() {
    }

    public static final class EventBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder() {
            fields.put("&t", "event");
        }

        public final EventBuilder setCategory(String category) {
            fields.put("&ec", category);
            return this;
        }

        public final EventBuilder setAction(String action) {
            fields.put("&ea", action);
            return this;
        }

        public final EventBuilder setLabel(String label) {
            fields.put("&el", label);
            return this;
        }

        public final Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static final class ScreenViewBuilder {
        public final Map<String, String> build() {
            Map<String, String> fields = new HashMap<>();
            fields.put("&t", "screenview");
            return fields;
        }
    }
}
