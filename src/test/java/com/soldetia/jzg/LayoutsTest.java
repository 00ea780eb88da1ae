/*
 * Checks the merged layouts and ids by reflection over generated R classes. One test inflates
 * every layout and requires each R.id value to appear in at least one inflated tree. The other
 * loads the R class of the app and of each listed library package. Every field in them must
 * resolve to a resource name under the app's own package.
 */
package com.soldetia.jzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** The app's own R and those of the 17 library packages merged into it. */
    private static final String[] PACKAGES = {
        "com.soldetia.jzg",
        "com.android.vending.billing",
        "com.example.tgsdkadbianxianmao",
        "com.example.tgsdkadjuzhang",
        "com.example.tgsdkadlanmei",
        "com.example.tgsdkadtuia",
        "com.example.tgsdkadyima",
        "com.example.tgsdkadyoulan",
        "com.example.tgsdkadyumi",
        "com.ixderia.sgsdk.adsdk.baiyun",
        "com.ixderia.sgsdk.adsdk.centrixlink",
        "com.ixderia.sgsdk.adsdk.oneway",
        "com.ixderia.sgsdk.adsdk.tapjoy",
        "com.ixderia.sgsdk.adsdk.tgsdkadguangdiantong",
        "com.ixderia.sgsdk.adsdk.uniplay",
        "com.unity3d.ads",
        "com.zenbevio.purchasing",
        "com.zenbevio.purchasing.googleplay",
    };

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyLayoutInflatesAndTheyHoldEveryView() throws Exception {
        // All layouts are inflated before any id is searched, so an id only needs to exist in one
        // of them. An id that no view uses fails.
        List<View> screens = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            screens.add(LayoutInflater.from(app).inflate(field.getInt(null), null));
        }
        for (Field field : R.id.class.getFields()) {
            int id = field.getInt(null);
            assertTrue(field.getName(), screens.stream().anyMatch(screen -> screen.findViewById(id) != null));
        }
    }

    @Test
    public void everyIdOfEveryRClassNamesItsResource() throws Exception {
        Resources res = app.getResources();
        int ids = 0;
        for (String pkg : PACKAGES) {
            // Class.forName throws for a package whose R class is absent from the test classpath.
            // getClasses yields the public nested classes such as layout and id.
            for (Class<?> type : Class.forName(pkg + ".R").getClasses()) {
                for (Field field : type.getFields()) {
                    // Library fields must hold the app's values, so a library's R.layout.x must
                    // name "com.soldetia.jzg:layout/x". The package serves as the failure message.
                    assertEquals(pkg, "com.soldetia.jzg:" + type.getSimpleName() + "/" + field.getName(),
                            res.getResourceName(field.getInt(null)));
                    ids++;
                }
            }
        }
        // Pins the total field count to 18 R classes, one per PACKAGES entry, times 123 fields
        // each. Any change in field count fails here.
        assertEquals(18 * 123, ids);
    }
}
