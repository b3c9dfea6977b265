/*
 * Builds MainActivity under Robolectric. It then checks the two configuration answers the activity
 * gives over its channel through DartSide.call, each call without arguments and with a 5 second
 * wait.
 */
package com.pos.mpos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void answersFlavorThemeAndAppModeThroughItsChannel() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("css", DartSide.call(activity, "flavorTheme", null, 5_000).toString());
        assertEquals("production", DartSide.call(activity, "appMode", null, 5_000).toString());
    }
}
