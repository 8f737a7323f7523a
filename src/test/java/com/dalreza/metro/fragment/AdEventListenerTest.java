/*
 * Feeds each ad load error code, 0 to 4, to the listener and checks that exactly one analytics hit
 * carries the matching label.
 */
package com.dalreza.metro.fragment;

import static org.junit.Assert.assertEquals;

import com.dalreza.metro.AppJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdEventListenerTest {

    @Test
    public void failedLoadLabelsByErrorCode() {
        String[] labels = {"internal error", "invalid request", "network error", "no fill", "unknown error"};
        for (int code = 0; code < labels.length; code++) {
            // The array index is the error code, and the trailing comma ends the label so it
            // cannot match a longer one.
            String label = "&el=Failed to load: " + labels[code] + ",";
            ShadowLog.clear();
            new AdEventListener().onAdFailedToLoad(code);
            assertEquals(1, AppJobsTest.hits(label));
        }
    }
}
