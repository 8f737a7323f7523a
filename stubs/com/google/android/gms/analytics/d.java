// Stand-in for Google Analytics' hit builders (shortened name d): a_2 builds an event hit, d_2 a
// screen view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class d {

    private d() {
    }

    public static final class a_2 {
        private final Map<String, String> fields = new HashMap<>();

        public a_2() {
            fields.put("&t", "event");
        }

        public final a_2 a(String category) {
            fields.put("&ec", category);
            return this;
        }

        public final a_2 b(String action) {
            fields.put("&ea", action);
            return this;
        }

        public final a_2 c(String label) {
            fields.put("&el", label);
            return this;
        }

        public final Map<String, String> a() {
            return new HashMap<>(fields);
        }
    }

    public static final class d_2 {
        public final Map<String, String> a() {
            Map<String, String> fields = new HashMap<>();
            fields.put("&t", "screenview");
            return fields;
        }
    }
}
