/*
 * Checks under Robolectric that the app's merged resources resolve. The manifest's label, icon and
 * banner must point at the expected resources, and every colour, drawable and style in the app's R
 * class must load through the application's Resources. R's inner classes are walked by reflection,
 * so later resources are checked without editing the tests.
 */
package com.soldetia.jzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    /**
     * Robolectric builds this application from the project's manifest and resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationTakesItsLabelIconAndBannerFromTheResources() {
        ApplicationInfo info = app.getApplicationInfo();
        // The label must be non-empty and must equal the app_name string, so the manifest label
        // has to reference that resource.
        String label = info.loadLabel(app.getPackageManager()).toString();
        assertFalse(label.isEmpty());
        assertEquals(app.getString(R.string.app_name), label);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void coloursDrawablesAndThemesLoad() throws Exception {
        Resources res = app.getResources();
        for (Field field : R.color.class.getFields()) {
            int colour = res.getColor(field.getInt(null), null);
            // OR-ing 0xFF000000 forces alpha to 255, so only the RGB bits are compared. For
            // example, 0x80000000 becomes 0xFF000000, which is Color.BLACK, while any non-zero RGB
            // bit fails. The second check then requires the real alpha to be below opaque.
            if (field.getName().endsWith("black_transparent")) {
                assertEquals(field.getName(), Color.BLACK, colour | 0xFF000000);
                assertTrue(field.getName(), Color.alpha(colour) < 0xFF);
            }
        }
        assertEquals(Color.BLACK, res.getColor(R.color.mobvista_reward_black, null));
        assertEquals(Color.WHITE, res.getColor(R.color.mobvista_reward_white, null));
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
        for (Field field : R.style.class.getFields()) {
            // Each style is applied as a theme and must set both windowFullscreen and
            // windowNoTitle true; the false default makes a missing attribute fail.
            TypedArray window = new ContextThemeWrapper(app, field.getInt(null)).obtainStyledAttributes(
                    new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
            assertTrue(field.getName(), window.getBoolean(0, false));
            assertTrue(field.getName(), window.getBoolean(1, false));
            // Recycling returns the TypedArray to the framework pool once both values are read.
            window.recycle();
        }
    }
}
