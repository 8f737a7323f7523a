// Stand-in for the ads SDK's ad request (shortened name c_2) and its builder a_2.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {

    private final Set<String> testDevices;

    private c_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class a_2 {
        private final Set<String> testDevices = new HashSet<>();

        public final a_2 b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public final c_2 a() {
            return new c_2(new HashSet<>(testDevices));
        }
    }
}
